package com.ixlevik.remotecontrol.fragment;

/**
 * Lets a Dagger component inject the members of a ManageRoomsFragment.
 */
public interface ManageRoomsFragment_GeneratedInjector {
  void injectManageRoomsFragment(ManageRoomsFragment manageRoomsFragment);
}
