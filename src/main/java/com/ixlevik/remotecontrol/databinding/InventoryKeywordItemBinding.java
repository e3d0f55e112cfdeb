/*
 * Declares the view references and the item variable for one keyword row, plus static factories
 * that inflate R.layout.inventory_keyword_item or bind a view already inflated from it. Subclasses
 * supply setItem, which stores the item and triggers a rebind, and getItem returns whatever was
 * last stored.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.adapter.InventoryKeywordItemsAdapter;
import com.google.android.material.button.MaterialButton;

public abstract class InventoryKeywordItemBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton editButton;

  @Bindable
  protected InventoryKeywordItemsAdapter.Item mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the four views arrive
   * already looked up from the inflated layout.
   */
  protected InventoryKeywordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, LinearLayout buttonsLayout, MaterialButton deleteButton,
      MaterialButton editButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.buttonsLayout = buttonsLayout;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
  }

  public abstract void setItem(@Nullable InventoryKeywordItemsAdapter.Item item);

  @Nullable
  public InventoryKeywordItemsAdapter.Item getItem() {
    return mItem;
  }

  @NonNull
  public static InventoryKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InventoryKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; with
    // attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<InventoryKeywordItemBinding>inflateInternal(inflater, R.layout.inventory_keyword_item, root, attachToRoot, component);
  }

  @NonNull
  public static InventoryKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InventoryKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is not attached and gets no parent layout parameters.
    return ViewDataBinding.<InventoryKeywordItemBinding>inflateInternal(inflater, R.layout.inventory_keyword_item, null, false, component);
  }

  @NonNull
  public static InventoryKeywordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InventoryKeywordItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from this layout; the cast relies on the
    // view coming from inventory_keyword_item.
    return (InventoryKeywordItemBinding)bind(component, view, R.layout.inventory_keyword_item);
  }
}
