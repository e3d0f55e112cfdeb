/*
 * Declares the typed binding for R.layout.search_result_item, with three TextViews and an
 * ImageView passed in through the constructor. It also has one bindable SearchResultsAdapter.Item,
 * whose setter is abstract and left to a subclass. Instances come from inflating that layout
 * through an inflate overload, or from attaching to an already inflated view through bind.
 * Overloads without a component supply DataBindingUtil's default component and delegate to the
 * deprecated ones.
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

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.adapter.SearchResultsAdapter;

public abstract class SearchResultItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView aisleName;

  @NonNull
  public final TextView cabinetRItem;

  @NonNull
  public final TextView cabinetRName;

  @NonNull
  public final ImageView forwardArrow;

  /**
   * Returned by getItem; it stays null until a subclass setter stores an item.
   */
  @Bindable
  protected SearchResultsAdapter.Item mItem;

  protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aisleName, TextView cabinetRItem, TextView cabinetRName, ImageView forwardArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aisleName = aisleName;
    this.cabinetRItem = cabinetRItem;
    this.cabinetRName = cabinetRName;
    this.forwardArrow = forwardArrow;
  }

  public abstract void setItem(@Nullable SearchResultsAdapter.Item item);

  @Nullable
  public SearchResultsAdapter.Item getItem() {
    return mItem;
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<SearchResultItemBinding>inflateInternal(inflater, R.layout.search_result_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent.
    return ViewDataBinding.<SearchResultItemBinding>inflateInternal(inflater, R.layout.search_result_item, null, false, component);
  }

  public static SearchResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.search_result_item.
    return (SearchResultItemBinding)bind(component, view, R.layout.search_result_item);
  }
}
