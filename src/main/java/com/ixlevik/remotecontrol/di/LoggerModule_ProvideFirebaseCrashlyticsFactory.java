/*
 * Hands Dagger the FirebaseCrashlytics object from the LoggerModule singleton. get() and the
 * static provideFirebaseCrashlytics() share one path, and create() returns one factory held in
 * InstanceHolder.
 */
package com.ixlevik.remotecontrol.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggerModule_ProvideFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics();
  }

  public static LoggerModule_ProvideFirebaseCrashlyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics() {
    // A null from the module method makes checkNotNullFromProvides throw, so no null reaches
    // dependents.
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideFirebaseCrashlytics());
  }

  private static final class InstanceHolder {
    private static final LoggerModule_ProvideFirebaseCrashlyticsFactory INSTANCE = new LoggerModule_ProvideFirebaseCrashlyticsFactory();
  }
}
