/*
 * Builds ManageRoomsViewModel objects for Dagger from two Providers, a group repository and a
 * SystemDiscoverer. get() reads both on each call and passes them to newInstance in constructor
 * order.
 */
package com.ixlevik.remotecontrol.viewmodel;

import com.ixlevik.remotecontrol.discovery.SystemDiscoverer;
import com.ixlevik.remotecontrol.repository.SystemGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageRoomsViewModel_Factory implements Factory<ManageRoomsViewModel> {
  private final Provider<SystemGroupRepository> systemGroupRepositoryProvider;

  private final Provider<SystemDiscoverer> systemDiscovererProvider;

  public ManageRoomsViewModel_Factory(
      Provider<SystemGroupRepository> systemGroupRepositoryProvider,
      Provider<SystemDiscoverer> systemDiscovererProvider) {
    this.systemGroupRepositoryProvider = systemGroupRepositoryProvider;
    this.systemDiscovererProvider = systemDiscovererProvider;
  }

  @Override
  public ManageRoomsViewModel get() {
    // Each call reads both Providers afresh, so whether the repository and discoverer are shared
    // depends on their binding scopes.
    return newInstance(systemGroupRepositoryProvider.get(), systemDiscovererProvider.get());
  }

  public static ManageRoomsViewModel_Factory create(
      Provider<SystemGroupRepository> systemGroupRepositoryProvider,
      Provider<SystemDiscoverer> systemDiscovererProvider) {
    return new ManageRoomsViewModel_Factory(systemGroupRepositoryProvider, systemDiscovererProvider);
  }

  public static ManageRoomsViewModel newInstance(SystemGroupRepository systemGroupRepository,
      SystemDiscoverer systemDiscoverer) {
    // Static path used when both dependencies are already in hand; it applies no null checks.
    return new ManageRoomsViewModel(systemGroupRepository, systemDiscoverer);
  }
}
