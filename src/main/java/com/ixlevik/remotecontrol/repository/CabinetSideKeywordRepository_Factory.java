/*
 * Supplies CabinetSideKeywordRepository objects built around a Database taken from an injected
 * provider. get reads that provider and hands the result to newInstance, which calls the
 * repository constructor. The static create gives the same factory as the public constructor.
 */
package com.ixlevik.remotecontrol.repository;

import com.ixlevik.remotecontrol.database.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabinetSideKeywordRepository_Factory implements Factory<CabinetSideKeywordRepository> {
  private final Provider<Database> databaseProvider;

  public CabinetSideKeywordRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * No caching happens here: each get constructs a new repository object.
   */
  @Override
  public CabinetSideKeywordRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static CabinetSideKeywordRepository_Factory create(
      Provider<Database> databaseProvider) {
    return new CabinetSideKeywordRepository_Factory(databaseProvider);
  }

  public static CabinetSideKeywordRepository newInstance(Database database) {
    return new CabinetSideKeywordRepository(database);
  }
}
