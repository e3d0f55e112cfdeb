/*
 * Produces ManageRoomViewModel objects for Dagger from seven Providers: group, storage-system and
 * credentials repositories, a SystemDiscoverer, a SystemServiceProvider, a nested
 * SystemConfigManager.Provider and a Logger. Each get() call reads every Provider once and
 * forwards the values, in the constructor's parameter order, to newInstance. create() builds the
 * factory from the same Providers, and nothing else is stored.
 */
package com.ixlevik.remotecontrol.viewmodel;

import com.ixlevik.remotecontrol.discovery.SystemDiscoverer;
import com.ixlevik.remotecontrol.logging.Logger;
import com.ixlevik.remotecontrol.manager.SystemConfigManager;
import com.ixlevik.remotecontrol.repository.StorageSystemRepository;
import com.ixlevik.remotecontrol.repository.SystemCredentialsRepository;
import com.ixlevik.remotecontrol.repository.SystemGroupRepository;
import com.ixlevik.remotecontrol.service.SystemServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageRoomViewModel_Factory implements Factory<ManageRoomViewModel> {
  private final Provider<SystemGroupRepository> systemGroupRepositoryProvider;

  private final Provider<StorageSystemRepository> storageSystemRepositoryProvider;

  private final Provider<SystemCredentialsRepository> credentialsRepositoryProvider;

  private final Provider<SystemDiscoverer> systemDiscovererProvider;

  /**
   * The field is named for the wrapped SystemServiceProvider type; calling get() returns that
   * type.
   */
  private final Provider<SystemServiceProvider> systemServiceProvider;

  /**
   * Wraps the nested SystemConfigManager.Provider type, which is separate from
   * javax.inject.Provider, so the ViewModel is handed that object and not a config manager.
   */
  private final Provider<SystemConfigManager.Provider> configManagerProvider;

  private final Provider<Logger> loggerProvider;

  public ManageRoomViewModel_Factory(
      Provider<SystemGroupRepository> systemGroupRepositoryProvider,
      Provider<StorageSystemRepository> storageSystemRepositoryProvider,
      Provider<SystemCredentialsRepository> credentialsRepositoryProvider,
      Provider<SystemDiscoverer> systemDiscovererProvider,
      Provider<SystemServiceProvider> systemServiceProvider,
      Provider<SystemConfigManager.Provider> configManagerProvider,
      Provider<Logger> loggerProvider) {
    this.systemGroupRepositoryProvider = systemGroupRepositoryProvider;
    this.storageSystemRepositoryProvider = storageSystemRepositoryProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.systemDiscovererProvider = systemDiscovererProvider;
    this.systemServiceProvider = systemServiceProvider;
    this.configManagerProvider = configManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ManageRoomViewModel get() {
    // Providers are queried per call, so sharing of repositories or the discoverer across
    // ViewModels comes only from how those bindings are scoped.
    return newInstance(systemGroupRepositoryProvider.get(), storageSystemRepositoryProvider.get(), credentialsRepositoryProvider.get(), systemDiscovererProvider.get(), systemServiceProvider.get(), configManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Forwards to the constructor unchanged; the argument order must follow the constructor's
   * parameter list.
   */
  public static ManageRoomViewModel_Factory create(
      Provider<SystemGroupRepository> systemGroupRepositoryProvider,
      Provider<StorageSystemRepository> storageSystemRepositoryProvider,
      Provider<SystemCredentialsRepository> credentialsRepositoryProvider,
      Provider<SystemDiscoverer> systemDiscovererProvider,
      Provider<SystemServiceProvider> systemServiceProvider,
      Provider<SystemConfigManager.Provider> configManagerProvider,
      Provider<Logger> loggerProvider) {
    return new ManageRoomViewModel_Factory(systemGroupRepositoryProvider, storageSystemRepositoryProvider, credentialsRepositoryProvider, systemDiscovererProvider, systemServiceProvider, configManagerProvider, loggerProvider);
  }

  /**
   * Code that already holds the seven dependencies can call this method to construct the ViewModel
   * without Dagger; it performs no null checks.
   */
  public static ManageRoomViewModel newInstance(SystemGroupRepository systemGroupRepository,
      StorageSystemRepository storageSystemRepository,
      SystemCredentialsRepository credentialsRepository, SystemDiscoverer systemDiscoverer,
      SystemServiceProvider systemServiceProvider,
      SystemConfigManager.Provider configManagerProvider, Logger logger) {
    return new ManageRoomViewModel(systemGroupRepository, storageSystemRepository, credentialsRepository, systemDiscoverer, systemServiceProvider, configManagerProvider, logger);
  }
}
