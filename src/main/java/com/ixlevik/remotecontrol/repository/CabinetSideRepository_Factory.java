/*
 * Supplies CabinetSideRepository objects that wrap a Database obtained from the stored provider.
 * get asks the provider for the database and passes it to newInstance, which runs the constructor.
 */
package com.ixlevik.remotecontrol.repository;

import com.ixlevik.remotecontrol.database.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabinetSideRepository_Factory implements Factory<CabinetSideRepository> {
  private final Provider<Database> databaseProvider;

  public CabinetSideRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Every call builds a separate repository; any sharing comes from the Database provider.
   */
  @Override
  public CabinetSideRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static CabinetSideRepository_Factory create(Provider<Database> databaseProvider) {
    return new CabinetSideRepository_Factory(databaseProvider);
  }

  public static CabinetSideRepository newInstance(Database database) {
    return new CabinetSideRepository(database);
  }
}
