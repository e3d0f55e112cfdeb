/*
 * Binding base for the manage_room_item layout. It holds three views and a bindable
 * ManageRoomItemsAdapter.Item, and leaves setRoom to a subclass. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to their deprecated counterparts,
 * which call ViewDataBinding.inflateInternal or bind with R.layout.manage_room_item.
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
import com.ixlevik.remotecontrol.adapter.ManageRoomItemsAdapter;

public abstract class ManageRoomItemBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setRoom and returned by getRoom. It stays null until a room is bound.
     */
    @Bindable
    protected ManageRoomItemsAdapter.Item mRoom;

    public final ImageView forwardArrow;
    public final TextView roomName;
    public final TextView systemCountText;

    /**
     * _localFieldCount is the number of observable slots the subclass needs. The three views are
     * stored once and never reassigned.
     */
    protected ManageRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView forwardArrow, TextView roomName, TextView systemCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forwardArrow = forwardArrow;
        this.roomName = roomName;
        this.systemCountText = systemCountText;
    }

    public abstract void setRoom(@Nullable ManageRoomItemsAdapter.Item room);

    public @Nullable ManageRoomItemsAdapter.Item getRoom() {
        return mRoom;
    }

    /**
     * root supplies layout parameters. The view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static ManageRoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ManageRoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ManageRoomItemBinding>inflateInternal(inflater, R.layout.manage_room_item, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and never attaches, so the caller must add the root view itself.
     */
    @NonNull
    public static ManageRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ManageRoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ManageRoomItemBinding>inflateInternal(inflater, R.layout.manage_room_item, null, false, component);
    }
    /**
     * Binds a view already inflated from manage_room_item instead of inflating a new one.
     */
    @NonNull
    public static ManageRoomItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ManageRoomItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ManageRoomItemBinding)bind(component, view, R.layout.manage_room_item);
    }
}
