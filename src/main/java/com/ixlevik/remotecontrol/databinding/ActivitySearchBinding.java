/*
 * Declares the typed binding for the search screen: nine views looked up by ID, plus two bindable
 * variables, the activity and its view model. The static inflate methods create the layout and its
 * binding together using the default binding component. bind wraps a view that was already
 * inflated from activity_search. The setters are abstract, so a subclass decides how a new value
 * marks the layout for rebinding, while the getters return the stored fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.activity.SearchActivity;
import com.ixlevik.remotecontrol.view.SearchBar;
import com.ixlevik.remotecontrol.view.SegmentedBar;
import com.ixlevik.remotecontrol.viewmodel.SearchViewModel;

/**
 * Typed handle on the views of R.layout.activity_search and on its bindable variables, activity and
 * viewmodel.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView resultsCountLabel;

  @NonNull
  public final SearchBar searchBarAisle;

  @NonNull
  public final SearchBar searchBarInventory;

  @NonNull
  public final TextView searchHintLabel;

  @NonNull
  public final TextView searchNoResultsLabel;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final SegmentedBar typeSegment;

  /**
   * The getters read these fields directly, so they return whatever value the subclass's setters
   * last stored, or null before any set.
   */
  @Bindable
  protected SearchActivity mActivity;

  @Bindable
  protected SearchViewModel mViewmodel;

  /**
   * Every view is passed in already found, so this constructor only stores them. The parameter
   * order must match the order in which callers pass the views.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton closeButton, TextView pageTitle, TextView resultsCountLabel,
      SearchBar searchBarAisle, SearchBar searchBarInventory, TextView searchHintLabel,
      TextView searchNoResultsLabel, RecyclerView searchRecyclerView, SegmentedBar typeSegment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.pageTitle = pageTitle;
    this.resultsCountLabel = resultsCountLabel;
    this.searchBarAisle = searchBarAisle;
    this.searchBarInventory = searchBarInventory;
    this.searchHintLabel = searchHintLabel;
    this.searchNoResultsLabel = searchNoResultsLabel;
    this.searchRecyclerView = searchRecyclerView;
    this.typeSegment = typeSegment;
  }

  /**
   * A null activity is accepted, as the annotation allows.
   */
  public abstract void setActivity(@Nullable SearchActivity activity);

  @Nullable
  public SearchActivity getActivity() {
    return mActivity;
  }

  public abstract void setViewmodel(@Nullable SearchViewModel viewmodel);

  @Nullable
  public SearchViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach. Without a parent, the root element's layout attributes
   * are not turned into layout params by LayoutInflater.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout id lets the default mapper choose this layout's binding for a view inflated
   * earlier.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return (ActivitySearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search);
  }
}
