/*
 * Builds ControlViewModel objects for Dagger. One Provider is held for each constructor argument,
 * and every get() call reads both and passes the results, in constructor order, to the static
 * newInstance.
 */
package com.ixlevik.remotecontrol.viewmodel;

import com.ixlevik.remotecontrol.manager.SystemGroupManager;
import com.ixlevik.remotecontrol.repository.SystemGroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControlViewModel_Factory implements Factory<ControlViewModel> {
  /**
   * Wraps SystemGroupManager.Provider, a nested type separate from javax.inject.Provider, so get()
   * on this field yields that nested object and not a manager.
   */
  private final Provider<SystemGroupManager.Provider> systemGroupManagerProvider;

  private final Provider<SystemGroupRepository> systemGroupRepositoryProvider;

  public ControlViewModel_Factory(
      Provider<SystemGroupManager.Provider> systemGroupManagerProvider,
      Provider<SystemGroupRepository> systemGroupRepositoryProvider) {
    this.systemGroupManagerProvider = systemGroupManagerProvider;
    this.systemGroupRepositoryProvider = systemGroupRepositoryProvider;
  }

  @Override
  public ControlViewModel get() {
    // Both Providers are asked on each call, so whether two ViewModels share a repository depends
    // on how that binding is scoped.
    return newInstance(systemGroupManagerProvider.get(), systemGroupRepositoryProvider.get());
  }

  public static ControlViewModel_Factory create(
      Provider<SystemGroupManager.Provider> systemGroupManagerProvider,
      Provider<SystemGroupRepository> systemGroupRepositoryProvider) {
    return new ControlViewModel_Factory(systemGroupManagerProvider, systemGroupRepositoryProvider);
  }

  /**
   * Lets callers that already hold both values skip the Providers, for example when building the
   * ViewModel by hand; it adds no null checks.
   */
  public static ControlViewModel newInstance(SystemGroupManager.Provider systemGroupManager,
      SystemGroupRepository systemGroupRepository) {
    return new ControlViewModel(systemGroupManager, systemGroupRepository);
  }
}
