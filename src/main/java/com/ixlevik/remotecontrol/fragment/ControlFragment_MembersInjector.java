/*
 * Fills the cabinetSideRepository field of an existing ControlFragment. injectMembers takes a
 * repository from the provider and passes it to the static injectCabinetSideRepository, which
 * assigns the field directly.
 */
package com.ixlevik.remotecontrol.fragment;

import com.ixlevik.remotecontrol.repository.CabinetSideRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ControlFragment_MembersInjector implements MembersInjector<ControlFragment> {
  private final Provider<CabinetSideRepository> cabinetSideRepositoryProvider;

  public ControlFragment_MembersInjector(
      Provider<CabinetSideRepository> cabinetSideRepositoryProvider) {
    this.cabinetSideRepositoryProvider = cabinetSideRepositoryProvider;
  }

  public static MembersInjector<ControlFragment> create(
      Provider<CabinetSideRepository> cabinetSideRepositoryProvider) {
    return new ControlFragment_MembersInjector(cabinetSideRepositoryProvider);
  }

  @Override
  public void injectMembers(ControlFragment instance) {
    injectCabinetSideRepository(instance, cabinetSideRepositoryProvider.get());
  }

  public static void injectCabinetSideRepository(ControlFragment instance,
      CabinetSideRepository cabinetSideRepository) {
    // Because this writes the field directly, the field cannot be private. It is rewritten on
    // every injectMembers call, replacing any earlier value.
    instance.cabinetSideRepository = cabinetSideRepository;
  }
}
