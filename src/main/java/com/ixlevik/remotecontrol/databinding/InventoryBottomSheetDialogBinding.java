/*
 * Declares the binding for the inventory_bottom_sheet_dialog layout, which holds that layout's
 * views as final fields along with an InventoryViewModel and an InventoryBottomSheetDialog. Each
 * static inflate and bind helper passes that layout id to the data binding runtime, which
 * constructs the concrete subclass. The abstract setters leave to that subclass how a new variable
 * reaches the views, while the getters just return the protected fields.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog;
import com.ixlevik.remotecontrol.viewmodel.InventoryViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class InventoryBottomSheetDialogBinding extends ViewDataBinding {
  /**
   * Each view is assigned once by the constructor from the inflated layout and is annotated
   * non-null, so callers can use it without checks.
   */
  @NonNull
  public final MaterialButton addKeywordButton;

  @NonNull
  public final TextView cabinetNameText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton editInventoryNameButton;

  @NonNull
  public final TextView inventoryNameText;

  @NonNull
  public final RecyclerView keywordsRecyclerView;

  @NonNull
  public final TextView noKeywordsText;

  /**
   * Last view model passed to setViewmodel, returned unchanged by getViewmodel.
   */
  @Bindable
  protected InventoryViewModel mViewmodel;

  /**
   * Last dialog passed to setDialog; it may be null.
   */
  @Bindable
  protected InventoryBottomSheetDialog mDialog;

  protected InventoryBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addKeywordButton, TextView cabinetNameText,
      ImageView closeButton, MaterialButton editInventoryNameButton, TextView inventoryNameText,
      RecyclerView keywordsRecyclerView, TextView noKeywordsText) {
    // _localFieldCount tells the runtime how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addKeywordButton = addKeywordButton;
    this.cabinetNameText = cabinetNameText;
    this.closeButton = closeButton;
    this.editInventoryNameButton = editInventoryNameButton;
    this.inventoryNameText = inventoryNameText;
    this.keywordsRecyclerView = keywordsRecyclerView;
    this.noKeywordsText = noKeywordsText;
  }

  /**
   * Implementations decide how and when the new view model reaches the views.
   */
  public abstract void setViewmodel(@Nullable InventoryViewModel viewmodel);

  @Nullable
  public InventoryViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setDialog(@Nullable InventoryBottomSheetDialog dialog);

  @Nullable
  public InventoryBottomSheetDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static InventoryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component; the deprecated overloads take an explicit
    // component instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InventoryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding the runtime builds, so the result is this type only for
    // inventory_bottom_sheet_dialog.
    return ViewDataBinding.<InventoryBottomSheetDialogBinding>inflateInternal(inflater, R.layout.inventory_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static InventoryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InventoryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and its layout params are not resolved
    // against any container.
    return ViewDataBinding.<InventoryBottomSheetDialogBinding>inflateInternal(inflater, R.layout.inventory_bottom_sheet_dialog, null, false, component);
  }

  public static InventoryBottomSheetDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InventoryBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from inventory_bottom_sheet_dialog.
    return (InventoryBottomSheetDialogBinding)bind(component, view, R.layout.inventory_bottom_sheet_dialog);
  }
}
