/*
 * Binds the manage-rooms screen's views to a ManageRoomsFragment and a ManageRoomsViewModel.
 * Setting either variable, or an emission from the view model's isScanning or hasRooms LiveData,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock. It reapplies only the view groups whose bits are set: the refresh button's
 * enabled state, the three click listeners, and the animated visibility of the room list and its
 * empty-state text. The two LiveData are watched through registration slots 0 and 1, which
 * onFieldChange maps back to dirty bits.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.ui.AnimatedVisibilityKt;

/**
 * Dirty bits used throughout: 0x1 isScanning emitted, 0x2 hasRooms emitted, 0x4 fragment set, 0x8
 * view model set, 0x10 full invalidation. Each section of executeBindings tests a mask built from
 * these bits.
 */
public class ManageRoomsFragmentBindingImpl extends ManageRoomsFragmentBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 6 to 8 in the bindings
        // array. Those slots come after the root (0) and the five bound views (1 to 5) that the
        // private constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roomsRecyclerViewTopBarrier, 6);
        sViewsWithIds.put(R.id.pageTitle, 7);
        sViewsWithIds.put(R.id.addRoomButtonTopBarrier, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private com.ixlevik.remotecontrol.databinding.ManageRoomsFragmentBindingImpl.OnClickListenerImpl mFragmentOnAddRoomButtonClickedAndroidViewViewOnClickListener;
    /**
     * Like the add-room listener above, this wrapper is created the first time executeBindings
     * sees a fragment and is reused afterwards, so a new fragment only replaces the reference it
     * wraps.
     */
    @Nullable
    private com.ixlevik.remotecontrol.databinding.ManageRoomsFragmentBindingImpl.OnClickListenerImpl1 mFragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener;
    @Nullable
    private com.ixlevik.remotecontrol.databinding.ManageRoomsFragmentBindingImpl.OnClickListenerImpl2 mFragmentOnBackButtonClickedAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree and fills a 9-slot array, indexes 0 to 8, which the
     * private constructor casts into typed view fields.
     */
    public ManageRoomsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ManageRoomsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData registration slots, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.addRoomButton.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noRoomsText.setTag(null);
        this.refreshButton.setTag(null);
        this.roomsRecyclerView.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every section even before any
        // variable is set; null variables then produce defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every section mask (0x19, 0x1a, 0x14), so this one bit forces a
                // full rebind. Plain assignment replaces any finer bits already pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment and view-model ids are accepted. Any other id returns false, so the
        // caller learns this layout has no such variable.
        if (3 == variableId) {
            setFragment((com.ixlevik.remotecontrol.fragment.ManageRoomsFragment) variable);
        }
        else if (16 == variableId) {
            setViewmodel((com.ixlevik.remotecontrol.viewmodel.ManageRoomsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixlevik.remotecontrol.fragment.ManageRoomsFragment Fragment) {
        // Only the dirty bit is written under the lock; executeBindings reads mFragment later,
        // when it runs.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.ixlevik.remotecontrol.viewmodel.ManageRoomsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is in both view-model masks (0x19 and 0x1a), so a new view model makes both
            // LiveData be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for isScanning, 1 for
        // hasRooms. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsScanning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelHasRooms((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsScanning(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsScanning, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData emission reports; any other id is ignored
        // and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelHasRooms(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasRooms, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Mirrors the isScanning handler, but sets the hasRooms bit so that only
                        // the visibility section is recomputed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. Bits set by a setter or an
        // emission during this pass therefore remain for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsScanning = null;
        boolean viewmodelIsScanningGetValueRefreshRoomsButtonEnabled = false;
        com.ixlevik.remotecontrol.fragment.ManageRoomsFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnAddRoomButtonClickedAndroidViewViewOnClickListener = null;
        int roomsRecyclerViewVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasRooms = null;
        com.ixlevik.remotecontrol.viewmodel.ManageRoomsViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRooms = false;
        int noRoomsTextVisibility = 0;
        android.view.View.OnClickListener fragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener fragmentOnBackButtonClickedAndroidViewViewOnClickListener = null;

        // 0x19 covers full invalidation, a replaced view model, or an isScanning emission.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isScanning()
                    viewmodelIsScanning = viewmodel.isScanning();
                }
                // Points slot 0 at the current LiveData, which is null when no view model is set.
                updateLiveDataRegistration(0, viewmodelIsScanning);


                // read viewmodel.isScanning().getValue()
                viewmodelIsScanningGetValueRefreshRoomsButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsScanning != null ? viewmodelIsScanning.getValue() : null);
                // read !viewmodel.isScanning().getValue()
                viewmodelIsScanningGetValueRefreshRoomsButtonEnabled = !viewmodelIsScanningGetValueRefreshRoomsButtonEnabled;
        }
        // 0x1a covers full invalidation, a replaced view model, or a hasRooms emission.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.hasRooms()
                    viewmodelHasRooms = viewmodel.getHasRooms();
                }
                updateLiveDataRegistration(1, viewmodelHasRooms);


                // read viewmodel.hasRooms().getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRooms = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasRooms != null ? viewmodelHasRooms.getValue() : null);
            // After these branches, hasRooms true gives the list VISIBLE and the empty text GONE.
            // False or an unset value gives the reverse, so exactly one of the two is shown.
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRooms) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRooms) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRooms ? View.VISIBLE : View.GONE
                roomsRecyclerViewVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRooms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRooms ? View.GONE : View.VISIBLE
                noRoomsTextVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelHasRooms) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // 0x14 covers full invalidation or a replaced fragment.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null fragment all three listener locals stay null, so the setters below
                // clear the click handlers. Otherwise the cached wrapper is reused and setValue
                // points it at the current fragment.
                if (fragment != null) {
                    // read fragment::onAddRoomButtonClicked
                    fragmentOnAddRoomButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnAddRoomButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnAddRoomButtonClickedAndroidViewViewOnClickListener = new com.ixlevik.remotecontrol.databinding.ManageRoomsFragmentBindingImpl.OnClickListenerImpl()) : mFragmentOnAddRoomButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onRefreshRoomsButtonClicked
                    fragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener = new com.ixlevik.remotecontrol.databinding.ManageRoomsFragmentBindingImpl.OnClickListenerImpl1()) : mFragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onBackButtonClicked
                    fragmentOnBackButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnBackButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnBackButtonClickedAndroidViewViewOnClickListener = new com.ixlevik.remotecontrol.databinding.ManageRoomsFragmentBindingImpl.OnClickListenerImpl2()) : mFragmentOnBackButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // View writes come only after every value is computed, and each write section repeats the
        // mask of its compute section.
        if ((dirtyFlags & 0x19L) != 0) {

            this.refreshButton.setEnabled(viewmodelIsScanningGetValueRefreshRoomsButtonEnabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.addRoomButton.setOnClickListener(fragmentOnAddRoomButtonClickedAndroidViewViewOnClickListener);
            this.backButton.setOnClickListener(fragmentOnBackButtonClickedAndroidViewViewOnClickListener);
            this.refreshButton.setOnClickListener(fragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener);
        }
        // Both views go through the app's animated-visibility helper instead of plain
        // View.setVisibility.
        if ((dirtyFlags & 0x1aL) != 0) {

            AnimatedVisibilityKt.setAnimatedVisibility(this.noRoomsText, noRoomsTextVisibility);
            AnimatedVisibilityKt.setAnimatedVisibility(this.roomsRecyclerView, roomsRecyclerViewVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.ManageRoomsFragment value;
        /**
         * Returns null for a null fragment, so no listener is attached; otherwise returns this
         * wrapper for use as the listener.
         */
        public OnClickListenerImpl setValue(com.ixlevik.remotecontrol.fragment.ManageRoomsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings calls
            // setValue only with a non-null fragment.
            this.value.onAddRoomButtonClicked(arg0); 
        }
    }
    /**
     * Same wrapping as OnClickListenerImpl, but forwards the click to onRefreshRoomsButtonClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.ManageRoomsFragment value;
        public OnClickListenerImpl1 setValue(com.ixlevik.remotecontrol.fragment.ManageRoomsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefreshRoomsButtonClicked(arg0); 
        }
    }
    /**
     * Same wrapping as OnClickListenerImpl, but forwards the click to onBackButtonClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.ManageRoomsFragment value;
        public OnClickListenerImpl2 setValue(com.ixlevik.remotecontrol.fragment.ManageRoomsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
