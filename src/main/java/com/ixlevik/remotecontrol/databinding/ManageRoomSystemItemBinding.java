/*
 * Declares the typed handle for the manage_room_system_item layout. It exposes the check box and
 * title view, holds bindable title, selected and selectable values, and offers static factories
 * that inflate or bind that layout. The setters are abstract, so the implementing subclass decides
 * how each value reaches the views; the getters only return the last stored value.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ManageRoomSystemItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox selectedCheckBox;

  @NonNull
  public final TextView systemTitle;

  /**
   * These values are read back by the getters and are protected so the subclass's setters can
   * assign them.
   */
  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected Boolean mIsSelectable;

  /**
   * _localFieldCount goes to ViewDataBinding, and each view argument is kept unchanged in its
   * public final field.
   */
  protected ManageRoomSystemItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox selectedCheckBox, TextView systemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedCheckBox = selectedCheckBox;
    this.systemTitle = systemTitle;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsSelectable(@Nullable Boolean isSelectable);

  @Nullable
  public Boolean getIsSelectable() {
    return mIsSelectable;
  }

  /**
   * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the new
   * view is added to root.
   */
  @NonNull
  public static ManageRoomSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageRoomSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageRoomSystemItemBinding>inflateInternal(inflater, R.layout.manage_room_system_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller must place the returned root
   * view.
   */
  @NonNull
  public static ManageRoomSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageRoomSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageRoomSystemItemBinding>inflateInternal(inflater, R.layout.manage_room_system_item, null, false, component);
  }

  /**
   * Expects a view inflated from manage_room_system_item, and binds it with the default component.
   */
  public static ManageRoomSystemItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageRoomSystemItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManageRoomSystemItemBinding)bind(component, view, R.layout.manage_room_system_item);
  }
}
