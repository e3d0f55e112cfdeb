/*
 * Creates LoginViewModel objects for Dagger from six Providers: a Logger, group, storage-system
 * and credentials repositories, a SystemServiceProvider and a SystemDiscoverer. get() pulls one
 * value from each Provider per call and passes them to newInstance in constructor order. create()
 * and the public constructor both just store the Providers, so the factory holds no state beyond
 * them.
 */
package com.ixlevik.remotecontrol.viewmodel;

import com.ixlevik.remotecontrol.discovery.SystemDiscoverer;
import com.ixlevik.remotecontrol.logging.Logger;
import com.ixlevik.remotecontrol.repository.StorageSystemRepository;
import com.ixlevik.remotecontrol.repository.SystemCredentialsRepository;
import com.ixlevik.remotecontrol.repository.SystemGroupRepository;
import com.ixlevik.remotecontrol.service.SystemServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<SystemGroupRepository> systemGroupRepositoryProvider;

  private final Provider<StorageSystemRepository> systemRepositoryProvider;

  private final Provider<SystemCredentialsRepository> credentialsRepositoryProvider;

  /**
   * The field name drops the usual Provider suffix because the wrapped type already ends in
   * Provider; get() on it yields a SystemServiceProvider.
   */
  private final Provider<SystemServiceProvider> systemServiceProvider;

  private final Provider<SystemDiscoverer> systemDiscovererProvider;

  public LoginViewModel_Factory(Provider<Logger> loggerProvider,
      Provider<SystemGroupRepository> systemGroupRepositoryProvider,
      Provider<StorageSystemRepository> systemRepositoryProvider,
      Provider<SystemCredentialsRepository> credentialsRepositoryProvider,
      Provider<SystemServiceProvider> systemServiceProvider,
      Provider<SystemDiscoverer> systemDiscovererProvider) {
    this.loggerProvider = loggerProvider;
    this.systemGroupRepositoryProvider = systemGroupRepositoryProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.systemServiceProvider = systemServiceProvider;
    this.systemDiscovererProvider = systemDiscovererProvider;
  }

  @Override
  public LoginViewModel get() {
    // All six Providers are read on every call, so any dependency that is not scoped is built
    // afresh for each LoginViewModel.
    return newInstance(loggerProvider.get(), systemGroupRepositoryProvider.get(), systemRepositoryProvider.get(), credentialsRepositoryProvider.get(), systemServiceProvider.get(), systemDiscovererProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Logger> loggerProvider,
      Provider<SystemGroupRepository> systemGroupRepositoryProvider,
      Provider<StorageSystemRepository> systemRepositoryProvider,
      Provider<SystemCredentialsRepository> credentialsRepositoryProvider,
      Provider<SystemServiceProvider> systemServiceProvider,
      Provider<SystemDiscoverer> systemDiscovererProvider) {
    return new LoginViewModel_Factory(loggerProvider, systemGroupRepositoryProvider, systemRepositoryProvider, credentialsRepositoryProvider, systemServiceProvider, systemDiscovererProvider);
  }

  /**
   * Static path that skips the Providers; arguments go to the constructor unchanged and with no
   * null checks.
   */
  public static LoginViewModel newInstance(Logger logger,
      SystemGroupRepository systemGroupRepository, StorageSystemRepository systemRepository,
      SystemCredentialsRepository credentialsRepository, SystemServiceProvider systemServiceProvider,
      SystemDiscoverer systemDiscoverer) {
    return new LoginViewModel(logger, systemGroupRepository, systemRepository, credentialsRepository, systemServiceProvider, systemDiscoverer);
  }
}
