/*
 * Wraps the manage_room_fragment layout, giving typed references to its three action buttons, save
 * button, room name input, two barriers, and the systems title, description and list. It also
 * holds two bindable variables, a ManageRoomViewModel and a ManageRoomFragment. The static inflate
 * overloads build the layout through ViewDataBinding.inflateInternal, and bind wraps an existing
 * view. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.fragment.ManageRoomFragment;
import com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ManageRoomFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final EditText roomNameInput;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Barrier saveButtonTopBarrier;

  @NonNull
  public final TextView systemsDesc;

  @NonNull
  public final RecyclerView systemsRecyclerView;

  @NonNull
  public final Barrier systemsRecyclerViewTopBarrier;

  @NonNull
  public final TextView systemsTitle;

  /**
   * Starts as null and stays null until set; getViewmodel returns it as stored.
   */
  @Bindable
  protected ManageRoomViewModel mViewmodel;

  @Bindable
  protected ManageRoomFragment mFragment;

  protected ManageRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton deleteButton, MaterialButton refreshButton,
      EditText roomNameInput, MaterialButton saveButton, Barrier saveButtonTopBarrier,
      TextView systemsDesc, RecyclerView systemsRecyclerView,
      Barrier systemsRecyclerViewTopBarrier, TextView systemsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.refreshButton = refreshButton;
    this.roomNameInput = roomNameInput;
    this.saveButton = saveButton;
    this.saveButtonTopBarrier = saveButtonTopBarrier;
    this.systemsDesc = systemsDesc;
    this.systemsRecyclerView = systemsRecyclerView;
    this.systemsRecyclerViewTopBarrier = systemsRecyclerViewTopBarrier;
    this.systemsTitle = systemsTitle;
  }

  /**
   * Abstract, so a concrete subclass decides how the new view model reaches the layout.
   */
  public abstract void setViewmodel(@Nullable ManageRoomViewModel viewmodel);

  @Nullable
  public ManageRoomViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setFragment(@Nullable ManageRoomFragment fragment);

  @Nullable
  public ManageRoomFragment getFragment() {
    return mFragment;
  }

  /**
   * root supplies the layout parameters; with attachToRoot true the inflated views are also added
   * to root.
   */
  @NonNull
  public static ManageRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageRoomFragmentBinding>inflateInternal(inflater, R.layout.manage_room_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a parent
   * itself.
   */
  @NonNull
  public static ManageRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ManageRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageRoomFragmentBinding>inflateInternal(inflater, R.layout.manage_room_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static ManageRoomFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageRoomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create, and the result is cast to this
    // type, so view should come from manage_room_fragment.
    return (ManageRoomFragmentBinding)bind(component, view, R.layout.manage_room_fragment);
  }
}
