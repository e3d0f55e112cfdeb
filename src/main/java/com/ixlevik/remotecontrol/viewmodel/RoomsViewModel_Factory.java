/*
 * Builds RoomsViewModel instances for Dagger from four providers. The factory object keeps the
 * providers, and each get() pulls one value from every provider in constructor order and passes
 * them to newInstance, which calls the RoomsViewModel constructor. create() is the static way to
 * wire the factory. newInstance lets a caller that already holds the four dependencies build the
 * view model without providers.
 */
package com.ixlevik.remotecontrol.viewmodel;

import com.ixlevik.remotecontrol.discovery.SystemDiscoverer;
import com.ixlevik.remotecontrol.logging.Logger;
import com.ixlevik.remotecontrol.repository.SystemCredentialsRepository;
import com.ixlevik.remotecontrol.repository.SystemGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RoomsViewModel_Factory implements Factory<RoomsViewModel> {
  // Providers are stored, not resolved, so no dependency is fetched until get() runs.
  private final Provider<SystemGroupRepository> systemGroupRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SystemCredentialsRepository> credentialsRepositoryProvider;

  private final Provider<SystemDiscoverer> systemDiscovererProvider;

  public RoomsViewModel_Factory(Provider<SystemGroupRepository> systemGroupRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<SystemCredentialsRepository> credentialsRepositoryProvider,
      Provider<SystemDiscoverer> systemDiscovererProvider) {
    this.systemGroupRepositoryProvider = systemGroupRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.systemDiscovererProvider = systemDiscovererProvider;
  }

  @Override
  public RoomsViewModel get() {
    // Each call makes a new RoomsViewModel. The argument order must match newInstance and the
    // constructor: group repository, logger, credentials repository, discoverer.
    return newInstance(systemGroupRepositoryProvider.get(), loggerProvider.get(), credentialsRepositoryProvider.get(), systemDiscovererProvider.get());
  }

  public static RoomsViewModel_Factory create(
      Provider<SystemGroupRepository> systemGroupRepositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<SystemCredentialsRepository> credentialsRepositoryProvider,
      Provider<SystemDiscoverer> systemDiscovererProvider) {
    // Plain wrapper over the constructor; it does no null checks on the providers.
    return new RoomsViewModel_Factory(systemGroupRepositoryProvider, loggerProvider, credentialsRepositoryProvider, systemDiscovererProvider);
  }

  public static RoomsViewModel newInstance(SystemGroupRepository systemGroupRepository,
      Logger logger, SystemCredentialsRepository credentialsRepository,
      SystemDiscoverer systemDiscoverer) {
    return new RoomsViewModel(systemGroupRepository, logger, credentialsRepository, systemDiscoverer);
  }
}
