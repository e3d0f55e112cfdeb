/*
 * Supplies SystemGroupRepository objects that require an application Context and a Database. get
 * reads the context provider and then the database provider, and passes both to newInstance, which
 * invokes the constructor in that same context-then-database order.
 */
package com.ixlevik.remotecontrol.repository;

import android.content.Context;

import com.ixlevik.remotecontrol.database.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemGroupRepository_Factory implements Factory<SystemGroupRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<Database> databaseProvider;

  public SystemGroupRepository_Factory(Provider<Context> appContextProvider,
      Provider<Database> databaseProvider) {
    this.appContextProvider = appContextProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * A new repository results from every call; the context and database come from whatever the
   * providers return.
   */
  @Override
  public SystemGroupRepository get() {
    return newInstance(appContextProvider.get(), databaseProvider.get());
  }

  public static SystemGroupRepository_Factory create(Provider<Context> appContextProvider,
      Provider<Database> databaseProvider) {
    return new SystemGroupRepository_Factory(appContextProvider, databaseProvider);
  }

  public static SystemGroupRepository newInstance(Context appContext, Database database) {
    return new SystemGroupRepository(appContext, database);
  }
}
