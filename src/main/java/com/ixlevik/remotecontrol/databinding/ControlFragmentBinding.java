/*
 * Binds the control_fragment layout to a ControlViewModel and a ControlFragment, and exposes the
 * layout's views as typed final fields. Every static inflate and bind helper passes the
 * control_fragment layout id to the data binding runtime, which builds the concrete subclass. The
 * variable setters are abstract, so the subclass decides how a new value reaches the views.
 * Getters return whatever was last stored in the protected fields.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.fragment.ControlFragment;
import com.ixlevik.remotecontrol.view.AisleInventoryButton;
import com.ixlevik.remotecontrol.view.AislePager;
import com.ixlevik.remotecontrol.view.ControlButton;
import com.ixlevik.remotecontrol.viewmodel.ControlViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ControlFragmentBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor and never reassigned, so it stays
   * valid for the whole life of the binding.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ControlButton controlButton;

  @NonNull
  public final TextView aisleCountLabel;

  @NonNull
  public final AislePager aisles;

  @NonNull
  public final View aislesConstraintHelper;

  @NonNull
  public final AisleInventoryButton inventoryButton;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final TextView systemGroupName;

  @NonNull
  public final TextView aisleStatusDescText;

  /**
   * Last view model passed to setViewmodel, returned as-is by getViewmodel and read by the
   * subclass when it recomputes bound values.
   */
  @Bindable
  protected ControlViewModel mViewmodel;

  /**
   * Last fragment passed to setFragment; it may be null, and the subclass then leaves the back and
   * search buttons without click handlers.
   */
  @Bindable
  protected ControlFragment mFragment;

  protected ControlFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aisleCountLabel, TextView aisleStatusDescText, AislePager aisles, View aislesConstraintHelper,
      MaterialButton backButton, ControlButton controlButton, AisleInventoryButton inventoryButton,
      MaterialButton searchButton, TextView systemGroupName) {
    // The local field count sizes the runtime's table of observed fields, with one slot for each
    // LiveData the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.controlButton = controlButton;
    this.aisleCountLabel = aisleCountLabel;
    this.aisles = aisles;
    this.aislesConstraintHelper = aislesConstraintHelper;
    this.inventoryButton = inventoryButton;
    this.searchButton = searchButton;
    this.systemGroupName = systemGroupName;
    this.aisleStatusDescText = aisleStatusDescText;
  }

  /**
   * Implementations store the value and schedule a rebind instead of touching views directly.
   */
  public abstract void setViewmodel(@Nullable ControlViewModel viewmodel);

  @Nullable
  public ControlViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setFragment(@Nullable ControlFragment fragment);

  @Nullable
  public ControlFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the app-wide default binding component; attachToRoot follows LayoutInflater semantics and
   * adds the inflated root to the parent only when true.
   */
  @NonNull
  public static ControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates control_fragment and returns its binding, and the result is this
    // type only because of that layout id.
    return ViewDataBinding.<ControlFragmentBinding>inflateInternal(inflater, R.layout.control_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is detached and its layout params are not resolved
    // against any container.
    return ViewDataBinding.<ControlFragmentBinding>inflateInternal(inflater, R.layout.control_fragment, null, false, component);
  }

  public static ControlFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one; the view is expected
    // to be a control_fragment root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ControlFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ControlFragmentBinding)bind(component, view, R.layout.control_fragment);
  }
}
