/*
 * Supplies SystemInventoryRepository objects built around a Database from the injected provider.
 * get reads the provider and passes the database to newInstance, which calls the constructor.
 */
package com.ixlevik.remotecontrol.repository;

import com.ixlevik.remotecontrol.database.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemInventoryRepository_Factory implements Factory<SystemInventoryRepository> {
  private final Provider<Database> databaseProvider;

  public SystemInventoryRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each get yields a separate repository object.
   */
  @Override
  public SystemInventoryRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static SystemInventoryRepository_Factory create(Provider<Database> databaseProvider) {
    return new SystemInventoryRepository_Factory(databaseProvider);
  }

  public static SystemInventoryRepository newInstance(Database database) {
    return new SystemInventoryRepository(database);
  }
}
