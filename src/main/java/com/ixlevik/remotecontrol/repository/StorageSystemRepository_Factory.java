/*
 * Supplies StorageSystemRepository objects that need both an application Context and a Database,
 * each read from its own provider. get fetches the context first and then the database, and passes
 * both to newInstance, which calls the constructor with the context before the database.
 */
package com.ixlevik.remotecontrol.repository;

import android.content.Context;

import com.ixlevik.remotecontrol.database.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageSystemRepository_Factory implements Factory<StorageSystemRepository> {
  private final Provider<Context> appContextProvider;

  private final Provider<Database> databaseProvider;

  public StorageSystemRepository_Factory(Provider<Context> appContextProvider,
      Provider<Database> databaseProvider) {
    this.appContextProvider = appContextProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * A new repository is made on each call; it shares state with others only through what the two
   * providers return.
   */
  @Override
  public StorageSystemRepository get() {
    return newInstance(appContextProvider.get(), databaseProvider.get());
  }

  public static StorageSystemRepository_Factory create(Provider<Context> appContextProvider,
      Provider<Database> databaseProvider) {
    return new StorageSystemRepository_Factory(appContextProvider, databaseProvider);
  }

  public static StorageSystemRepository newInstance(Context appContext, Database database) {
    return new StorageSystemRepository(appContext, database);
  }
}
