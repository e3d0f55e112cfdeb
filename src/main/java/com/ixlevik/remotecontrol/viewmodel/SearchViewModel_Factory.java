/*
 * Builds SearchViewModel instances for Dagger from five providers. The constructor only stores the
 * providers. Each get() resolves all five in order and hands them to newInstance, which invokes
 * the SearchViewModel constructor. create() is the static way to build the factory, and
 * newInstance serves callers that already have the dependencies in hand.
 */
package com.ixlevik.remotecontrol.viewmodel;

import com.ixlevik.remotecontrol.logging.Logger;
import com.ixlevik.remotecontrol.repository.CabinetSideKeywordRepository;
import com.ixlevik.remotecontrol.repository.CabinetSideRepository;
import com.ixlevik.remotecontrol.repository.StorageSystemRepository;
import com.ixlevik.remotecontrol.repository.SystemConfigRepository;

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
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Logger> loggerProvider;

  // Despite the field name, this supplies a StorageSystemRepository, which is passed as the second
  // constructor argument.
  private final Provider<StorageSystemRepository> systemRepositoryProvider;

  private final Provider<SystemConfigRepository> systemConfigRepositoryProvider;

  private final Provider<CabinetSideRepository> cabinetSideRepositoryProvider;

  private final Provider<CabinetSideKeywordRepository> cabinetSideKeywordRepositoryProvider;

  // The providers are not checked for null here.
  public SearchViewModel_Factory(Provider<Logger> loggerProvider,
      Provider<StorageSystemRepository> systemRepositoryProvider,
      Provider<SystemConfigRepository> systemConfigRepositoryProvider,
      Provider<CabinetSideRepository> cabinetSideRepositoryProvider,
      Provider<CabinetSideKeywordRepository> cabinetSideKeywordRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.systemConfigRepositoryProvider = systemConfigRepositoryProvider;
    this.cabinetSideRepositoryProvider = cabinetSideRepositoryProvider;
    this.cabinetSideKeywordRepositoryProvider = cabinetSideKeywordRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Providers are resolved left to right, so a provider that throws stops the call before later
    // ones run. Each successful call yields a new SearchViewModel.
    return newInstance(loggerProvider.get(), systemRepositoryProvider.get(), systemConfigRepositoryProvider.get(), cabinetSideRepositoryProvider.get(), cabinetSideKeywordRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Logger> loggerProvider,
      Provider<StorageSystemRepository> systemRepositoryProvider,
      Provider<SystemConfigRepository> systemConfigRepositoryProvider,
      Provider<CabinetSideRepository> cabinetSideRepositoryProvider,
      Provider<CabinetSideKeywordRepository> cabinetSideKeywordRepositoryProvider) {
    return new SearchViewModel_Factory(loggerProvider, systemRepositoryProvider, systemConfigRepositoryProvider, cabinetSideRepositoryProvider, cabinetSideKeywordRepositoryProvider);
  }

  // The parameter order, the logger first and then the four repositories, mirrors the
  // SearchViewModel constructor. The two cabinet-side repositories are distinct types, so swapping
  // them fails to compile instead of binding the wrong one.
  public static SearchViewModel newInstance(Logger logger, StorageSystemRepository systemRepository,
      SystemConfigRepository systemConfigRepository,
      CabinetSideRepository cabinetSideRepository,
      CabinetSideKeywordRepository cabinetSideKeywordRepository) {
    return new SearchViewModel(logger, systemRepository, systemConfigRepository, cabinetSideRepository, cabinetSideKeywordRepository);
  }
}
