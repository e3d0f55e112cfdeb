/*
 * Supplies InventoryViewModel objects to Dagger from seven injected Providers: a config
 * repository, cabinet-side and cabinet-side keyword repositories, a storage-system repository, two
 * nested manager Provider types and a Logger. get() reads each Provider once per call and hands
 * the results, in the constructor's parameter order, to newInstance, which calls the constructor
 * directly. create() is the static entry point that wires the Providers in, and the factory keeps
 * no other state.
 */
package com.ixlevik.remotecontrol.viewmodel;

import com.ixlevik.remotecontrol.logging.Logger;
import com.ixlevik.remotecontrol.manager.SystemInventoryManager;
import com.ixlevik.remotecontrol.manager.SystemStatusManager;
import com.ixlevik.remotecontrol.repository.CabinetSideKeywordRepository;
import com.ixlevik.remotecontrol.repository.CabinetSideRepository;
import com.ixlevik.remotecontrol.repository.StorageSystemRepository;
import com.ixlevik.remotecontrol.repository.SystemConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryViewModel_Factory implements Factory<InventoryViewModel> {
  private final Provider<SystemConfigRepository> configRepositoryProvider;

  private final Provider<CabinetSideRepository> cabinetSideRepositoryProvider;

  private final Provider<CabinetSideKeywordRepository> keywordRepositoryProvider;

  /**
   * Holds SystemStatusManager.Provider, a nested type distinct from javax.inject.Provider; the
   * ViewModel receives that object and not a status manager itself.
   */
  private final Provider<SystemStatusManager.Provider> statusManagerProvider;

  private final Provider<StorageSystemRepository> systemRepositoryProvider;

  /**
   * Same pattern as the status field: get() returns a SystemInventoryManager.Provider for the
   * ViewModel to use.
   */
  private final Provider<SystemInventoryManager.Provider> inventoryManagerProvider;

  private final Provider<Logger> loggerProvider;

  public InventoryViewModel_Factory(Provider<SystemConfigRepository> configRepositoryProvider,
      Provider<CabinetSideRepository> cabinetSideRepositoryProvider,
      Provider<CabinetSideKeywordRepository> keywordRepositoryProvider,
      Provider<SystemStatusManager.Provider> statusManagerProvider,
      Provider<StorageSystemRepository> systemRepositoryProvider,
      Provider<SystemInventoryManager.Provider> inventoryManagerProvider,
      Provider<Logger> loggerProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.cabinetSideRepositoryProvider = cabinetSideRepositoryProvider;
    this.keywordRepositoryProvider = keywordRepositoryProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InventoryViewModel get() {
    // Every call asks all seven Providers anew, so unscoped bindings give each new ViewModel its
    // own instances while scoped ones are shared between ViewModels.
    return newInstance(configRepositoryProvider.get(), cabinetSideRepositoryProvider.get(), keywordRepositoryProvider.get(), statusManagerProvider.get(), systemRepositoryProvider.get(), inventoryManagerProvider.get(), loggerProvider.get());
  }

  /**
   * Only forwards to the constructor; the Providers must be passed in the same order as the
   * constructor's parameters.
   */
  public static InventoryViewModel_Factory create(
      Provider<SystemConfigRepository> configRepositoryProvider,
      Provider<CabinetSideRepository> cabinetSideRepositoryProvider,
      Provider<CabinetSideKeywordRepository> keywordRepositoryProvider,
      Provider<SystemStatusManager.Provider> statusManagerProvider,
      Provider<StorageSystemRepository> systemRepositoryProvider,
      Provider<SystemInventoryManager.Provider> inventoryManagerProvider,
      Provider<Logger> loggerProvider) {
    return new InventoryViewModel_Factory(configRepositoryProvider, cabinetSideRepositoryProvider, keywordRepositoryProvider, statusManagerProvider, systemRepositoryProvider, inventoryManagerProvider, loggerProvider);
  }

  /**
   * Here the parameter named statusManagerProvider is the nested SystemStatusManager.Provider
   * value, not a javax.inject.Provider. Code outside Dagger can call this method with plain
   * objects to build the ViewModel.
   */
  public static InventoryViewModel newInstance(SystemConfigRepository configRepository,
      CabinetSideRepository cabinetSideRepository,
      CabinetSideKeywordRepository keywordRepository,
      SystemStatusManager.Provider statusManagerProvider,
      StorageSystemRepository systemRepository,
      SystemInventoryManager.Provider inventoryManagerProvider, Logger logger) {
    return new InventoryViewModel(configRepository, cabinetSideRepository, keywordRepository, statusManagerProvider, systemRepository, inventoryManagerProvider, logger);
  }
}
