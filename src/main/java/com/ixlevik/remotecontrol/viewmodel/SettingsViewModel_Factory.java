/*
 * Builds SettingsViewModel instances for Dagger. The factory keeps a logger provider and a
 * credentials repository provider, and each get() resolves both and passes them to newInstance,
 * which calls the SettingsViewModel constructor.
 */
package com.ixlevik.remotecontrol.viewmodel;

import com.ixlevik.remotecontrol.logging.Logger;
import com.ixlevik.remotecontrol.repository.SystemCredentialsRepository;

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
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<SystemCredentialsRepository> credentialsRepositoryProvider;

  public SettingsViewModel_Factory(Provider<Logger> loggerProvider,
      Provider<SystemCredentialsRepository> credentialsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The logger is resolved before the credentials repository, and each call returns a new view
    // model.
    return newInstance(loggerProvider.get(), credentialsRepositoryProvider.get());
  }

  // Only wraps the constructor.
  public static SettingsViewModel_Factory create(Provider<Logger> loggerProvider,
      Provider<SystemCredentialsRepository> credentialsRepositoryProvider) {
    return new SettingsViewModel_Factory(loggerProvider, credentialsRepositoryProvider);
  }

  // Lets a caller holding both dependencies build the view model directly, without providers.
  public static SettingsViewModel newInstance(Logger logger,
      SystemCredentialsRepository credentialsRepository) {
    return new SettingsViewModel(logger, credentialsRepository);
  }
}
