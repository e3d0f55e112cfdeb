/*
 * Supplies SystemConfigRepository objects built on a Database from the injected provider. get
 * reads the provider and forwards the database to newInstance, which calls the repository
 * constructor.
 */
package com.ixlevik.remotecontrol.repository;

import com.ixlevik.remotecontrol.database.Database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemConfigRepository_Factory implements Factory<SystemConfigRepository> {
  private final Provider<Database> databaseProvider;

  public SystemConfigRepository_Factory(Provider<Database> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * No instance is kept, so two get calls give two distinct repositories.
   */
  @Override
  public SystemConfigRepository get() {
    return newInstance(databaseProvider.get());
  }

  public static SystemConfigRepository_Factory create(Provider<Database> databaseProvider) {
    return new SystemConfigRepository_Factory(databaseProvider);
  }

  public static SystemConfigRepository newInstance(Database database) {
    return new SystemConfigRepository(database);
  }
}
