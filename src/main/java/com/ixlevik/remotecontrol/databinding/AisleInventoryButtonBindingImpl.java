/*
 * Binds an aisle inventory button layout to six LiveData sources and a host view object. Two
 * cabinet names, two inventory names and two enabled flags drive the text and enabled state of a
 * left and a right group of views, and the host's left and right click handlers are wired to the
 * two cabinet buttons. Each setter registers its LiveData, sets a bit in mDirtyFlags and requests
 * a rebind, and LiveData changes arrive through onFieldChange and set the same bits.
 * executeBindings takes and clears the bits under the lock, reads only the sources whose bits are
 * set, and writes only the views those sources affect. The hint view's alpha depends on both
 * enabled flags, so it is recomputed when either one changes.
 */
package com.ixlevik.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;

public class AisleInventoryButtonBindingImpl extends AisleInventoryButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two background views carry ids but no bound expressions, so they are given fixed
        // slots 8 and 9 in the bindings array, after the root in slot 0 and the bound views in
        // slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftBackgroundView, 8);
        sViewsWithIds.put(R.id.rightBackgroundView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.ixlevik.remotecontrol.databinding.AisleInventoryButtonBindingImpl.OnClickListenerImpl mViewOnRightButtonClickedAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on first need and then kept, so each rebind only swaps the
     * host they forward to instead of allocating a new listener.
     */
    private com.ixlevik.remotecontrol.databinding.AisleInventoryButtonBindingImpl.OnClickListenerImpl1 mViewOnLeftButtonClickedAndroidViewViewOnClickListener;

    public AisleInventoryButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, one slot per view the binding knows, with the root
        // ConstraintLayout in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AisleInventoryButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 6 is the number of observed LiveData fields; local ids 0 to 5 are the slots
        // used by updateLiveDataRegistration and by the onFieldChange switch.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings has already located these views, so their tags are cleared before the root
        // is tagged with this binding.
        this.inventoryButtonHint.setTag(null);
        this.leftCabinetNameView.setTag(null);
        this.leftCabinetView.setTag(null);
        this.leftInventoryNameView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightCabinetNameView.setTag(null);
        this.rightCabinetView.setTag(null);
        this.rightInventoryNameView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is written once even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x80 is the invalidate-all bit, and every mask
                // tested in executeBindings includes 0x80, so this one bit rewrites every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value and derived bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id is routed to its typed setter; an unknown id returns false and
        // changes nothing, and an object of the wrong type fails at the cast.
        if (8 == variableId) {
            setLeftCabinetName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (10 == variableId) {
            setRightCabinetEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (7 == variableId) {
            setLeftCabinetEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (9 == variableId) {
            setLeftInventoryName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (11 == variableId) {
            setRightCabinetName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (15 == variableId) {
            setView((com.ixlevik.remotecontrol.view.AisleInventoryButton) variable);
        }
        else if (12 == variableId) {
            setRightInventoryName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeftCabinetName(@Nullable androidx.lifecycle.LiveData<java.lang.String> LeftCabinetName) {
        // Moves this binding's observer from the previous LiveData in slot 0 to the new one, so
        // later value changes come back through onFieldChange case 0.
        updateLiveDataRegistration(0, LeftCabinetName);
        this.mLeftCabinetName = LeftCabinetName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told first, then a rebind is scheduled; the views
        // themselves change only in executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setRightCabinetEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> RightCabinetEnabled) {
        updateLiveDataRegistration(1, RightCabinetEnabled);
        this.mRightCabinetEnabled = RightCabinetEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setLeftCabinetEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> LeftCabinetEnabled) {
        updateLiveDataRegistration(2, LeftCabinetEnabled);
        this.mLeftCabinetEnabled = LeftCabinetEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setLeftInventoryName(@Nullable androidx.lifecycle.LiveData<java.lang.String> LeftInventoryName) {
        updateLiveDataRegistration(3, LeftInventoryName);
        this.mLeftInventoryName = LeftInventoryName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setRightCabinetName(@Nullable androidx.lifecycle.LiveData<java.lang.String> RightCabinetName) {
        updateLiveDataRegistration(4, RightCabinetName);
        this.mRightCabinetName = RightCabinetName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setView(@Nullable com.ixlevik.remotecontrol.view.AisleInventoryButton View) {
        // The host is stored without any LiveData registration, so only calling this setter again
        // re-wires the click listeners through bit 0x40.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setRightInventoryName(@Nullable androidx.lifecycle.LiveData<java.lang.String> RightInventoryName) {
        updateLiveDataRegistration(5, RightInventoryName);
        this.mRightInventoryName = RightInventoryName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; each case marks the same
        // dirty bit its setter uses and returns true so a rebind follows, and any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftCabinetName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRightCabinetEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLeftCabinetEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLeftInventoryName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeRightCabinetName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeRightInventoryName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftCabinetName(androidx.lifecycle.LiveData<java.lang.String> LeftCabinetName, int fieldId) {
        // Only a field id of 0 marks the name dirty; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightCabinetEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> RightCabinetEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftCabinetEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LeftCabinetEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftInventoryName(androidx.lifecycle.LiveData<java.lang.String> LeftInventoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightCabinetName(androidx.lifecycle.LiveData<java.lang.String> RightCabinetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightInventoryName(androidx.lifecycle.LiveData<java.lang.String> RightInventoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a change that lands while
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once so the whole pass works on one consistent set of
        // sources even if a setter runs meanwhile.
        androidx.lifecycle.LiveData<java.lang.String> leftCabinetName = mLeftCabinetName;
        androidx.lifecycle.LiveData<java.lang.Boolean> rightCabinetEnabled = mRightCabinetEnabled;
        androidx.lifecycle.LiveData<java.lang.Boolean> leftCabinetEnabled = mLeftCabinetEnabled;
        androidx.lifecycle.LiveData<java.lang.String> leftInventoryName = mLeftInventoryName;
        androidx.lifecycle.LiveData<java.lang.String> rightCabinetName = mRightCabinetName;
        com.ixlevik.remotecontrol.view.AisleInventoryButton view = mView;
        androidx.lifecycle.LiveData<java.lang.String> rightInventoryName = mRightInventoryName;
        java.lang.Boolean rightCabinetEnabledGetValue = null;
        java.lang.String leftInventoryNameGetValue = null;
        java.lang.Boolean leftCabinetEnabledGetValue = null;
        java.lang.String leftCabinetNameGetValue = null;
        java.lang.String rightCabinetNameGetValue = null;
        boolean rightCabinetEnabledSafeUnbox = false;
        float inventoryButtonHintAlpha = 0;
        com.ixlevik.remotecontrol.databinding.AisleInventoryButtonBindingImpl.OnClickListenerImpl viewOnRightButtonClickedAndroidViewViewOnClickListener = null;
        com.ixlevik.remotecontrol.databinding.AisleInventoryButtonBindingImpl.OnClickListenerImpl1 viewOnLeftButtonClickedAndroidViewViewOnClickListener = null;
        java.lang.String rightInventoryNameGetValue = null;
        boolean leftOrRightCabinetEnabled = false;
        boolean leftCabinetEnabledSafeUnbox = false;

        // Each mask pairs a source's own bit with the invalidate-all bit 0x80, so a source is read
        // when it changed or when everything must be rebound.
        if ((dirtyFlags & 0x81L) != 0) {
            if (leftCabinetName != null) {
                // read leftCabinetName.getValue()
                leftCabinetNameGetValue = leftCabinetName.getValue();
            }
        }
        // A null LiveData or a null value both leave the Boolean null, and safeUnbox turns that
        // into false, so the right views are disabled.
        if ((dirtyFlags & 0x82L) != 0) {
            if (rightCabinetEnabled != null) {
                // read rightCabinetEnabled.getValue()
                rightCabinetEnabledGetValue = rightCabinetEnabled.getValue();
            }


            // read safeUnbox(rightCabinetEnabled.getValue())
            rightCabinetEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(rightCabinetEnabledGetValue);
        }
        // Mask 0x86 covers both enabled flags and invalidate-all, because the hint alpha needs
        // both flags even when only one changed.
        if ((dirtyFlags & 0x86L) != 0) {
            if (leftCabinetEnabled != null) {
                // read leftCabinetEnabled.getValue()
                leftCabinetEnabledGetValue = leftCabinetEnabled.getValue();
            }


            // read safeUnbox(leftCabinetEnabled.getValue())
            leftCabinetEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(leftCabinetEnabledGetValue);
            // When the left flag is false the right flag decides the hint, so bit 0x400 requests a
            // read of the right value below.
            if((dirtyFlags & 0x86L) != 0) {
                if(leftCabinetEnabledSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x88L) != 0) {
            if (leftInventoryName != null) {
                // read leftInventoryName.getValue()
                leftInventoryNameGetValue = leftInventoryName.getValue();
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {
            if (rightCabinetName != null) {
                // read rightCabinetName.getValue()
                rightCabinetNameGetValue = rightCabinetName.getValue();
            }
        }
        // Mask 0xc0 is the host bit or invalidate-all; with a null host both listener locals stay
        // null, and the buttons' listeners are cleared further down.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (view != null) {
                    // read (view)::onRightButtonClicked
                    viewOnRightButtonClickedAndroidViewViewOnClickListener = (((mViewOnRightButtonClickedAndroidViewViewOnClickListener == null) ? (mViewOnRightButtonClickedAndroidViewViewOnClickListener = new com.ixlevik.remotecontrol.databinding.AisleInventoryButtonBindingImpl.OnClickListenerImpl()) : mViewOnRightButtonClickedAndroidViewViewOnClickListener).setValue(view));
                    // read (view)::onLeftButtonClicked
                    viewOnLeftButtonClickedAndroidViewViewOnClickListener = (((mViewOnLeftButtonClickedAndroidViewViewOnClickListener == null) ? (mViewOnLeftButtonClickedAndroidViewViewOnClickListener = new com.ixlevik.remotecontrol.databinding.AisleInventoryButtonBindingImpl.OnClickListenerImpl1()) : mViewOnLeftButtonClickedAndroidViewViewOnClickListener).setValue(view));
                }
            }
        if ((dirtyFlags & 0xa0L) != 0) {
            if (rightInventoryName != null) {
                // read rightInventoryName.getValue()
                rightInventoryNameGetValue = rightInventoryName.getValue();
            }
        }
        // If only the left flag changed (dirty 0x4), the right value was not read above because
        // 0x4 & 0x82 is 0; for example left set to false adds 0x400, the right value true is read
        // here, and the hint gets 0.2f.
        if((dirtyFlags & 0x400L) != 0) {
                if (rightCabinetEnabled != null) {
                    // read rightCabinetEnabled.getValue()
                    rightCabinetEnabledGetValue = rightCabinetEnabled.getValue();
                }

            // read safeUnbox(rightCabinetEnabled.getValue())
            rightCabinetEnabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(rightCabinetEnabledGetValue);
        }
        // Short-circuits like an OR: a true left flag settles the result without using the right
        // flag.
        if((dirtyFlags & 0x86L) != 0) {



                if (leftCabinetEnabledSafeUnbox) {
                        leftOrRightCabinetEnabled = true;
                }
                else {
                        leftOrRightCabinetEnabled = rightCabinetEnabledSafeUnbox;
                }
            if((dirtyFlags & 0x86L) != 0) {
                if(leftOrRightCabinetEnabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // hint alpha is 0.2f while either cabinet is enabled, otherwise 0.1f
                if(leftOrRightCabinetEnabled) {
                    inventoryButtonHintAlpha = 0.2f;
                }
                else {
                    inventoryButtonHintAlpha = 0.1f;
                }
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // setAlpha is applied only on platform SDK levels that have it; on older levels the
            // hint keeps its layout alpha.
            if (getBuildSdkInt() >= 11) {

                this.inventoryButtonHint.setAlpha(inventoryButtonHintAlpha);
            }
        }
        // Mask 0x84 reacts only to the left flag, so a change of the right flag alone leaves the
        // left views' enabled state alone.
        if ((dirtyFlags & 0x84L) != 0) {

            this.leftCabinetNameView.setEnabled(leftCabinetEnabledSafeUnbox);
            this.leftCabinetView.setEnabled(leftCabinetEnabledSafeUnbox);
            this.leftInventoryNameView.setEnabled(leftCabinetEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftCabinetNameView, leftCabinetNameGetValue);
        }
        // Both cabinet buttons are re-wired together whenever the host changes, each to its own
        // side's handler.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.leftCabinetView.setOnClickListener(viewOnLeftButtonClickedAndroidViewViewOnClickListener);
            this.rightCabinetView.setOnClickListener(viewOnRightButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftInventoryNameView, leftInventoryNameGetValue);
        }
        // Uses the value unboxed at 284 or at 340; with mask 0x82 the right flag was read at 284
        // in this pass.
        if ((dirtyFlags & 0x82L) != 0) {

            this.rightCabinetNameView.setEnabled(rightCabinetEnabledSafeUnbox);
            this.rightCabinetView.setEnabled(rightCabinetEnabledSafeUnbox);
            this.rightInventoryNameView.setEnabled(rightCabinetEnabledSafeUnbox);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightCabinetNameView, rightCabinetNameGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightInventoryNameView, rightInventoryNameGetValue);
        }
    }
    /**
     * Forwards clicks on the right cabinet view to the host's onRightButtonClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.view.AisleInventoryButton value;
        public OnClickListenerImpl setValue(com.ixlevik.remotecontrol.view.AisleInventoryButton value) {
            this.value = value;
            // Returns null for a null host, so no listener is installed that would call through a
            // null reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRightButtonClicked(arg0); 
        }
    }
    /**
     * Forwards clicks on the left cabinet view to the host's onLeftButtonClicked, with the same
     * null rule in setValue.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.view.AisleInventoryButton value;
        public OnClickListenerImpl1 setValue(com.ixlevik.remotecontrol.view.AisleInventoryButton value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLeftButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftCabinetName
        flag 1 (0x2L): rightCabinetEnabled
        flag 2 (0x4L): leftCabinetEnabled
        flag 3 (0x8L): leftInventoryName
        flag 4 (0x10L): rightCabinetName
        flag 5 (0x20L): rightInventoryName
        flag 6 (0x40L): view
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): neither cabinet enabled
        flag 9 (0x200L): either cabinet enabled
        flag 10 (0x400L): leftCabinetEnabled is false
        flag 11 (0x800L): leftCabinetEnabled is true
    flag mapping end*/
}
