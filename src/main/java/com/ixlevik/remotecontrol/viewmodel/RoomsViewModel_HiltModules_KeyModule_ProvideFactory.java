/*
 * Supplies the RoomsViewModel key string to Dagger as a Factory<String>: get() and the static
 * provide() both call KeyModule.provide() and reject a null result.
 */
package com.ixlevik.remotecontrol.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RoomsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RoomsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RoomsViewModel_HiltModules.KeyModule.provide());
  }

  // This holder class delays building the single shared, stateless factory until create() first
  // uses it, and JVM class initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final RoomsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoomsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
