package com.ixlevik.remotecontrol.fragment;

/**
 * Lets a Dagger component inject the members of a RoomsFragment.
 */
public interface RoomsFragment_GeneratedInjector {
  void injectRoomsFragment(RoomsFragment roomsFragment);
}
