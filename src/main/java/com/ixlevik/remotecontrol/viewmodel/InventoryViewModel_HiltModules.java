package com.ixlevik.remotecontrol.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InventoryViewModel_HiltModules {
  private InventoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the KeyModule string and the class's fully qualified name. Moving or
     * renaming the class without updating both breaks lookup by name.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixlevik.remotecontrol.viewmodel.InventoryViewModel")
    public abstract ViewModel binds(InventoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixlevik.remotecontrol.viewmodel.InventoryViewModel";
    }
  }
}
