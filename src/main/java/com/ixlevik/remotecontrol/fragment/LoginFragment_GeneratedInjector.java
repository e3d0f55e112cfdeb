package com.ixlevik.remotecontrol.fragment;

/**
 * Lets a Dagger component inject the members of a LoginFragment.
 */
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
