/*
 * Supplies SystemCredentialsRepository objects wrapping a Database supplied by the stored
 * provider. get takes the database from that provider and hands it to newInstance, which runs the
 * constructor.
 */
package com.ixlevik.remotecontrol.repository;

import com.ixlevik.remotecontrol.database.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemCredentialsRepository_Factory implements Factory<SystemCredentialsRepository> {
  private final Provider<Database> databaseProvider;

  public SystemCredentialsRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call constructs a fresh repository; only the Database may be shared.
   */
  @Override
  public SystemCredentialsRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static SystemCredentialsRepository_Factory create(Provider<Database> databaseProvider) {
    return new SystemCredentialsRepository_Factory(databaseProvider);
  }

  public static SystemCredentialsRepository newInstance(Database database) {
    return new SystemCredentialsRepository(database);
  }
}
