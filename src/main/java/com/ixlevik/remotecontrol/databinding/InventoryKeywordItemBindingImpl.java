/*
 * Binds one keyword row to an InventoryKeywordItemsAdapter.Item: the item's keyword fills the
 * row's text view, and its enabled and editable flags control the edit and delete buttons. The
 * item is read once per rebind, and no LiveData or observable fields are watched, so the row
 * changes only when setItem is called again or the binding is invalidated. Bit 0x1 marks a new
 * item and 0x2 a full refresh, and both lead into the same single update block.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;

public class InventoryKeywordItemBindingImpl extends InventoryKeywordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry ids but receive no bound value go after the bound ones: backgroundView in
     * slot 4 and buttonsLayout in slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backgroundView, 4);
        sViewsWithIds.put(R.id.buttonsLayout, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public InventoryKeywordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, text view, edit button, delete button, then the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InventoryKeywordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 6 is accepted, the same id setItem passes to notifyPropertyChanged; any
        // other id returns false.
        if (6 == variableId) {
            setItem((com.ixlevik.remotecontrol.adapter.InventoryKeywordItemsAdapter.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ixlevik.remotecontrol.adapter.InventoryKeywordItemsAdapter.Item Item) {
        // A null item is accepted and shows as an empty row with hidden buttons, as
        // executeBindings handles below.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock, so an item set during this pass
        // schedules a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemEnabled = false;
        java.lang.String itemKeyword = null;
        boolean itemEditable = false;
        int itemEditableViewVISIBLEViewGONE = 0;
        com.ixlevik.remotecontrol.adapter.InventoryKeywordItemsAdapter.Item item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stand: keyword null, enabled false and editable
                // false, so the text is cleared and both buttons are disabled and GONE.
                if (item != null) {
                    // read item.enabled
                    itemEnabled = item.isEnabled();
                    // read item.keyword
                    itemKeyword = item.getKeyword();
                    // read item.editable
                    itemEditable = item.isEditable();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemEditable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.editable ? View.VISIBLE : View.GONE
                itemEditableViewVISIBLEViewGONE = itemEditable ? View.VISIBLE : View.GONE;
        }
        // Both buttons share one enabled flag and one visibility, so they are always shown or
        // hidden together; for example, an item with editable true and enabled false shows both
        // buttons but disabled.
        if ((dirtyFlags & 0x3L) != 0) {

            this.deleteButton.setEnabled(itemEnabled);
            this.deleteButton.setVisibility(itemEditableViewVISIBLEViewGONE);
            this.editButton.setEnabled(itemEnabled);
            this.editButton.setVisibility(itemEditableViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemKeyword);
        }
    }
}
