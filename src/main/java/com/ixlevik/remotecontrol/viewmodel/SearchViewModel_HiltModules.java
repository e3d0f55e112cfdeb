/*
 * Makes SearchViewModel available to Hilt's view-model lookup through two Dagger modules.
 * BindsModule maps the class-name string to the instance in a multibound ViewModel map, and
 * KeyModule adds that same string to a multibound key set.
 */
package com.ixlevik.remotecontrol.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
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

    @Binds
    @IntoMap
    @StringKey("com.ixlevik.remotecontrol.viewmodel.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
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

    // This method is static, so Dagger calls it without creating a module instance. The returned
    // text must match the StringKey above.
    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixlevik.remotecontrol.viewmodel.SearchViewModel";
    }
  }
}
