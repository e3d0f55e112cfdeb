/*
 * Declares the typed handle for the manage_rooms_fragment layout. It holds final fields for the
 * buttons, title and empty-state texts, the room list and two constraint barriers, plus bindable
 * view model and fragment values. The setters are abstract, so the implementing subclass decides
 * how a new view model or fragment reaches the views; the getters return whatever was last stored.
 * Static inflate and bind methods create or attach the binding for that layout.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.fragment.ManageRoomsFragment;
import com.ixlevik.remotecontrol.viewmodel.ManageRoomsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ManageRoomsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addRoomButton;

  @NonNull
  public final Barrier addRoomButtonTopBarrier;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView noRoomsText;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final RecyclerView roomsRecyclerView;

  @NonNull
  public final Barrier roomsRecyclerViewTopBarrier;

  /**
   * Assigned by the subclass's setters and read back by the getters, and null unless assigned.
   */
  @Bindable
  protected ManageRoomsViewModel mViewmodel;

  @Bindable
  protected ManageRoomsFragment mFragment;

  /**
   * Each view argument is stored unchanged in its public final field, and _localFieldCount goes to
   * ViewDataBinding.
   */
  protected ManageRoomsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addRoomButton, Barrier addRoomButtonTopBarrier, MaterialButton backButton,
      TextView noRoomsText, TextView pageTitle, MaterialButton refreshButton,
      RecyclerView roomsRecyclerView, Barrier roomsRecyclerViewTopBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRoomButton = addRoomButton;
    this.addRoomButtonTopBarrier = addRoomButtonTopBarrier;
    this.backButton = backButton;
    this.noRoomsText = noRoomsText;
    this.pageTitle = pageTitle;
    this.refreshButton = refreshButton;
    this.roomsRecyclerView = roomsRecyclerView;
    this.roomsRecyclerViewTopBarrier = roomsRecyclerViewTopBarrier;
  }

  public abstract void setViewmodel(@Nullable ManageRoomsViewModel viewmodel);

  @Nullable
  public ManageRoomsViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setFragment(@Nullable ManageRoomsFragment fragment);

  @Nullable
  public ManageRoomsFragment getFragment() {
    return mFragment;
  }

  /**
   * attachToRoot chooses whether the inflated view is added to root; the default component comes
   * from DataBindingUtil.
   */
  @NonNull
  public static ManageRoomsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageRoomsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageRoomsFragmentBinding>inflateInternal(inflater, R.layout.manage_rooms_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ManageRoomsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with false means the view is created detached, ready for the caller to place.
   */
  @Deprecated
  @NonNull
  public static ManageRoomsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageRoomsFragmentBinding>inflateInternal(inflater, R.layout.manage_rooms_fragment, null, false, component);
  }

  public static ManageRoomsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from manage_rooms_fragment and casts the result to this class.
   */
  @Deprecated
  public static ManageRoomsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManageRoomsFragmentBinding)bind(component, view, R.layout.manage_rooms_fragment);
  }
}
