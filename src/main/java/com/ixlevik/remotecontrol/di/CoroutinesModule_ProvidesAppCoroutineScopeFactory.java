/*
 * Supplies the app-wide CoroutineScope from the CoroutinesModule singleton. get() and the static
 * method share one path, and create() always returns one shared factory.
 */
package com.ixlevik.remotecontrol.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutinesModule_ProvidesAppCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return providesAppCoroutineScope();
  }

  public static CoroutinesModule_ProvidesAppCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope providesAppCoroutineScope() {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null scope.
    return Preconditions.checkNotNullFromProvides(CoroutinesModule.INSTANCE.providesAppCoroutineScope());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only on first use, so the single factory is built lazily and
     * once, under the JVM's class-initialization locking.
     */
    private static final CoroutinesModule_ProvidesAppCoroutineScopeFactory INSTANCE = new CoroutinesModule_ProvidesAppCoroutineScopeFactory();
  }
}
