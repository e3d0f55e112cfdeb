/*
 * Registers SettingsViewModel for Hilt's view-model lookup. BindsModule binds the view model into
 * a string-keyed ViewModel map, and KeyModule adds the matching class-name key to a string set.
 */
package com.ixlevik.remotecontrol.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast",
      "deprecation"
  })
  public abstract static class BindsModule {
    // BindsModule has only an abstract binding, so Dagger never needs an instance, and the private
    // constructor blocks creating one.
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlevik.remotecontrol.viewmodel.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava",
      "cast",
      "deprecation"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixlevik.remotecontrol.viewmodel.SettingsViewModel";
    }
  }
}
