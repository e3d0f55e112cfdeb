/*
 * Declares the views and the two bindable variables of the settings screen layout, and offers
 * factory methods that inflate R.layout.settings_fragment or bind an existing view to it. The
 * concrete subclass supplies the setters and the logic that turns viewmodel and fragment into
 * button states and click handlers.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.fragment.SettingsFragment;
import com.ixlevik.remotecontrol.viewmodel.SettingsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton logoutAllButton;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Set through setViewmodel in the subclass, which also schedules a rebind; getViewmodel only
   * reads it.
   */
  @Bindable
  protected SettingsViewModel mViewmodel;

  @Bindable
  protected SettingsFragment mFragment;

  /**
   * Each view is handed in already located by the subclass; _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton logoutAllButton, TextView pageTitle,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.logoutAllButton = logoutAllButton;
    this.pageTitle = pageTitle;
    this.scrollView = scrollView;
  }

  /**
   * Implementations store the value and request a rebind so the views reflect it.
   */
  public abstract void setViewmodel(@Nullable SettingsViewModel viewmodel);

  @Nullable
  public SettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setFragment(@Nullable SettingsFragment fragment);

  @Nullable
  public SettingsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the settings layout into root, attaching only if attachToRoot, and
    // returns the binding created for it.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<SettingsFragmentBinding>inflateInternal(inflater, R.layout.settings_fragment, null, false, component);
  }

  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a settings_fragment layout; the cast relies on the binding
    // created for that layout.
    return (SettingsFragmentBinding)bind(component, view, R.layout.settings_fragment);
  }
}
