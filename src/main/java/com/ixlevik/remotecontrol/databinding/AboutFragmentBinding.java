/*
 * Declares the typed binding for the about screen: the three views that carry IDs and the two
 * bindable variables the layout reads. inflate builds the view tree and its binding in one step
 * using the default binding component. bind wraps a view that was already inflated from
 * about_fragment. The setters are abstract so the subclass can mark its own dirty flags and
 * request a rebind.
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

import com.google.android.material.button.MaterialButton;
import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.fragment.AboutFragment;
import com.ixlevik.remotecontrol.viewmodel.AboutViewModel;

/**
 * Typed handle on the views of R.layout.about_fragment and on its bindable variables, viewmodel and
 * fragment.
 */
public abstract class AboutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView developerLogo;

  @Bindable
  protected AboutViewModel mViewmodel;

  @Bindable
  protected AboutFragment mFragment;

  /**
   * The views arrive already looked up, so this class only stores them. _localFieldCount is the
   * number of observables the binding watches.
   */
  protected AboutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, ImageView developerLogo, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.developerLogo = developerLogo;
    this.versionText = versionText;
  }

  /**
   * After a rebind, the version text follows the view model; a null view model clears the text.
   */
  public abstract void setViewmodel(@Nullable AboutViewModel viewmodel);

  @Nullable
  public AboutViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * After a rebind, the back-button and logo click handlers call this fragment; a null fragment
   * removes both handlers.
   */
  public abstract void setFragment(@Nullable AboutFragment fragment);

  @Nullable
  public AboutFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AboutFragmentBinding>inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the default mapper choose this layout's binding class for the given view.
   */
  public static AboutFragmentBinding bind(@NonNull View view) {
    return (AboutFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.about_fragment);
  }
}
