/*
 * Fills a room list row from a RoomItemsAdapter.Item: the name, a status icon, the status text,
 * the icon tints and several alpha values. setRoom stores the item and sets dirty bit 0x1.
 * executeBindings clears the bits and, when 0x1 or the invalidation bit 0x2 is set, recomputes
 * every value from canConnect, isAuthenticated and fromCache. Nothing is observed, since
 * onFieldChange always returns false, so the row changes only when setRoom or invalidateAll is
 * called again.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;

public class RoomItemBindingImpl extends RoomItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so the bindings array holds just the tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rowLayout;

    /**
     * Six slots: 0 root frame, 1 row layout, 2 status image, 3 name, 4 status text, 5 forward
     * arrow, as the casts below show.
     */
    public RoomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RoomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because the row binds only a plain item.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.forwardArrow.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rowLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.roomName.setTag(null);
        this.statusImage.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough to rebuild the whole row, because every section tests
                // mask 0x3.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The room id is the only variable this layout accepts.
        if (13 == variableId) {
            setRoom((com.ixlevik.remotecontrol.adapter.RoomItemsAdapter.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoom(@Nullable com.ixlevik.remotecontrol.adapter.RoomItemsAdapter.Item Room) {
        // Null is allowed and renders as a row that cannot connect.
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered here, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen together under the lock, so a setRoom arriving
            // mid-pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        float roomRowAlpha = 0f;
        int roomIconTint = 0;
        java.lang.String roomStatusText2RoomUnsupported = null;
        boolean roomIsAuthenticated = false;
        java.lang.String roomName = null;
        int roomIconBackgroundTint = 0;
        float roomStatusTextAlpha = 0f;
        boolean roomIsEnabled = false;
        android.graphics.drawable.Drawable roomStatusImageSrcDrawableIcDisconnected = null;
        float roomNameAlpha = 0f;
        android.graphics.drawable.Drawable roomStatusImageSrcDrawableIcUnlockedAndroidRoomsRoomStatusAuthenticated = null;
        float forwardArrowAlpha = 0f;
        boolean roomFromCache = false;
        com.ixlevik.remotecontrol.adapter.RoomItemsAdapter.Item room = mRoom;

        // Example: canConnect true gives name alpha 1.0, status text 0.3 and arrow 1.0. False
        // gives 0.15, 0.1 and 0.1.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null room the name stays null and canConnect stays false, which selects the
            // disabled look below.
            if (room != null) {
                // read room.name
                roomName = room.getName();
                // read room.canConnect
                roomIsEnabled = room.getCanConnect();
            }
            // Only the enabled branch sets 0x2000, 0x8000, 0x80000 and 0x200000. Together these
            // make up the 0x28a000 mask tested next, so the authentication block runs only for
            // rooms that can connect.
            if((dirtyFlags & 0x3L) != 0) {
                if(roomIsEnabled) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read room.canConnect ? 1.0F : 0.15F
                roomNameAlpha = ((roomIsEnabled) ? (1.0F) : (0.15F));
                // read room.canConnect ? 0.3F : 0.1F
                roomStatusTextAlpha = ((roomIsEnabled) ? (0.3F) : (0.1F));
                // read room.canConnect ? 1.0F : 0.1F
                forwardArrowAlpha = ((roomIsEnabled) ? (1.0F) : (0.1F));
        }
        // For a disabled or null room this block is skipped, so roomIsAuthenticated and
        // roomFromCache keep their false defaults.
        if ((dirtyFlags & 0x28a000L) != 0) {

                if (room != null) {
                    // read room.isAuthenticated
                    roomIsAuthenticated = room.isAuthenticated();
                }
            if((dirtyFlags & 0x2000L) != 0) {
                if(roomIsAuthenticated) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x80000L) != 0) {
                if(roomIsAuthenticated) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(roomIsAuthenticated) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x200000L) != 0) {
                if(roomIsAuthenticated) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // fromCache is read inside this block, so it can affect only rooms that can
                // connect.
                if (room != null) {
                    // read room.fromCache
                    roomFromCache = room.getFromCache();
                }


                // read roomIsAuthenticated ? "#4D226E3F" : "#1AFFFFFF"
                roomIconBackgroundTint = (android.graphics.Color.parseColor(((roomIsAuthenticated) ? ("#4D226E3F") : ("#1AFFFFFF"))));
                // read roomIsAuthenticated ? @color/green_500 : "#CCFFFFFF"
                roomIconTint = ((roomIsAuthenticated) ? (getColorFromResource(statusImage, R.color.green_500)) : (android.graphics.Color.parseColor("#CCFFFFFF")));
                // read roomIsAuthenticated ? @string/rooms_room_status_authenticated : @string/rooms_room_status_unauthenticated
                roomStatusText2RoomUnsupported = ((roomIsAuthenticated) ? (statusText.getResources().getString(R.string.rooms_room_status_authenticated)) : (statusText.getResources().getString(R.string.rooms_room_status_unauthenticated)));
                // read roomIsAuthenticated ? @drawable/ic_unlocked : @drawable/ic_lock
                roomStatusImageSrcDrawableIcUnlockedAndroidRoomsRoomStatusAuthenticated = AppCompatResources.getDrawable(statusImage.getContext(), ((roomIsAuthenticated) ? (R.drawable.ic_unlocked) : (R.drawable.ic_lock)));
        }
        // For a room that cannot connect, every value from the authentication block is replaced.
        // Background and icon tint get fixed parsed colors, the text becomes the unsupported
        // string and the icon becomes ic_disconnected. A room that can connect keeps the lock or
        // unlock choice.
        if ((dirtyFlags & 0x3L) != 0) {

                // read room.canConnect ? (roomIsAuthenticated ? "#4D226E3F" : "#1AFFFFFF") : "#0DFFFFFF"
                roomIconBackgroundTint = ((roomIsEnabled) ? (roomIconBackgroundTint) : (android.graphics.Color.parseColor("#0DFFFFFF")));
                // read room.canConnect ? (roomIsAuthenticated ? @color/green_500 : "#CCFFFFFF") : "#33FFFFFF"
                roomIconTint = ((roomIsEnabled) ? (roomIconTint) : (android.graphics.Color.parseColor("#33FFFFFF")));
                // read room.canConnect ? (roomIsAuthenticated ? @string/rooms_room_status_authenticated : @string/rooms_room_status_unauthenticated) : @string/rooms_room_status_unsupported
                roomStatusText2RoomUnsupported = ((roomIsEnabled) ? (roomStatusText2RoomUnsupported) : (statusText.getResources().getString(R.string.rooms_room_status_unsupported)));
                // read room.canConnect ? (roomIsAuthenticated ? @drawable/ic_unlocked : @drawable/ic_lock) : @drawable/ic_disconnected
                roomStatusImageSrcDrawableIcDisconnected = ((roomIsEnabled) ? (roomStatusImageSrcDrawableIcUnlockedAndroidRoomsRoomStatusAuthenticated) : (AppCompatResources.getDrawable(statusImage.getContext(), R.drawable.ic_disconnected)));
            // Row alpha is 0.7 only when the room can connect and fromCache is true; every other
            // case gives 1.0. For example, a disabled room stays at 1.0 because fromCache was
            // never read for it.
            if((dirtyFlags & 0x3L) != 0) {
                if(roomIsEnabled && roomFromCache) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read room.canConnect ? roomFromCache ? 0.7F : 1.0F : 1.0F
                roomRowAlpha = ((roomIsEnabled) ? (((roomFromCache) ? (0.7F) : (1.0F))) : (1.0F));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View.setAlpha needs API 11, so older devices skip all four alpha writes.
            if (getBuildSdkInt() >= 11) {

            this.forwardArrow.setAlpha(forwardArrowAlpha);
            this.rowLayout.setAlpha(roomRowAlpha);
            this.roomName.setAlpha(roomNameAlpha);
            this.statusText.setAlpha(roomStatusTextAlpha);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Name, drawable and status text are applied through data binding's stock adapters.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomName, roomName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusImage, roomStatusImageSrcDrawableIcDisconnected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, roomStatusText2RoomUnsupported);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // setImageTintList and setBackgroundTintList need API 21; below that level the icon is
            // left untinted. Each int color is wrapped in a single-color ColorStateList.
            if (getBuildSdkInt() >= 21) {

            this.statusImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(roomIconTint));
            this.statusImage.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(roomIconBackgroundTint));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
