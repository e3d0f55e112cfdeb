package com.ixlevik.remotecontrol.fragment;

/**
 * Lets a Dagger component inject the members of a ControlFragment.
 */
public interface ControlFragment_GeneratedInjector {
  void injectControlFragment(ControlFragment controlFragment);
}
