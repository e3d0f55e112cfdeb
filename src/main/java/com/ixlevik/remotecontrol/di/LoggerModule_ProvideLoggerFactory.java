/*
 * Builds a Logger from the LoggerModule singleton, passing it Crashlytics only as a Lazy, so
 * Crashlytics is not obtained until the logger first asks for it.
 */
package com.ixlevik.remotecontrol.di;

import com.ixlevik.remotecontrol.logging.Logger;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerModule_ProvideLoggerFactory implements Factory<Logger> {
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public LoggerModule_ProvideLoggerFactory(Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public Logger get() {
    // DoubleCheck.lazy queries crashlyticsProvider at most once, on the first Lazy.get(), and
    // caches the result; a new Lazy is made on each get(), so that cache belongs to one Logger.
    return provideLogger(DoubleCheck.lazy(crashlyticsProvider));
  }

  public static LoggerModule_ProvideLoggerFactory create(
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new LoggerModule_ProvideLoggerFactory(crashlyticsProvider);
  }

  public static Logger provideLogger(Lazy<FirebaseCrashlytics> crashlytics) {
    return Preconditions.checkNotNullFromProvides(LoggerModule.INSTANCE.provideLogger(crashlytics));
  }
}
