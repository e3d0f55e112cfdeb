/*
 * Drives a system row with three parts: a title text, a check box that mirrors a selected flag,
 * and a selectable flag. The selectable flag controls whether the row is clickable and whether its
 * content is drawn at full or 0.4 opacity. Each setter stores its value, sets its own bit in
 * mDirtyFlags (0x1 selected, 0x2 selectable, 0x4 title, with 0x8 for invalidateAll) and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose own bit or the full-refresh bit is set.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ManageRoomSystemItemBindingImpl extends ManageRoomSystemItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Every bit is set at the start, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public ManageRoomSystemItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ManageRoomSystemItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.selectedCheckBox.setTag(null);
        this.systemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside each of the masks 0x9, 0xa and 0xc, so a full refresh updates every
            // view.
            mDirtyFlags = 0x8L;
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

    /**
     * Ids 5, 4 and 14 match those the three setters pass to notifyPropertyChanged; any other id
     * returns false, and a value of the wrong type makes the cast throw.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setIsSelectable((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setIsSelected(@Nullable Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setIsSelectable(@Nullable Boolean isSelectable) {
        this.mIsSelectable = isSelectable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setTitle(@Nullable java.lang.CharSequence title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps a setter that runs during this pass from being lost,
            // because its bit schedules another pass.
            mDirtyFlags = 0;
        }
        // dirty flag local variables
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Boolean isSelectable = mIsSelectable;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelectable = false;
        float isSelectableMboundView10 = 0;
        java.lang.CharSequence title = mTitle;

        // safeUnbox turns a null Boolean into false, so a null isSelected leaves the box
        // unchecked.
        if ((dirtyFlags & 0x9L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
            androidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        // A null or false isSelectable makes the row not clickable and draws its content at alpha
        // 0.4; true gives alpha 1.0.
        if ((dirtyFlags & 0xaL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isSelectable)
            androidxDatabindingViewDataBindingSafeUnboxIsSelectable = androidx.databinding.ViewDataBinding.safeUnbox(isSelectable);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelectable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelectable) ? 1.0f : 0.4f
                isSelectableMboundView10 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelectable) ? (1.0f) : (0.4f));
        }

        // Clickability is set on the outer frame but alpha on the inner layout; the SDK check
        // skips setAlpha below API 11, where View lacks that method.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setClickable(androidxDatabindingViewDataBindingSafeUnboxIsSelectable);
            if (this.getBuildSdkInt() >= 11) {
                mboundView1.setAlpha(isSelectableMboundView10);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectedCheckBox, androidxDatabindingViewDataBindingSafeUnboxIsSelected);
        }
        // Each view is written independently, so setTitle alone sets only 0x4 and just this branch
        // runs, leaving the check box and alpha as they were.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemTitle, title);
        }
    }
}
