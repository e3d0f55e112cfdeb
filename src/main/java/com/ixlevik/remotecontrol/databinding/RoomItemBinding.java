/*
 * Declares the binding type for a room row. It holds the four views the row's layout exposes, the
 * bindable room item, and static factories that either inflate R.layout.room_item or bind an
 * already inflated view. A caller inflates or binds once and then calls setRoom, which a subclass
 * implements. The overloads without a component pass DataBindingUtil's default component.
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
import com.ixlevik.remotecontrol.adapter.RoomItemsAdapter;

public abstract class RoomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView forwardArrow;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected RoomItemsAdapter.Item mRoom;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected RoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView forwardArrow, TextView roomName, ImageView statusImage, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forwardArrow = forwardArrow;
    this.roomName = roomName;
    this.statusImage = statusImage;
    this.statusText = statusText;
  }

  public abstract void setRoom(@Nullable RoomItemsAdapter.Item room);

  @Nullable
  public RoomItemsAdapter.Item getRoom() {
    return mRoom;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomItemBinding>inflateInternal(inflater, R.layout.room_item, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RoomItemBinding>inflateInternal(inflater, R.layout.room_item, null, false, component);
  }

  /**
   * Casts the result, so the view must be the root of a room_item layout.
   */
  public static RoomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomItemBinding)bind(component, view, R.layout.room_item);
  }
}
