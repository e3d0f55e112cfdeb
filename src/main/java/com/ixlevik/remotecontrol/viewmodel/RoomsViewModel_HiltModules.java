/*
 * Registers RoomsViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the instance into a string-keyed ViewModel map, and KeyModule adds the same class-name
 * string to a set of keys.
 */
package com.ixlevik.remotecontrol.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RoomsViewModel_HiltModules {
  private RoomsViewModel_HiltModules() {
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
    private BindsModule() {
    }

    // The map key is the same text that KeyModule.provide returns, so both must change together if
    // the class is renamed or moved.
    @Binds
    @IntoMap
    @StringKey("com.ixlevik.remotecontrol.viewmodel.RoomsViewModel")
    public abstract ViewModel binds(RoomsViewModel vm);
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
      return "com.ixlevik.remotecontrol.viewmodel.RoomsViewModel";
    }
  }
}
