/*
 * Builds a DnsSdSystemScanner from an application Context and a Logger. create() stores the two
 * providers, and each get() pulls values from them and passes them to newInstance, which calls the
 * constructor.
 */
package com.ixlevik.remotecontrol.discovery;

import android.content.Context;

import com.ixlevik.remotecontrol.logging.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DnsSdSystemScanner_Factory implements Factory<DnsSdSystemScanner> {
  private final Provider<Context> appContextProvider;

  private final Provider<Logger> loggerProvider;

  public DnsSdSystemScanner_Factory(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider) {
    this.appContextProvider = appContextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DnsSdSystemScanner get() {
    // Each call builds a new scanner; nothing in this factory keeps or reuses one.
    return newInstance(appContextProvider.get(), loggerProvider.get());
  }

  public static DnsSdSystemScanner_Factory create(Provider<Context> appContextProvider,
      Provider<Logger> loggerProvider) {
    return new DnsSdSystemScanner_Factory(appContextProvider, loggerProvider);
  }

  public static DnsSdSystemScanner newInstance(Context appContext, Logger logger) {
    return new DnsSdSystemScanner(appContext, logger);
  }
}
