package com.ixlevik.remotecontrol.fragment;

/**
 * Lets a Dagger component inject the members of a ManageRoomFragment.
 */
public interface ManageRoomFragment_GeneratedInjector {
  void injectManageRoomFragment(ManageRoomFragment manageRoomFragment);
}
