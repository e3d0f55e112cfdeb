package com.ixlevik.remotecontrol.fragment;

/**
 * Lets a Dagger component inject the members of a SettingsFragment.
 */
public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
