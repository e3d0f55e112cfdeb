/*
 * Fills one search-result row from a SearchResultsAdapter.Item. setItem stores the item and raises
 * dirty bit 0x1, and invalidateAll raises 0x2; either bit makes executeBindings reread all seven
 * strings from the item and push them into the text views. A left and a right cabinet row are each
 * shown only when both their name and item strings are non-null. Each matches text is shown only
 * when it is non-null, and the aisle name is always written and never hidden. The dirty bits in
 * mDirtyFlags are shared between the setters and executeBindings, and every access to them
 * synchronizes on this binding.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevik.remotecontrol.R;

public class SearchResultItemBindingImpl extends SearchResultItemBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // forwardArrow is found by its id and placed in slot 10 of the bindings array, which the
        // constructor passes to the base class as the ImageView.
        sViewsWithIds.put(R.id.forwardArrow, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Container whose visibility follows the left cabinet check; mboundView3, 4 and 5 get the left
     * name, item and matches text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Visibility of this layout follows the right cabinet check, while the right name and item go
     * to cabinetRName and cabinetRItem.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Right matches text, hidden when that string is null.
     */
    @NonNull
    private final android.widget.TextView mboundView9;

    public SearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array (indices 0 to 10) with the root and every tagged or
        // id-mapped view, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: nothing in this layout is watched for changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, leaving the tag
        // free; the same is done for every bound view below.
        this.aisleName.setTag(null);
        this.cabinetRItem.setTag(null);
        this.cabinetRName.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the views show the current item state, which starts as
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 instead of ORing it in, so the initial all-ones
                // value is overwritten by the constructor's call; executeBindings treats 0x2 like
                // an item change because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change, since it
            // resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id used for item, matching notifyPropertyChanged(6) in setItem; any
        // other id is rejected with false and nothing changes.
        if (6 == variableId) {
            setItem((com.ixlevik.remotecontrol.adapter.SearchResultsAdapter.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixlevik.remotecontrol.adapter.SearchResultsAdapter.Item Item) {
        // The field is written before the dirty bit so the scheduled executeBindings sees the new
        // item; the views update later in that pass, not in this call.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that item changed, then schedules the rebind.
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
        // Takes and clears the flags under the lock, so a setItem during this pass sets a fresh
        // bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemLeftName = null;
        java.lang.String javaLangStringItemRightItem = null;
        // Read once so every value below comes from the same item even if setItem runs meanwhile.
        com.ixlevik.remotecontrol.adapter.SearchResultsAdapter.Item item = mItem;
        java.lang.String javaLangStringItemAisleName = null;
        java.lang.String javaLangStringItemRightMatches = null;
        java.lang.String javaLangStringItemRightName = null;
        java.lang.String javaLangStringItemLeftMatches = null;
        java.lang.String javaLangStringItemLeftItem = null;
        boolean itemRightNameNotNull = false;
        boolean itemLeftMatchesNotNull = false;
        boolean itemRightMatchesNotNull = false;
        boolean itemLeftNameNotNull = false;
        boolean itemRightItemNotNull = false;
        boolean itemLeftItemNotNull = false;
        boolean itemLeftNameItemLeftItemBooleanFalse = false;
        boolean itemRightNameItemRightItemBooleanFalse = false;
        int cabinetLMatchesViewVISIBLECabinetLMatchesViewGONE = 0;
        int cabinetRMatchesViewVISIBLECabinetRMatchesViewGONE = 0;
        int leftCabinetViewVISIBLELeftCabinetViewGONE = 0;
        int rightCabinetViewVISIBLERightCabinetViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item all seven strings stay null, so every text is set to null and
                // both cabinet rows and both matches views end up GONE.
                if (item != null) {
                    // read item.cabinetRItem
                    javaLangStringItemRightItem = item.getCabinetRItem();
                    // read item.cabinetRName
                    javaLangStringItemRightName = item.getCabinetRName();
                    // read item.aisleName
                    javaLangStringItemAisleName = item.getAisleName();
                    // read item.cabinetLMatches
                    javaLangStringItemLeftMatches = item.getCabinetLMatches();
                    // read item.cabinetLItem
                    javaLangStringItemLeftItem = item.getCabinetLItem();
                    // read item.cabinetRMatches
                    javaLangStringItemRightMatches = item.getCabinetRMatches();
                    // read item.cabinetLName
                    javaLangStringItemLeftName = item.getCabinetLName();
                }


                // read item.cabinetRName != null
                itemRightNameNotNull = (javaLangStringItemRightName) != (null);
                // read item.cabinetLMatches != null
                itemLeftMatchesNotNull = (javaLangStringItemLeftMatches) != (null);
                // read item.cabinetRMatches != null
                itemRightMatchesNotNull = (javaLangStringItemRightMatches) != (null);
                // read item.cabinetLName != null
                itemLeftNameNotNull = (javaLangStringItemLeftName) != (null);
            // Records the outcome of each name or matches null check as extra bits in the local
            // copy only; 0x800 (right name present) and 0x20 (left name present) decide below
            // whether the matching item string is checked.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRightNameNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLeftMatchesNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRightMatchesNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLeftNameNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.cabinetLMatches != null ? View.VISIBLE : View.GONE
                cabinetLMatchesViewVISIBLECabinetLMatchesViewGONE = (itemLeftMatchesNotNull) ? (View.VISIBLE) : (View.GONE);
                // read item.cabinetRMatches != null ? View.VISIBLE : View.GONE
                cabinetRMatchesViewVISIBLECabinetRMatchesViewGONE = (itemRightMatchesNotNull) ? (View.VISIBLE) : (View.GONE);
        }

        // Evaluated only when the right name is non-null, so with no name itemRightItemNotNull
        // stays false and the right row hides whatever cabinetRItem holds.
        if ((dirtyFlags & 0x800L) != 0) {
                // read item.cabinetRItem != null
                itemRightItemNotNull = (javaLangStringItemRightItem) != (null);
        }
        // Same short-circuit for the left side, driven by bit 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
                // read item.cabinetLItem != null
                itemLeftItemNotNull = (javaLangStringItemLeftItem) != (null);
        }

        // Example: cabinetLName "A3" with cabinetLItem null gives itemLeftNameNotNull true but
        // itemLeftItemNotNull false, so the left row is GONE; with cabinetLItem "Box" as well it
        // becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.cabinetLName != null ? item.cabinetLItem != null : false
                itemLeftNameItemLeftItemBooleanFalse = ((itemLeftNameNotNull) ? (itemLeftItemNotNull) : (false));
                // read item.cabinetRName != null ? item.cabinetRItem != null : false
                itemRightNameItemRightItemBooleanFalse = ((itemRightNameNotNull) ? (itemRightItemNotNull) : (false));
            // Like the earlier bits, these mark in the local flags which visibility branch was
            // taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemLeftNameItemLeftItemBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRightNameItemRightItemBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the left cabinet row is only shown when both its name and item are set
                leftCabinetViewVISIBLELeftCabinetViewGONE = (itemLeftNameItemLeftItemBooleanFalse) ? (View.VISIBLE) : (View.GONE);
                // the right cabinet row is only shown when both its name and item are set
                rightCabinetViewVISIBLERightCabinetViewGONE = (itemRightNameItemRightItemBooleanFalse) ? (View.VISIBLE) : (View.GONE);
        }
        // Every view is written in one pass whenever bit 0x1 or 0x2 was set; a matches view gets
        // its text even when it is being hidden, e.g. cabinetRMatches null sets mboundView9 to
        // null text and GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // aisleName is only ever given text, never a visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aisleName, javaLangStringItemAisleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabinetRItem, javaLangStringItemRightItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabinetRName, javaLangStringItemRightName);
            this.mboundView2.setVisibility(leftCabinetViewVISIBLELeftCabinetViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringItemLeftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringItemLeftItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringItemLeftMatches);
            this.mboundView5.setVisibility(cabinetLMatchesViewVISIBLECabinetLMatchesViewGONE);
            this.mboundView6.setVisibility(rightCabinetViewVISIBLERightCabinetViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, javaLangStringItemRightMatches);
            this.mboundView9.setVisibility(cabinetRMatchesViewVISIBLECabinetRMatchesViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
