/*
 * Binds an inventory bottom-sheet layout to an InventoryBottomSheetDialog and an
 * InventoryViewModel. Clicks on the close, edit-name and add-keyword buttons go to the dialog, and
 * six LiveData values of the view model drive texts, visibility, enabled state and alpha. Each
 * setter and each LiveData change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of those bits, clears them and recomputes only the view
 * properties whose inputs changed. Bits 0x1 to 0x20 are the six observed LiveData fields, 0x40 the
 * dialog, 0x80 the view model and 0x100 a full refresh, so every view-model mask includes 0x180
 * and the listener mask 0x140 includes 0x100.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;

public class InventoryBottomSheetDialogBindingImpl extends InventoryBottomSheetDialogBinding {

    /**
     * Both lookup tables are null because this layout has no included layouts and no extra views
     * mapped by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // view listener
    private InventoryBottomSheetDialogBindingImpl.OnClickListenerImpl mDialogOnCloseClickedAndroidViewViewOnClickListener;
    /**
     * These listener fields, with the one above, are created on first use in executeBindings and
     * then reused; each rebind only replaces the dialog they point at.
     */
    private InventoryBottomSheetDialogBindingImpl.OnClickListenerImpl1 mDialogOnEditNameClickedAndroidViewViewOnClickListener;
    private InventoryBottomSheetDialogBindingImpl.OnClickListenerImpl2 mDialogOnAddKeywordClickedAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Maps the root's views into an eight-slot array before delegating, so slots 0 to 7 hold the
     * root LinearLayout and the seven named views that the private constructor casts out of it.
     */
    public InventoryBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InventoryBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching the LiveData ids 0 to 5 handled
        // in onFieldChange; bindings[0] is the root and the others fill the base-class view fields
        // in the order shown.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that located each view during mapping, then tags the root so this
        // binding can later be found from it.
        this.addKeywordButton.setTag(null);
        this.cabinetNameText.setTag(null);
        this.closeButton.setTag(null);
        this.editInventoryNameButton.setTag(null);
        this.inventoryNameText.setTag(null);
        this.keywordsRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noKeywordsText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No other bit is needed because 0x100 alone passes every first-level mask in
        // executeBindings, so each view property is recomputed.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a LiveData change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the dialog and 16 the view model, the same ids the setters pass to
        // notifyPropertyChanged; for any other id nothing is stored and false is returned.
        if (2 == variableId) {
            setDialog((com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog) variable);
        }
        else if (16 == variableId) {
            setViewmodel((com.ixlevik.remotecontrol.viewmodel.InventoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog Dialog) {
        // Storing a dialog, null included, sets bit 0x40 so the next rebind rewires all three
        // click listeners.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.ixlevik.remotecontrol.viewmodel.InventoryViewModel Viewmodel) {
        // Bit 0x80 makes every view-model value be read again and every LiveData subscription be
        // registered again against the new view model's LiveData, or against null when the view
        // model is null.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings: 0
        // hasKeywords, 1 inventoryName, 2 canEditInventory, 3 hasInventoryName, 4 isSaving, 5
        // cabinetSideName; true reports that a dirty bit was marked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasKeywords((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelInventoryName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCanEditInventory((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelHasInventoryName((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsSaving((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelCabinetSideName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasKeywords(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasKeywords, int fieldId) {
        // Only fieldId 0 sets a bit; the handlers below repeat this pattern with bits 0x2 to 0x20
        // for local fields 1 to 5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelInventoryName(androidx.lifecycle.LiveData<java.lang.String> ViewmodelInventoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCanEditInventory(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelCanEditInventory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasInventoryName(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasInventoryName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSaving(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCabinetSideName(androidx.lifecycle.LiveData<java.lang.String> ViewmodelCabinetSideName, int fieldId) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being cleared with
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read into locals once, so the whole pass works on one dialog and one
        // view model.
        com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog dialog = mDialog;
        com.ixlevik.remotecontrol.viewmodel.InventoryViewModel viewmodel = mViewmodel;
        InventoryBottomSheetDialogBindingImpl.OnClickListenerImpl dialogOnCloseClickedAndroidViewViewOnClickListener = null;
        InventoryBottomSheetDialogBindingImpl.OnClickListenerImpl1 dialogOnEditNameClickedAndroidViewViewOnClickListener = null;
        InventoryBottomSheetDialogBindingImpl.OnClickListenerImpl2 dialogOnAddKeywordClickedAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasKeywords = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelInventoryName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelCanEditInventory = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasInventoryName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsSaving = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelCabinetSideName = null;
        // These defaults never reach a view when their block is skipped, because each view update
        // below is gated by the same mask as the block that computes its value.
        int keywordsVisibility = 0;
        int noKeywordsVisibility = 0;
        int editVisibility = 0;
        java.lang.String noKeywordsMessage = null;
        float viewmodelHasInventoryNameGetValueFloat04f = 0f;
        boolean noInventoryName = false;
        java.lang.String addKeywordText = null;
        boolean notSaving = false;
        java.lang.String cabinetSideNameViewmodelCabinetSideName = null;
        java.lang.String viewmodelInventoryNameGetValue = null;
        java.lang.String inventoryNameTextValue = null;

        // Rewires listeners on a dialog change or full refresh; with a null dialog the three
        // locals stay null and the buttons lose their listeners.
        if ((dirtyFlags & 0x140L) != 0) {
            if (dialog != null) {
                // read dialog::onCloseClicked
                if (mDialogOnCloseClickedAndroidViewViewOnClickListener == null) {
                    mDialogOnCloseClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the cached listener itself, now pointing at this dialog, so one
                // listener object per button is reused across rebinds.
                dialogOnCloseClickedAndroidViewViewOnClickListener = mDialogOnCloseClickedAndroidViewViewOnClickListener.setValue(dialog);
                // read dialog::onEditNameClicked
                if (mDialogOnEditNameClickedAndroidViewViewOnClickListener == null) {
                    mDialogOnEditNameClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                dialogOnEditNameClickedAndroidViewViewOnClickListener = mDialogOnEditNameClickedAndroidViewViewOnClickListener.setValue(dialog);
                // read dialog::onAddKeywordClicked
                if (mDialogOnAddKeywordClickedAndroidViewViewOnClickListener == null) {
                    mDialogOnAddKeywordClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                dialogOnAddKeywordClickedAndroidViewViewOnClickListener = mDialogOnAddKeywordClickedAndroidViewViewOnClickListener.setValue(dialog);
            }
        }
        // 0x1bf is every bit except the dialog bit 0x40, so any view-model input change enters
        // here; each inner block then tests its own LiveData bit together with 0x80 and 0x100.
        if ((dirtyFlags & 0x1bfL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasKeywords
                    viewmodelHasKeywords = viewmodel.getHasKeywords();
                }
                // Subscribes local field 0 to the current hasKeywords LiveData in place of any
                // earlier one, so its later changes return through onFieldChange as bit 0x1; a
                // null LiveData drops the subscription.
                updateLiveDataRegistration(0, viewmodelHasKeywords);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasKeywords.getValue())
                boolean hasKeywords = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasKeywords != null ? viewmodelHasKeywords.getValue() : null);
                // safeUnbox maps a null LiveData or value to false, so a missing view model shows
                // the no-keywords state; the list and the no-keywords text get opposite
                // visibilities, so exactly one of them is shown.
                if((dirtyFlags & 0x181L) != 0) {
                    if(hasKeywords) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasKeywords.getValue()) ? View.VISIBLE : View.GONE
                keywordsVisibility = hasKeywords ? View.VISIBLE : View.GONE;

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasKeywords.getValue())
                boolean noKeywords = !hasKeywords;
                if((dirtyFlags & 0x181L) != 0) {
                    if(noKeywords) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasKeywords.getValue()) ? View.VISIBLE : View.GONE
                noKeywordsVisibility = noKeywords ? View.VISIBLE : View.GONE;
            }
            // canEditInventory chooses between inventory_no_keywords_admin and
            // inventory_no_keywords_user and whether the add-keyword and edit-name buttons are
            // shown; null counts as false, giving the user message and hidden buttons.
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.canEditInventory
                    viewmodelCanEditInventory = viewmodel.getCanEditInventory();
                }
                updateLiveDataRegistration(2, viewmodelCanEditInventory);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.canEditInventory.getValue())
                boolean canEditInventory = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCanEditInventory != null ? viewmodelCanEditInventory.getValue() : null);
                if((dirtyFlags & 0x184L) != 0) {
                    if(canEditInventory) {
                            dirtyFlags |= 0x4000L;
                                                    dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                                                    dirtyFlags |= 0x80000L;
                    }
                }

               // read noKeywordsText.getResources().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.canEditInventory.getValue()) ? R.string.inventory_no_keywords_admin : R.string.inventory_no_keywords_user)
                noKeywordsMessage = noKeywordsText.getResources().getString(canEditInventory ? R.string.inventory_no_keywords_admin : R.string.inventory_no_keywords_user);

               // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.canEditInventory.getValue()) ? View.VISIBLE : View.GONE
                editVisibility = canEditInventory ? View.VISIBLE : View.GONE;
            }
            // Entered on a change of hasInventoryName (0x8) or inventoryName (0x2), since the name
            // text depends on both; the alpha depends only on 0x8, hence the narrower 0x188 test
            // below.
            if ((dirtyFlags & 0x18aL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasInventoryName
                    viewmodelHasInventoryName = viewmodel.getHasInventoryName();
                }
                updateLiveDataRegistration(3, viewmodelHasInventoryName);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasInventoryName.getValue())
                boolean hasInventoryName = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasInventoryName != null ? viewmodelHasInventoryName.getValue() : null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(hasInventoryName) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // Example: hasInventoryName false gives alpha 0.4 and the placeholder text; true
                // gives alpha 1.0 and the inventoryName value.
                if((dirtyFlags & 0x188L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasInventoryName.getValue()) ? 1.0f : 0.4f
                    viewmodelHasInventoryNameGetValueFloat04f = ((hasInventoryName) ? (1.0f) : (0.4f));
                }

               // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.hasInventoryName.getValue())
                noInventoryName = !hasInventoryName;
                // Example: a change of inventoryName alone sets 0x2, which passes 0x18a, so
                // hasInventoryName is read again; if it is true, 0x200000 is added to the local
                // copy here and the new name is read below.
                if ((dirtyFlags & 0x18aL) != 0) {
                    if(noInventoryName) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            }
            // notSaving is computed once here and shared by both buttons below; a null isSaving
            // counts as false, leaving them enabled.
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isSaving
                    viewmodelIsSaving = viewmodel.isSaving();
                }
                updateLiveDataRegistration(4, viewmodelIsSaving);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isSaving.getValue())
                boolean saving = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsSaving != null ? viewmodelIsSaving.getValue() : null);
                if((dirtyFlags & 0x190L) != 0) {
                    if(saving) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

               // read addKeywordButton.getResources().getString(androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isSaving.getValue()) ? R.string.inventory_saving : R.string.inventory_add_keyword)
                addKeywordText = addKeywordButton.getResources().getString(saving ? R.string.inventory_saving : R.string.inventory_add_keyword);

               // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isSaving.getValue())
                notSaving = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!saving));
            }
            // A null cabinetSideName LiveData or value leaves the cabinet text set to null.
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.cabinetSideName
                    viewmodelCabinetSideName = viewmodel.getCabinetSideName();
                }
                updateLiveDataRegistration(5, viewmodelCabinetSideName);

                if (viewmodelCabinetSideName != null) {
                    // read viewmodel.cabinetSideName.getValue()
                    cabinetSideNameViewmodelCabinetSideName = viewmodelCabinetSideName.getValue();
                }
            }
        }
        // the inventory name is only observed while the view model reports that one is set
        if ((dirtyFlags & 0x200000L) != 0) {

            if (viewmodel != null) {
                // read viewmodel.inventoryName
                viewmodelInventoryName = viewmodel.getInventoryName();
            }
            updateLiveDataRegistration(1, viewmodelInventoryName);

            if (viewmodelInventoryName != null) {
                // read viewmodel.inventoryName.getValue()
                viewmodelInventoryNameGetValue = viewmodelInventoryName.getValue();
            }
        }
        // The text is the placeholder resource when no name is set; otherwise it is the name read
        // above, which is null if that LiveData holds no value.
        if ((dirtyFlags & 0x18aL) != 0) {

                // read !hasInventoryName ? inventoryNameText.getResources().getString(R.string.inventory_name_placeholder) : viewmodel.inventoryName.getValue()
                inventoryNameTextValue = ((noInventoryName? inventoryNameText.getResources().getString(R.string.inventory_name_placeholder): viewmodelInventoryNameGetValue));
        }
        // Example: isSaving turning true sets bit 0x10, which passes 0x190, so the add-keyword
        // button shows the inventory_saving text and both buttons stay disabled until a false
        // value arrives.
        if ((dirtyFlags & 0x190L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addKeywordButton, addKeywordText);
            this.addKeywordButton.setEnabled(notSaving);
            this.editInventoryNameButton.setEnabled(notSaving);
        }
        // The two edit buttons share one visibility, so when canEditInventory is false or null
        // neither is shown; the message under an empty list switches on the same flag.
        if ((dirtyFlags & 0x184L) != 0) {

            this.addKeywordButton.setVisibility(editVisibility);
            this.editInventoryNameButton.setVisibility(editVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noKeywordsText, noKeywordsMessage);
        }
        // Listeners are set even when null, which clears any earlier listener once the dialog is
        // set to null.
        if ((dirtyFlags & 0x140L) != 0) {

            this.addKeywordButton.setOnClickListener(dialogOnAddKeywordClickedAndroidViewViewOnClickListener);
            this.closeButton.setOnClickListener(dialogOnCloseClickedAndroidViewViewOnClickListener);
            this.editInventoryNameButton.setOnClickListener(dialogOnEditNameClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cabinetNameText, cabinetSideNameViewmodelCabinetSideName);
        }
        if ((dirtyFlags & 0x18aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inventoryNameText, inventoryNameTextValue);
        }
        // setAlpha exists only from API 11, hence the build check; below that level the text keeps
        // its current alpha.
        if ((dirtyFlags & 0x188L) != 0 && getBuildSdkInt() >= 11) {

            this.inventoryNameText.setAlpha(viewmodelHasInventoryNameGetValueFloat04f);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.keywordsRecyclerView.setVisibility(keywordsVisibility);
            this.noKeywordsText.setVisibility(noKeywordsVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog value;
        /**
         * Returns null for a null dialog, so the button gets no listener rather than one with no
         * dialog to call.
         */
        public OnClickListenerImpl2 setValue(com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings attaches this listener only after
            // setValue returned it for a non-null dialog.
            this.value.onAddKeywordClicked(arg0);
        }
    }
    /**
     * Same pattern as the class above, forwarding close clicks to onCloseClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog value;
        public OnClickListenerImpl setValue(com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClicked(arg0);
        }
    }
    /**
     * Same pattern, forwarding edit-name clicks to onEditNameClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog value;
        public OnClickListenerImpl1 setValue(com.ixlevik.remotecontrol.dialog.InventoryBottomSheetDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEditNameClicked(arg0);
        }
    }
}
