/*
 * Gives AboutFragment a fragment-scoped component, created on first use, and injects the
 * fragment's fields on its first onAttach. getContext and onGetLayoutInflater both return wrappers
 * tied to this fragment, so views inflated by the fragment can reach the fragment component. The
 * injected flag and the one-time wrapper make repeated onAttach calls harmless. View models get
 * Hilt's factory, which delegates anything it does not create to the superclass factory.
 */
package com.ixlevik.remotecontrol.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint AboutFragment: injects it when it is attached, wraps its context with the
 * fragment component and gives its view models Hilt's factory.
 */
public abstract class Hilt_AboutFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AboutFragment() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The superclass must attach first, so that super.getContext() has a value to wrap.
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach forms may run for a single attach, because Fragment's Context version calls
    // the Activity version. Only the first inject call does any work.
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper; later calls keep the existing one.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment was never attached. After the first attach the saved
    // wrapper is returned, even once the fragment is detached.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context with the fragment component, so views inflated for
    // AboutFragment see the fragment scope.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field and the second check inside the lock ensure that exactly one
    // FragmentComponentManager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call during injection returns at once.
      injected = true;
      ((AboutFragment_GeneratedInjector) generatedComponent()).injectAboutFragment(UnsafeCasts.<AboutFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory stays as the fallback for view models outside Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
