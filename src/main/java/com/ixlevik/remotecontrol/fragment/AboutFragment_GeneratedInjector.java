package com.ixlevik.remotecontrol.fragment;

/**
 * Lets a Dagger component inject the members of an AboutFragment.
 */
public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
