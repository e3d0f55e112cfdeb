/*
 * Assembles a SystemDiscoverer from four dependencies: a SystemScanner, the system-group and
 * storage-system repositories, and a Logger. create() wraps the four providers in a new factory.
 * get() resolves each provider once per call and hands the results to newInstance, which invokes
 * the constructor with the arguments in the same order.
 */
package com.ixlevik.remotecontrol.discovery;

import com.ixlevik.remotecontrol.logging.Logger;
import com.ixlevik.remotecontrol.repository.StorageSystemRepository;
import com.ixlevik.remotecontrol.repository.SystemGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemDiscoverer_Factory implements Factory<SystemDiscoverer> {
  /**
   * Typed to SystemScanner rather than a concrete scanner class, so the implementation the
   * discoverer receives depends on the binding the component supplies.
   */
  private final Provider<SystemScanner> systemScannerProvider;

  private final Provider<SystemGroupRepository> systemGroupRepositoryProvider;

  private final Provider<StorageSystemRepository> storageSystemRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public SystemDiscoverer_Factory(Provider<SystemScanner> systemScannerProvider,
      Provider<SystemGroupRepository> systemGroupRepositoryProvider,
      Provider<StorageSystemRepository> storageSystemRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.systemScannerProvider = systemScannerProvider;
    this.systemGroupRepositoryProvider = systemGroupRepositoryProvider;
    this.storageSystemRepositoryProvider = storageSystemRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SystemDiscoverer get() {
    // Providers are called left to right in constructor-parameter order. Each call may return a
    // new or a shared object, depending on that provider's own scoping.
    return newInstance(systemScannerProvider.get(), systemGroupRepositoryProvider.get(), storageSystemRepositoryProvider.get(), loggerProvider.get());
  }

  public static SystemDiscoverer_Factory create(Provider<SystemScanner> systemScannerProvider,
      Provider<SystemGroupRepository> systemGroupRepositoryProvider,
      Provider<StorageSystemRepository> storageSystemRepositoryProvider,
      Provider<Logger> loggerProvider) {
    return new SystemDiscoverer_Factory(systemScannerProvider, systemGroupRepositoryProvider, storageSystemRepositoryProvider, loggerProvider);
  }

  /**
   * Lets a caller that already holds the four objects build a SystemDiscoverer without a factory
   * instance; the argument order must match the SystemDiscoverer constructor.
   */
  public static SystemDiscoverer newInstance(SystemScanner systemScanner,
      SystemGroupRepository systemGroupRepository,
      StorageSystemRepository storageSystemRepository, Logger logger) {
    return new SystemDiscoverer(systemScanner, systemGroupRepository, storageSystemRepository, logger);
  }
}
