/*
 * Declares the typed binding for the R.layout.rooms_fragment layout: seven view references passed
 * in through the constructor, plus two bindable variables, a RoomsViewModel and a RoomsFragment.
 * Their setters are abstract, and RoomsFragmentBindingImpl implements them to store the value,
 * mark it dirty and schedule a rebind. Callers get an instance by inflating the layout through one
 * of the static inflate methods, or by attaching to an already inflated view through bind. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which do the work through ViewDataBinding.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.fragment.RoomsFragment;
import com.ixlevik.remotecontrol.viewmodel.RoomsViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class RoomsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final RecyclerView roomsRecyclerView;

  @NonNull
  public final Barrier roomsRecyclerViewTopBarrier;

  @NonNull
  public final ImageView scanningImage;

  @NonNull
  public final MaterialButton settingsButton;

  @NonNull
  public final Barrier settingsButtonTopBarrier;

  /**
   * Returned by getViewmodel and written by the subclass setter; setting it directly would skip
   * the dirty marking and the rebind that the setter performs.
   */
  @Bindable
  protected RoomsViewModel mViewmodel;

  @Bindable
  protected RoomsFragment mFragment;

  protected RoomsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pageTitle, MaterialButton refreshButton, RecyclerView roomsRecyclerView,
      Barrier roomsRecyclerViewTopBarrier, ImageView scanningImage, MaterialButton settingsButton,
      Barrier settingsButtonTopBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageTitle = pageTitle;
    this.refreshButton = refreshButton;
    this.roomsRecyclerView = roomsRecyclerView;
    this.roomsRecyclerViewTopBarrier = roomsRecyclerViewTopBarrier;
    this.scanningImage = scanningImage;
    this.settingsButton = settingsButton;
    this.settingsButtonTopBarrier = settingsButtonTopBarrier;
  }

  public abstract void setViewmodel(@Nullable RoomsViewModel viewmodel);

  @Nullable
  public RoomsViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setFragment(@Nullable RoomsFragment fragment);

  @Nullable
  public RoomsFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static RoomsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<RoomsFragmentBinding>inflateInternal(inflater, R.layout.rooms_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RoomsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent.
    return ViewDataBinding.<RoomsFragmentBinding>inflateInternal(inflater, R.layout.rooms_fragment, null, false, component);
  }

  public static RoomsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.rooms_fragment.
    return (RoomsFragmentBinding)bind(component, view, R.layout.rooms_fragment);
  }
}
