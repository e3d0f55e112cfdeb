/*
 * Fills one room row by putting a room item's name into one text view and its system count, as
 * plural-formatted text, into another. setRoom and invalidateAll only mark bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object's lock,
 * then writes the views. Bit 0x1 marks a new room and bit 0x2 a full refresh, so the 0x3 mask
 * reacts to either.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;

public class ManageRoomItemBindingImpl extends ManageRoomItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // forwardArrow has no bound expression, so it is found by id and put in slot 3 of the
        // four-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.forwardArrow, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Every bit is set at the start, so the first binding pass refreshes all views even before any
     * setter runs.
     */
    private long mDirtyFlags = -1L;

    public ManageRoomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ManageRoomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomName.setTag(null);
        this.systemCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are replaced, not ORed; 0x2 lies inside the 0x3 mask, so the next pass
            // rewrites both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted, the same id setRoom passes to notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (13 == variableId) {
            setRoom((com.ixlevik.remotecontrol.adapter.ManageRoomItemsAdapter.Item) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setRoom(@Nullable com.ixlevik.remotecontrol.adapter.ManageRoomItemsAdapter.Item Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty flag local variables
        com.ixlevik.remotecontrol.adapter.ManageRoomItemsAdapter.Item room = mRoom;
        int roomSystemCount = 0;
        android.content.res.Resources systemCountTextAndroidResContent = null;
        java.lang.String roomName = null;
        java.lang.String systemCountTextAndroidResContentGetQuantityStringSystemCountGetQuantityString = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null room the name stays null and the count stays 0, so the name view is
                // emptied and the count text uses the plural form for 0.
                if (room != null) {
                    // read room.name
                    roomName = room.getName();
                    // read room.systemCount
                    roomSystemCount = room.getSystemCount();
                }


                    // read systemCountText.getResources()
                    systemCountTextAndroidResContent = systemCountText.getResources();
                // read systemCountText.getResources().getQuantityString(R.plurals.manage_rooms_room_system_count, systemCount, systemCount)
                systemCountTextAndroidResContentGetQuantityStringSystemCountGetQuantityString = systemCountTextAndroidResContent.getQuantityString(R.plurals.manage_rooms_room_system_count, roomSystemCount, roomSystemCount);
        }
        // The count was passed twice to getQuantityString, once to choose the plural form and once
        // to fill its format argument, so 3 selects the form for 3 and shows 3.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, roomName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemCountText, systemCountTextAndroidResContentGetQuantityStringSystemCountGetQuantityString);
        }
    }
}
