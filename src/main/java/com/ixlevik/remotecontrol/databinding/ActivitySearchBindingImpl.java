/*
 * Binds the search screen layout to a search activity and a search view model, keeping visibility,
 * text and the close button's click handler in step with three observed LiveData values. Setters
 * and LiveData change callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, then recomputes only the view
 * properties whose inputs changed. Bits 0x1, 0x2 and 0x4 mark the hasSearched, searchResultsCount
 * and tabIndex LiveData, 0x8 the activity, 0x10 the view model and 0x20 a full refresh. The
 * LiveData are registered as local fields 0 to 2, so onFieldChange can map each change back to its
 * bit.
 */
package com.ixlevik.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.BR;
import com.ixlevik.remotecontrol.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to resolve from nested layout
     * files.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression sit after the bound views: pageTitle in slot
     * 8 and typeSegment in slot 9 of the ten-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pageTitle, 8);
        sViewsWithIds.put(R.id.typeSegment, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mCloseButtonListener;

    /**
     * Maps the inflated tree into a ten-element array, slots 0 to 9, and hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching LiveData registrations 0, 1 and
        // 2 in executeBindings.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (com.ixlevik.remotecontrol.view.SearchBar) bindings[2]
            , (com.ixlevik.remotecontrol.view.SearchBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.ixlevik.remotecontrol.view.SegmentedBar) bindings[9]
            );
        // Tags on bound views are cleared once mapping is done. setRootTag then links the root
        // back to this binding, and invalidateAll schedules the first full bind.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resultsCountLabel.setTag(null);
        this.searchBarAisle.setTag(null);
        this.searchBarInventory.setTag(null);
        this.searchHintLabel.setTag(null);
        this.searchNoResultsLabel.setTag(null);
        this.searchRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The dirty bits are replaced with 0x20, not ORed. Every input mask tested in
            // executeBindings includes 0x20, so the next pass recomputes every view property.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any dirty bit still set counts as pending, including changes that executeBindings has not
     * yet consumed.
     */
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
     * Routes a variable by its numeric id: 1 sets the activity and 16 the view model. Any other id
     * is not stored and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((com.ixlevik.remotecontrol.activity.SearchActivity) variable);
        }
        else if (16 == variableId) {
            setViewmodel((com.ixlevik.remotecontrol.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.ixlevik.remotecontrol.activity.SearchActivity Activity) {
        // Setting bit 0x8 makes the next pass reattach the close button listener. A null activity
        // leaves the button with no click listener.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.ixlevik.remotecontrol.viewmodel.SearchViewModel Viewmodel) {
        // Setting bit 0x10 makes the next pass re-read all three LiveData from the new view model
        // and move the observer registrations onto them.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 is hasSearched, 1 is
        // searchResultsCount and 2 is tabIndex. An unknown index returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasSearched((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelSearchResultsCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewmodelTabIndex((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasSearched(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasSearched, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1. Returning true tells the caller a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSearchResultsCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelSearchResultsCount, int fieldId) {
        // Same rule for the count, on bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTabIndex(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelTabIndex, int fieldId) {
        // Same rule for the tab index, on bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The dirty bits are copied and zeroed under the lock, so a setter that runs during this
        // pass queues a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevik.remotecontrol.activity.SearchActivity activity = mActivity;
        com.ixlevik.remotecontrol.viewmodel.SearchViewModel viewmodel = mViewmodel;
        OnClickListenerImpl closeButtonClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasSearched = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelTabIndex = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelSearchResultsCount = null;
        java.lang.Integer viewmodelSearchResultsCountGetValue = null;
        boolean viewmodelHasSearchedValue = false;
        int viewmodelTabIndexValue = 0;
        boolean tabIndexIsAisle = false;
        boolean tabIndexIsInventory = false;
        boolean noResults = true;
        java.lang.String resultsCountText = null;
        java.lang.String searchHintText = null;
        int searchHintLabelVisibility = 0;
        int searchResultsVisibility = 0;
        int searchBarAisleVisibility = 0;
        int searchBarInventoryVisibility = 0;
        int searchNoResultsLabelVisibility = 0;

        // Mask 0x28 means the activity changed or a full refresh is due. The single listener
        // object is reused and just pointed at the new activity.
        if ((dirtyFlags & 0x28L) != 0) {
                if (activity != null) {
                    // read activity::onCloseButtonClicked
                    if (mCloseButtonListener == null) {
                        mCloseButtonListener = new OnClickListenerImpl();
                    }
                    closeButtonClickListener = mCloseButtonListener.setValue(activity);
                }
        }
        // Mask 0x37 gathers every view-model input plus full refresh. Each inner block re-reads
        // its LiveData only when its own bit, the view model bit or 0x20 is set.
        if (((dirtyFlags & 0x37L) != 0)) {


            if (((dirtyFlags & 0x33L) != 0)) {
                    if (viewmodel != null) {
                        // read viewmodel.hasSearched
                        viewmodelHasSearched = viewmodel.getHasSearched();
                    }
                    // Registering a null LiveData here still drops the observer from whatever
                    // LiveData slot 0 held before.
                    updateLiveDataRegistration(0, viewmodelHasSearched);


                    // read safeUnbox(viewmodel.hasSearched.getValue())
                    viewmodelHasSearchedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasSearched != null ? viewmodelHasSearched.getValue() : null);
                // safeUnbox turns a missing or null value into false. The bits ORed below record
                // which arm was taken. 0x800, set when hasSearched is true, is the bit that later
                // gates the empty-results check.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelHasSearchedValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x33L) != 0) {
                    if(viewmodelHasSearchedValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Before a search the hint is visible and the count label and list are gone. After
                // a search it is the reverse.
                if((dirtyFlags & 0x31L) != 0) {

                        // read (viewmodel.hasSearched.getValue()) ? (View.GONE) : (View.VISIBLE)
                        searchHintLabelVisibility = ((viewmodelHasSearchedValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read (viewmodel.hasSearched.getValue()) ? (View.VISIBLE) : (View.GONE)
                        searchResultsVisibility = ((viewmodelHasSearchedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if (((dirtyFlags & 0x32L) != 0)) {
                    if (viewmodel != null) {
                        // read viewmodel.searchResultsCount
                        viewmodelSearchResultsCount = viewmodel.getSearchResultsCount();
                    }
                    // This is the slot 1 observer. The raw Integer is kept so the plural text can
                    // use it as its format argument.
                    updateLiveDataRegistration(1, viewmodelSearchResultsCount);


                    // getQuantityString picks the plural form from the unboxed count and formats
                    // the Integer into it. For example, a value of 3 selects the form for 3 and
                    // prints 3. A null value selects the form for 0 and passes null to the format.
                    if (viewmodelSearchResultsCount != null) {
                        // read viewmodel.searchResultsCount.getValue()
                        viewmodelSearchResultsCountGetValue = viewmodelSearchResultsCount.getValue();
                    }

                        // read resultsCountLabel.getResources().getQuantityString(R.plurals.search_results_count, safeUnbox(viewmodel.searchResultsCount.getValue()), viewmodel.searchResultsCount.getValue())
                        resultsCountText = resultsCountLabel.getResources().getQuantityString(R.plurals.search_results_count, androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSearchResultsCountGetValue), viewmodelSearchResultsCountGetValue);
                }
            // Tab index 1 shows the aisle bar and the aisle hint, and 0 shows the inventory bar
            // and the inventory hint. Any other value, such as 2, hides both bars and still uses
            // the inventory hint. A null value unboxes to 0.
            if (((dirtyFlags & 0x34L) != 0)) {
                    if (viewmodel != null) {
                        // read viewmodel.tabIndex
                        viewmodelTabIndex = viewmodel.getTabIndex();
                    }
                    updateLiveDataRegistration(2, viewmodelTabIndex);


                    // read safeUnbox(viewmodel.tabIndex.getValue())
                    viewmodelTabIndexValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelTabIndex != null ? viewmodelTabIndex.getValue() : null);
                    // read viewmodel.tabIndex.getValue() == 1
                    tabIndexIsAisle = viewmodelTabIndexValue == 1;
                    // read viewmodel.tabIndex.getValue() == 0
                    tabIndexIsInventory = viewmodelTabIndexValue == 0;
                // These bits only record which tab arm was chosen in this pass.
                if((dirtyFlags & 0x34L) != 0) {
                    if(tabIndexIsAisle) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(tabIndexIsInventory) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                        // read (viewmodel.tabIndex.getValue() == 1) ? search_hint_text_aisle : search_hint_text_inventory
                        searchHintText = ((tabIndexIsAisle) ? (searchHintLabel.getResources().getString(R.string.search_hint_text_aisle)) : (searchHintLabel.getResources().getString(R.string.search_hint_text_inventory)));
                        // read (viewmodel.tabIndex.getValue() == 1) ? (View.VISIBLE) : (View.GONE)
                        searchBarAisleVisibility = ((tabIndexIsAisle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (viewmodel.tabIndex.getValue() == 0) ? (View.VISIBLE) : (View.GONE)
                        searchBarInventoryVisibility = ((tabIndexIsInventory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs only when hasSearched was true in this pass. The count is re-read from the
        // LiveData, falling back to the value read earlier, and any nonzero count clears
        // noResults. Without 0x800, noResults becomes false.
        if (((dirtyFlags & 0x800L) != 0)) {
                if (viewmodel != null) {
                    // read viewmodel.searchResultsCount
                    viewmodelSearchResultsCount = viewmodel.getSearchResultsCount();
                }
                updateLiveDataRegistration(1, viewmodelSearchResultsCount);

                // read safeUnbox(viewmodel.searchResultsCount.getValue()) == 0
                if (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSearchResultsCount != null ? viewmodelSearchResultsCount.getValue() : viewmodelSearchResultsCountGetValue) != 0) {
                    noResults = false;
                }
        }
        else {
                noResults = false;
        }
        // Example: hasSearched true with count 0 keeps noResults true, so the label shows. A count
        // of 5, or hasSearched false, hides it.
        if (((dirtyFlags & 0x33L) != 0)) {
                // the empty-result label is only shown after a search
                if (!viewmodelHasSearchedValue) {
                    noResults = false;
                }
                if((dirtyFlags & 0x33L) != 0) {
                    if(noResults) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read (viewmodel.hasSearched.getValue() && viewmodel.searchResultsCount.getValue() == 0) ? (View.VISIBLE) : (View.GONE)
                searchNoResultsLabelVisibility = ((noResults) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view write is guarded by the same mask that produced its value, so views whose
        // inputs did not change keep their current properties.
        if (((dirtyFlags & 0x28L) != 0)) {
            this.closeButton.setOnClickListener(closeButtonClickListener);
        }
        if (((dirtyFlags & 0x32L) != 0)) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultsCountLabel, resultsCountText);
        }
        // The count label and the list share one visibility value, and the hint label takes the
        // opposite one.
        if (((dirtyFlags & 0x31L) != 0)) {
            this.resultsCountLabel.setVisibility(searchResultsVisibility);
            this.searchHintLabel.setVisibility(searchHintLabelVisibility);
            this.searchRecyclerView.setVisibility(searchResultsVisibility);
        }
        if (((dirtyFlags & 0x34L) != 0)) {
            this.searchBarAisle.setVisibility(searchBarAisleVisibility);
            this.searchBarInventory.setVisibility(searchBarInventoryVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHintLabel, searchHintText);
        }
        if (((dirtyFlags & 0x33L) != 0)) {
            this.searchNoResultsLabel.setVisibility(searchNoResultsLabelVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the activity that clicks are forwarded to. It is replaced on each pass where bit
         * 0x8 or 0x20 is set.
         */
        private com.ixlevik.remotecontrol.activity.SearchActivity value;
        /**
         * Returning null for a null activity lets the binding clear the button's listener rather
         * than install one whose target is null.
         */
        public OnClickListenerImpl setValue(com.ixlevik.remotecontrol.activity.SearchActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
