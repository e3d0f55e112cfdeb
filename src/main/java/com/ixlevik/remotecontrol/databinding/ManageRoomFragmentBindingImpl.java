/*
 * Connects the room-management layout to a ManageRoomViewModel and a ManageRoomFragment. Five
 * LiveData values (scanning, creating, has-systems, saving and room name) decide which buttons are
 * enabled, what the texts say and which views are shown, and the room-name field writes its edits
 * back into the view model. Each setter or LiveData change ORs a bit into mDirtyFlags under a lock
 * and requests a rebind. executeBindings later takes and clears those bits, reads only the values
 * whose bits are set, and updates only the views that depend on them. Bits 0x1 to 0x10 are
 * LiveData slots 0 to 4, 0x20 is the fragment, 0x40 the view model and 0x80 a full refresh.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevik.remotecontrol.R;

public class ManageRoomFragmentBindingImpl extends ManageRoomFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are looked up by id and placed at slots 8 to 10 of the
        // bindings array. The views with expressions fill slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.systemsRecyclerViewTopBarrier, 8);
        sViewsWithIds.put(R.id.systemsTitle, 9);
        sViewsWithIds.put(R.id.saveButtonTopBarrier, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnSaveButtonClickedAndroidViewViewOnClickListener;
    /**
     * Each click holder is created the first time a non-null fragment is bound and then reused;
     * later passes only swap its fragment reference.
     */
    private OnClickListenerImpl1 mFragmentOnDeleteButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentOnBackButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mFragmentOnRefreshSystemsButtonClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener roomNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when roomNameInput's text changes and pushes the text into viewmodel.roomName. It
        // does nothing when the view model or its LiveData is null. mViewmodel is read once into a
        // local, so a setViewmodel call made meanwhile cannot swap it partway through.
        @Override
        public void onChange() {
            // Inverse of viewmodel.roomName
            //         is viewmodel.roomName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(roomNameInput);
            // localize variables for thread safety
            // viewmodel
            com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel viewmodel = mViewmodel;
            // viewmodel.roomName
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRoomName = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelRoomName = viewmodel.getRoomName();

                boolean viewmodelRoomNameJavaLangObjectNull = false;

                viewmodelRoomNameJavaLangObjectNull = (viewmodelRoomName) != (null);
                if (viewmodelRoomNameJavaLangObjectNull) {

                    // This setValue makes the LiveData report a change, which sets dirty bit 0x10
                    // through onChangeViewmodelRoomName, so the field is bound again from the
                    // LiveData on the next pass.
                    viewmodelRoomName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills an 11-slot array with the layout's views, using sViewsWithIds for slots 8
     * to 10, and hands it to the private constructor.
     */
    public ManageRoomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ManageRoomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData slots. It matches ids 0 to 4 used with
        // updateLiveDataRegistration and the cases in onFieldChange. Array indexes map to the base
        // class's view fields in parameter order.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The bound views' tags are cleared once the views have been mapped into the array.
        this.backButton.setTag(null);
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshButton.setTag(null);
        this.roomNameInput.setTag(null);
        this.saveButton.setTag(null);
        this.systemsDesc.setTag(null);
        this.systemsRecyclerView.setTag(null);
        // setRootTag ties the root view to this binding. The field initializer sets mDirtyFlags to
        // all ones before this body runs, and invalidateAll then replaces that with 0x80 and
        // queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x80 instead of ORing it loses no pending work, because every group mask tested in
     * executeBindings includes 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings.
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
     * Variable id 3 goes to setFragment and id 16 to setViewmodel. Any other id returns false and
     * changes nothing. An object of the wrong type for a known id throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setFragment((com.ixlevik.remotecontrol.fragment.ManageRoomFragment) variable);
        }
        else if (16 == variableId) {
            setViewmodel((com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is only in the listener mask 0xa0, so a new fragment rebuilds the click listeners
     * and nothing else. Observers of property 3 are notified before the rebind is requested.
     */
    @Override
    public void setFragment(@Nullable com.ixlevik.remotecontrol.fragment.ManageRoomFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every LiveData group mask, so the next pass reads and registers all five
     * LiveData objects again from the new view model. A null view model leaves them unregistered,
     * and all the Booleans are treated as false.
     */
    @Override
    public void setViewmodel(@Nullable com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot id given to updateLiveDataRegistration, and this switch sends the
     * change to that slot's handler. An unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsScanning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsCreating((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelHasSystems((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsSaving((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelRoomName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the slot's bit (0x1 here) and returns true, which lets the base class
     * request a rebind. Any other fieldId leaves the flags unchanged.
     */
    private boolean onChangeViewmodelIsScanning(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsScanning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, bit 0x2. That bit reaches the delete button's visibility and the
     * save button's text.
     */
    private boolean onChangeViewmodelIsCreating(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsCreating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2, bit 0x4. That bit drives the visibility of systemsDesc and
     * systemsRecyclerView.
     */
    private boolean onChangeViewmodelHasSystems(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelHasSystems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3, bit 0x8. That bit affects the enabled state of the input and every
     * button, and the save button's text.
     */
    private boolean onChangeViewmodelIsSaving(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsSaving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 4, bit 0x10. That bit re-copies the room name into roomNameInput.
     */
    private boolean onChangeViewmodelRoomName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every derived value first and then applies it to the views, each guarded by the
     * group mask of the bits it depends on. Bits above 0x80 (0x400, 0x80000 and others) are only
     * set in the local copy, to route later steps within this same pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that arrives while the pass
        // runs sets new bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String systemsDescText = null;
        java.lang.String saveButtonText = null;
        java.lang.Boolean viewmodelIsScanningGetValue = null;
        java.lang.Boolean viewmodelIsCreatingGetValue = null;
        java.lang.Boolean viewmodelHasSystemsGetValue = null;
        java.lang.Boolean viewmodelIsSavingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelRoomName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsScanning = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsCreating = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelHasSystems = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsSaving = null;
        boolean isScanning = false;
        boolean notScanning = false;
        boolean isCreating = false;
        boolean hasSystems = false;
        boolean isSaving = false;
        boolean refreshButtonEnabled = false;
        boolean buttonsEnabled = false;
        int deleteButtonVisibility = 0;
        int systemsDescVisibility = 0;
        int systemsRecyclerViewVisibility = 0;
        com.ixlevik.remotecontrol.viewmodel.ManageRoomViewModel viewmodel = mViewmodel;
        com.ixlevik.remotecontrol.fragment.ManageRoomFragment fragment = mFragment;

        OnClickListenerImpl saveButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 deleteButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 backButtonAndroidViewViewOnClickListener = null;
        String	roomNameGet = null;
        OnClickListenerImpl3 refreshButtonAndroidViewViewOnClickListener = null;

        // Mask 0xc9 covers full refresh, view model, isSaving and isScanning. The refresh button
        // depends on both scanning and saving, so a change in saving alone also re-reads scanning
        // here.
        if ((dirtyFlags & 0xc9L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isScanning
                    viewmodelIsScanning = viewmodel.isScanning();
                }
                // Registers the current LiveData in slot 0 so later changes reach onFieldChange. A
                // null value leaves the slot unobserved.
                updateLiveDataRegistration(0, viewmodelIsScanning);

                if (viewmodelIsScanning != null) {
                    // read viewmodel.isScanning.get()
                    viewmodelIsScanningGetValue = viewmodelIsScanning.getValue();
                }

                // safeUnbox turns a null Boolean (no value yet, or no view model) into false.
                isScanning = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsScanningGetValue);
            // The description text depends only on scanning, hence the narrower mask 0xc1. For
            // example, isScanning true gives the loading string, and false or null gives the
            // none-found string.
            if((dirtyFlags & 0xc1L) != 0) {
                if(isScanning) {
                        dirtyFlags |= 0x8000L;
                    }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // read viewmodel.isScanning.get() ? resources.getString(R.string.manage_room_systems_loading) : resources.getString(R.string.manage_room_systems_none_found)
                systemsDescText = systemsDesc.getResources().getString((isScanning) ? (R.string.manage_room_systems_loading) : (R.string.manage_room_systems_none_found));
            }

            // read !viewmodel.isScanning.get()
            notScanning = !isScanning;
            // 0x80000 records "not scanning". Only in that case is isSaving read again at the
            // 0x80000 block to work out whether refresh is allowed.
            if(notScanning) {
                    dirtyFlags |= 0x80000L;
                }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        // Mask 0xc2 covers isCreating. When creating, the delete button is GONE; otherwise it is
        // VISIBLE.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isCreating
                    viewmodelIsCreating = viewmodel.isCreating();
                }
                updateLiveDataRegistration(1, viewmodelIsCreating);

                if (viewmodelIsCreating != null) {
                    // read viewmodel.isCreating.get()
                    viewmodelIsCreatingGetValue = viewmodelIsCreating.getValue();
                }

                isCreating = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCreatingGetValue);
            if((dirtyFlags & 0x400L) != 0) {
                if(isCreating) {
                        dirtyFlags |= 0x2000L;
                    }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if(isCreating) {
                        dirtyFlags |= 0x200000L;
                    }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            // read viewmodel.isCreating.get() ? View.GONE : View.VISIBLE
            deleteButtonVisibility = (isCreating) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // When hasSystems is true, the description is GONE and the list VISIBLE. When it is false
        // or null, the description is VISIBLE and the list GONE.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasSystems
                    viewmodelHasSystems = viewmodel.getHasSystems();
                }
                updateLiveDataRegistration(2, viewmodelHasSystems);

                if (viewmodelHasSystems != null) {
                    // read viewmodel.hasSystems.get()
                    viewmodelHasSystemsGetValue = viewmodelHasSystems.getValue();
                }

                hasSystems = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasSystemsGetValue);
            if((dirtyFlags & 0xc4L) != 0) {
                if(hasSystems) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                    }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }

            // read viewmodel.hasSystems.get() ? View.GONE : View.VISIBLE
            systemsDescVisibility = (hasSystems) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read viewmodel.hasSystems.get() ? View.VISIBLE : View.GONE
            systemsRecyclerViewVisibility = (hasSystems) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Mask 0xca also includes isCreating, because the save button's text depends on both
        // creating and saving.
        if ((dirtyFlags & 0xcaL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isSaving
                    viewmodelIsSaving = viewmodel.isSaving();
                }
                updateLiveDataRegistration(3, viewmodelIsSaving);

                if (viewmodelIsSaving != null) {
                    // read viewmodel.isSaving.get()
                    viewmodelIsSavingGetValue = viewmodelIsSaving.getValue();
                }

                isSaving = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsSavingGetValue);
            if((dirtyFlags & 0xcaL) != 0) {
                // 0x400 marks "not saving" for this pass and later gates choosing between the
                // create and save strings. 0x800 marks "saving".
                if(isSaving) {
                        dirtyFlags |= 0x800L;
                    }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // buttonsEnabled is copied here, before refreshButtonEnabled is changed further on, so
            // back, delete, input and save depend only on saving. For example, isSaving true gives
            // false for all four.
            if((dirtyFlags & 0xc8L) != 0) {
                    // read !viewmodel.isSaving.get()
                    refreshButtonEnabled = !isSaving;
                    buttonsEnabled = refreshButtonEnabled;
            }
        }
        // Mask 0xd0 covers a room name change, a new view model or a full refresh.
        if ((dirtyFlags & 0xd0L) != 0) {

            if (viewmodel != null) {
                // read viewmodel.roomName
                viewmodelRoomName = viewmodel.getRoomName();
            }
            updateLiveDataRegistration(4, viewmodelRoomName);

            if (viewmodelRoomName != null) {
                // read viewmodel.roomName.get()
                roomNameGet = viewmodelRoomName.getValue();
            }
        }

        // Only reached when not scanning. It re-reads isSaving so that refreshButtonEnabled
        // becomes !isSaving.
        if((dirtyFlags & 0x80000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isSaving
                    viewmodelIsSaving = viewmodel.isSaving();
                }
                updateLiveDataRegistration(3, viewmodelIsSaving);

                if (viewmodelIsSaving != null) {
                    // read viewmodel.isSaving.get()
                    viewmodelIsSavingGetValue = viewmodelIsSaving.getValue();
                }

                isSaving = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsSavingGetValue);
            if((dirtyFlags & 0xcaL) != 0) {
                if(isSaving) {
                        dirtyFlags |= 0x800L;
                    }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read !viewmodel.isSaving.get()
            refreshButtonEnabled = !isSaving;
        }
        // refreshing is only possible while not scanning
        if ((dirtyFlags & 0xc9L) == 0 || !notScanning) {
            refreshButtonEnabled = false;
        }
        // 0x400 is only set in this pass when isSaving is false. Then the text is the create
        // string if isCreating, otherwise the save string.
        if((dirtyFlags & 0x400L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isCreating
                    viewmodelIsCreating = viewmodel.isCreating();
                }
                updateLiveDataRegistration(1, viewmodelIsCreating);

                if (viewmodelIsCreating != null) {
                    // read viewmodel.isCreating.get()
                    viewmodelIsCreatingGetValue = viewmodelIsCreating.getValue();
                }

                isCreating = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsCreatingGetValue);
            if((dirtyFlags & 0x400L) != 0) {
                if(isCreating) {
                        dirtyFlags |= 0x2000L;
                    }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if(isCreating) {
                        dirtyFlags |= 0x200000L;
                    }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            // read viewmodel.isCreating ? SaveButton.getResources().getString(R.string.manage_room_create) : SaveButton.getResources().getString(R.string.manage_room_save)
            saveButtonText = ((isCreating) ? (saveButton.getResources().getString(R.string.manage_room_create)) : (saveButton.getResources().getString(R.string.manage_room_save)));
        }
        // While saving, the saving string replaces any create or save text chosen above. Otherwise
        // saveButtonText keeps that choice, or stays null if 0x400 was not reached.
        if((dirtyFlags & 0xcaL) != 0) {
            if(isSaving) {
                    // read SaveButton.getResources().getString(R.string.manage_room_saving)
                    saveButtonText = saveButton.getResources().getString(R.string.manage_room_saving);
            }
        }
        // With a null fragment, all four listeners stay null and are applied as null below, which
        // removes click handling.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (fragment != null) {
                    // read fragment::onSaveButtonClicked
                    saveButtonAndroidViewViewOnClickListener = (((mFragmentOnSaveButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnSaveButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnSaveButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onDeleteButtonClicked
                    deleteButtonAndroidViewViewOnClickListener = (((mFragmentOnDeleteButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnDeleteButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnDeleteButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onBackButtonClicked
                    backButtonAndroidViewViewOnClickListener = (((mFragmentOnBackButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnBackButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentOnBackButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::onRefreshSystemsButtonClicked
                    refreshButtonAndroidViewViewOnClickListener = (((mFragmentOnRefreshSystemsButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnRefreshSystemsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mFragmentOnRefreshSystemsButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // Applied under the same mask used to compute refreshButtonEnabled, so a stale false is
        // never written.
        if ((dirtyFlags & 0xc9L) != 0) {
            refreshButton.setEnabled(refreshButtonEnabled);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.backButton.setEnabled(buttonsEnabled);
            this.deleteButton.setEnabled(buttonsEnabled);
            this.roomNameInput.setEnabled(buttonsEnabled);
            this.saveButton.setEnabled(buttonsEnabled);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Whenever slot 4 or the view model changes, the field is set from the LiveData. Edits
            // go back through roomNameInputandroidTextAttrChanged, which closes the two-way loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roomNameInput, roomNameGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Installed only on a full refresh (0x80), so the inverse listener is attached once
            // and stays attached across later passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.roomNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, roomNameInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.backButton.setOnClickListener(backButtonAndroidViewViewOnClickListener);
            this.deleteButton.setOnClickListener(deleteButtonAndroidViewViewOnClickListener);
            this.refreshButton.setOnClickListener(refreshButtonAndroidViewViewOnClickListener);
            this.saveButton.setOnClickListener(saveButtonAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Uses the AnimatedVisibilityKt.setAnimatedVisibility helper instead of setVisibility
            // for the delete button.
            com.ixlevik.remotecontrol.ui.AnimatedVisibilityKt.setAnimatedVisibility(this.deleteButton, deleteButtonVisibility);
        }
        if ((dirtyFlags & 0xcaL) != 0) {

            // Uses the combined create, save or saving text computed above, under mask 0xca.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, saveButtonText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemsDesc, systemsDescText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The description and the list always get opposite visibilities from the same
            // hasSystems value.
            this.systemsDesc.setVisibility(systemsDescVisibility);
            this.systemsRecyclerView.setVisibility(systemsRecyclerViewVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.ManageRoomFragment value;
        /**
         * Returns null for a null fragment, so the caller installs no listener. Otherwise it
         * returns this same holder, which is reused when the fragment changes.
         */
        public OnClickListenerImpl setValue(com.ixlevik.remotecontrol.fragment.ManageRoomFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment. The holder is only installed when
            // setValue got a non-null fragment.
            this.value.onSaveButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.ManageRoomFragment value;
        /**
         * Same null-to-null rule as the save holder. This one is used for the delete button.
         */
        public OnClickListenerImpl1 setValue(com.ixlevik.remotecontrol.fragment.ManageRoomFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the fragment's delete handler.
            this.value.onDeleteButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.ManageRoomFragment value;
        /**
         * Same null-to-null rule. This one is used for the back button.
         */
        public OnClickListenerImpl2 setValue(com.ixlevik.remotecontrol.fragment.ManageRoomFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackButtonClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.ManageRoomFragment value;
        /**
         * Same null-to-null rule. This one is used for the refresh button, which is also disabled
         * while scanning or saving.
         */
        public OnClickListenerImpl3 setValue(com.ixlevik.remotecontrol.fragment.ManageRoomFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefreshSystemsButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
