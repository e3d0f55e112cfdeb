/*
 * Declares the bound views and the dialog variable of the alert dialog layout, and gives factory
 * methods that inflate that layout or bind an existing view to it. The inflate and bind overloads
 * without a component pass the default component from DataBindingUtil; the overloads that take one
 * are deprecated.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.dialog.AlertDialog;
import com.google.android.material.button.MaterialButton;

public abstract class AlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout viewFrame;

  /**
   * Set only through setDialog in the implementing class, which also marks the binding dirty.
   */
  @Bindable
  protected AlertDialog mDialog;

  protected AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton confirmButton, MaterialButton dismissButton, TextView textView,
      FrameLayout viewFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.dismissButton = dismissButton;
    this.textView = textView;
    this.viewFrame = viewFrame;
  }

  public abstract void setDialog(@Nullable AlertDialog dialog);

  @Nullable
  public AlertDialog getDialog() {
    return mDialog;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertDialogBinding>inflateInternal(inflater, R.layout.alert_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view.
   */
  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDialogBinding>inflateInternal(inflater, R.layout.alert_dialog, null, false, component);
  }

  /**
   * The view must be the root of an alert_dialog layout, since binding is resolved by that layout
   * id.
   */
  public static AlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertDialogBinding)bind(component, view, R.layout.alert_dialog);
  }
}
