/*
 * Implements the control screen binding by recording which inputs changed as bits in mDirtyFlags,
 * then recomputing in executeBindings only the views those bits affect. The fragment supplies
 * click handlers for the back and search buttons, and the view model's aisle count and group name
 * LiveData drive two labels. Both LiveData are registered with the runtime, so a value change sets
 * that LiveData's bit and requests a rebind. Setters, LiveData callbacks and invalidateAll only
 * set bits and request a rebind, and every access to mDirtyFlags holds the instance lock.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.fragment.ControlFragment;

public class ControlFragmentBindingImpl extends ControlFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 5 to 9 of the bindings array so mapBindings can find those
        // views by id; slots 0 to 4 are found through binding tags, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aislesConstraintHelper, 5);
        sViewsWithIds.put(R.id.aisles, 6);
        sViewsWithIds.put(R.id.controlButton, 7);
        sViewsWithIds.put(R.id.aisleStatusDescText, 8);
        sViewsWithIds.put(R.id.inventoryButton, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mFragmentOnSearchButtonClickedAndroidViewViewOnClickListener;
    /**
     * Both cached listeners are created on the first pass that has a fragment, then reused with
     * only their target fragment replaced.
     */
    @Nullable
    private OnClickListenerImpl1 mFragmentOnBackButtonClickedAndroidViewViewOnClickListener;

    public ControlFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a ten-slot array, whose indexes match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ControlFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: slot 0 for aisleCount and slot 1 for
        // groupName, the same ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.ixlevik.remotecontrol.view.AislePager) bindings[6]
            , (android.view.View) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.ixlevik.remotecontrol.view.ControlButton) bindings[7]
            , (com.ixlevik.remotecontrol.view.AisleInventoryButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the views in slots 0 to 4 once they have been mapped;
        // setRootTag then marks the root with this binding.
        this.aisleCountLabel.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchButton.setTag(null);
        this.systemGroupName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view, even before any
        // variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit, and every mask tested in executeBindings (0x14, 0x1b,
                // 0x19, 0x1a) includes it, so a full invalidation recomputes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit, including one set by a LiveData change, has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 3 (fragment) and 16 (view model) and leaves the
        // binding unchanged.
        boolean variableSet = true;
        if (3 == variableId) {
            setFragment((com.ixlevik.remotecontrol.fragment.ControlFragment) variable);
        }
        else if (16 == variableId) {
            setViewmodel((com.ixlevik.remotecontrol.viewmodel.ControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.ixlevik.remotecontrol.fragment.ControlFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x14, so a new fragment rebuilds the click listeners
            // without recomputing the labels.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.ixlevik.remotecontrol.viewmodel.ControlViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x19 and 0x1a, so a new view model re-reads both LiveData
            // and re-registers their observers, but leaves the listeners alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true makes the
        // runtime schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAisleCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelGroupName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAisleCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelAisleCount, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, sets bit 0x1; any other id
        // is ignored and returns false.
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
    private boolean onChangeViewmodelGroupName(androidx.lifecycle.LiveData<java.lang.String> ViewmodelGroupName, int fieldId) {
        // Same rule for the group name: bit 0x2 refreshes only the group name label, through mask
        // 0x1a.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevik.remotecontrol.fragment.ControlFragment fragment = mFragment;
        java.lang.String viewmodelGroupNameGetValue = null;
        boolean viewmodelAisleCountInt0 = false;
        int viewmodelAisleCountGetValueSafeUnbox = 0;
        float viewmodelAisleCountInt0Float03fFloat0 = 0f;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelAisleCount = null;
        java.lang.Integer viewmodelAisleCountGetValue = null;
        OnClickListenerImpl fragmentOnSearchButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnBackButtonClickedAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelGroupName = null;
        java.lang.String aisleCountLabelQuantityString = null;
        com.ixlevik.remotecontrol.viewmodel.ControlViewModel viewmodel = mViewmodel;

        // Mask 0x14 means the fragment changed or everything was invalidated; with a null fragment
        // both listener locals stay null, and the buttons are cleared below.
        if ((dirtyFlags & 0x14L) != 0) {

                if (fragment != null) {
                    // read fragment::onSearchButtonClicked
                    fragmentOnSearchButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnSearchButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnSearchButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnSearchButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onBackButtonClicked
                    fragmentOnBackButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnBackButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnBackButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnBackButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // 0x1b is the union of the aisle-count and group-name masks, so no view model reads happen
        // when only the fragment changed.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.aisleCount
                        viewmodelAisleCount = viewmodel.getAisleCount();
                    }
                    // Runs even when viewmodelAisleCount is null, so the earlier observer in slot
                    // 0 is dropped when the view model or its LiveData goes away.
                    updateLiveDataRegistration(0, viewmodelAisleCount);


                    if (viewmodelAisleCount != null) {
                        // read viewmodel.aisleCount.getValue()
                        viewmodelAisleCountGetValue = viewmodelAisleCount.getValue();
                    }

                        // safeUnbox turns a null count into 0. For example, a value of 3 picks the
                        // plural form for 3, passes 3 as the format argument and gives alpha 0.3f;
                        // a null or 0 value gives alpha 0f, so the label becomes fully
                        // transparent.
                        viewmodelAisleCountGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAisleCountGetValue);
                        aisleCountLabel.getResources().getQuantityString(R.plurals.control_aisle_count, viewmodelAisleCountGetValueSafeUnbox, viewmodelAisleCountGetValue);
                        // read aisleCountLabel.getResources().getQuantityString(R.plurals.control_aisle_count, viewmodel.aisleCount.getValue(), viewmodel.aisleCount.getValue())
                        aisleCountLabelQuantityString = aisleCountLabel.getResources().getQuantityString(R.plurals.control_aisle_count, viewmodelAisleCountGetValueSafeUnbox, viewmodelAisleCountGetValue);
                        // read viewmodel.aisleCount.getValue() > 0
                        viewmodelAisleCountInt0 = viewmodelAisleCountGetValueSafeUnbox > 0;
                    // Records in the local flags which branch of the alpha expression was taken:
                    // 0x40 for a positive count and 0x20 otherwise.
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewmodelAisleCountInt0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read viewmodel.aisleCount.getValue() > 0 ? 0.3f : 0f
                        viewmodelAisleCountInt0Float03fFloat0 = viewmodelAisleCountInt0 ? 0.3f : 0f;
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.groupName
                        viewmodelGroupName = viewmodel.getGroupName();
                    }
                    // Points slot 1 at the current group-name LiveData, replacing or dropping the
                    // earlier one, so that later value changes set bit 0x2.
                    updateLiveDataRegistration(1, viewmodelGroupName);


                    if (viewmodelGroupName != null) {
                        // read viewmodel.groupName.getValue()
                        viewmodelGroupNameGetValue = viewmodelGroupName.getValue();
                    }
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // Views are written only after all values are computed, and each block is gated by the
            // same mask as the values it uses.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aisleCountLabel, aisleCountLabelQuantityString);
            // View.setAlpha exists only from API 11, hence the SDK check.
            if(getBuildSdkInt() >= 11) {

                this.aisleCountLabel.setAlpha(viewmodelAisleCountInt0Float03fFloat0);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.backButton.setOnClickListener(fragmentOnBackButtonClickedAndroidViewViewOnClickListener);
            this.searchButton.setOnClickListener(fragmentOnSearchButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemGroupName, viewmodelGroupNameGetValue);
        }
    }

    /**
     * Forwards clicks to the fragment's onBackButtonClicked; setValue returns null for a null
     * fragment, so the caller gets no listener rather than one without a target.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ControlFragment value;

        public OnClickListenerImpl1 setValue(ControlFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBackButtonClicked(arg0);
        }
    }

    /**
     * Same pattern for the search button, forwarding to onSearchButtonClicked.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ControlFragment value;

        public OnClickListenerImpl setValue(ControlFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSearchButtonClicked(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.aisleCount
        flag 1 (0x2L): viewmodel.groupName
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewmodel.aisleCount.getValue() > 0 ? 0.3f : 0f
        flag 6 (0x40L): viewmodel.aisleCount.getValue() > 0 ? 0.3f : 0f
    flag mapping end*/
}
