/*
 * Keeps the rooms screen's views in step with a RoomsViewModel and a RoomsFragment by tracking
 * what changed in one bit field, mDirtyFlags, and recomputing only the affected outputs in
 * executeBindings. The two setters and the three LiveData change callbacks set low bits under a
 * lock and schedule a rebind. executeBindings takes a snapshot of those bits, reads showRooms,
 * isScanning and isInitializing, and derives view visibilities and the refresh button's enabled
 * state from them; it also points both click listeners at the fragment. Bits 0x1, 0x2 and 0x4 mark
 * the three LiveData values, 0x8 the fragment, 0x10 the viewmodel and 0x20 a full invalidation.
 */
package com.ixlevik.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.fragment.RoomsFragment;
import com.ixlevik.remotecontrol.ui.AnimatedVisibilityKt;
import com.ixlevik.remotecontrol.viewmodel.RoomsViewModel;

public class RoomsFragmentBindingImpl extends RoomsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two barriers are found by resource id and placed in binding slots 11 and 12, after
        // slots 0 to 10, which the constructor casts to the other views; that is why mapBindings
        // is told to expect 13 slots.
        sViewsWithIds.put(R.id.roomsRecyclerViewTopBarrier, 11);
        sViewsWithIds.put(R.id.settingsButtonTopBarrier, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.view.View mboundView9;
    // variables
    private OnClickListenerImpl mFragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on the first pass that sees a non-null fragment and reused
     * after that; setValue only swaps the fragment they forward to.
     */
    private OnClickListenerImpl1 mFragmentOnSettingsButtonClickedAndroidViewViewOnClickListener;

    public RoomsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RoomsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields, matching local ids 0, 1 and 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared on each view taken from a slot, including the inherited public views
        // below; the barriers are skipped because they were located by id.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.pageTitle.setTag(null);
        this.refreshButton.setTag(null);
        this.roomsRecyclerView.setTag(null);
        this.scanningImage.setTag(null);
        this.settingsButton.setTag(null);
        // setRootTag records this binding on root so later lookups on that view can find it.
        setRootTag(root);
        // Replaces the field's all-ones start value with 0x20 and schedules the first full binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 is in each of the masks 0x28, 0x31, 0x32, 0x33 and
                // 0x37, so this bit alone forces every output to be recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it was set by a setter or a LiveData change
            // that no pass has processed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 16 are the same ids the setters pass to notifyPropertyChanged; any other id
        // leaves both variables untouched and returns false.
        if (3 == variableId) {
            setFragment((com.ixlevik.remotecontrol.fragment.RoomsFragment) variable);
        }
        else if (16 == variableId) {
            setViewmodel((com.ixlevik.remotecontrol.viewmodel.RoomsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixlevik.remotecontrol.fragment.RoomsFragment Fragment) {
        // The field is written before the bit is set, so a pass that starts after the lock is
        // released already sees the new fragment.
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x8 is tested only through the 0x28 mask, so a new fragment rebinds just the three
            // click listeners and no visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row share one pass.
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.ixlevik.remotecontrol.viewmodel.RoomsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in every visibility mask and not in 0x28, so a new viewmodel recomputes all
            // visibilities and re-registers its LiveData but leaves the listeners alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id each LiveData was registered under in executeBindings: 0 for
        // showRooms, 1 for isScanning, 2 for isInitializing; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowRooms((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsScanning((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsInitializing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowRooms(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelShowRooms, int fieldId) {
        // Only fieldId 0 sets the bit; returning true asks the base class to rebind, while false
        // leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in 0x31, 0x33 and 0x37, so a showRooms change touches the five
                    // showRooms views, the scanning views and the two 0x37 views, but not the
                    // refresh button's enabled state.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsScanning(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsScanning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in 0x32, 0x33 and 0x37 but not 0x31, so a scanning change updates the
                    // refresh button's enabled state and the scanning views, and recomputes the
                    // 0x37 views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsInitializing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsInitializing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 appears only in 0x37, so isInitializing can affect only mboundView1 and
                    // settingsButton.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost. Bits from 0x40
            // upward are added only to this local copy, to record which branch each condition
            // took.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one fragment and one
        // viewmodel.
        RoomsFragment fragment = mFragment;
        RoomsViewModel viewmodel = mViewmodel;
        // Each derived value starts at its false, null or zero default; a value whose mask is not
        // dirty keeps that default, and the view that would use it is not updated in that pass.
        OnClickListenerImpl fragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentOnSettingsButtonClickedAndroidViewViewOnClickListener = null;
        LiveData<Boolean> viewmodelShowRooms = null;
        Boolean viewmodelShowRoomsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRooms = false;
        int viewmodelShowRoomsViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewmodelIsScanning = null;
        Boolean viewmodelIsScanningGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsScanning = false;
        boolean viewmodelNotScanning = false;
        LiveData<Boolean> viewmodelIsInitializing = null;
        Boolean viewmodelIsInitializingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsInitializing = false;
        boolean initializingOrScanning = false;
        boolean scanningWithoutRooms = false;
        boolean initializingOrScanningOrShowRooms = false;
        int initializingOrScanningOrShowRoomsViewGONEViewVISIBLE = 0;
        int scanningWithoutRoomsViewVISIBLEViewGONE = 0;
        boolean initializingOrScanningWithoutRooms = false;
        int initializingOrScanningWithoutRoomsViewGONEViewVISIBLE = 0;

        // With a null fragment both listeners stay null, and the views below are given null
        // listeners, which removes any earlier ones.
        if ((dirtyFlags & 0x28L) != 0) {
            if (fragment != null) {
                // read fragment::onRefreshRoomsButtonClicked
                fragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
                // read fragment::onSettingsButtonClicked
                fragmentOnSettingsButtonClickedAndroidViewViewOnClickListener = (((mFragmentOnSettingsButtonClickedAndroidViewViewOnClickListener == null) ? (mFragmentOnSettingsButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentOnSettingsButtonClickedAndroidViewViewOnClickListener).setValue(fragment));
            }
        }
        // Entered when any LiveData, the viewmodel or a full invalidation is dirty. Inside it,
        // showRooms and isScanning are read only if their own masks are dirty, while
        // isInitializing is read whenever this block runs.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showRooms
                        viewmodelShowRooms = viewmodel.getShowRooms();
                    }
                    // Registering under local id 0 routes later showRooms changes to onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, viewmodelShowRooms);


                    if (viewmodelShowRooms != null) {
                        // read viewmodel.showRooms.getValue()
                        viewmodelShowRoomsGetValue = viewmodelShowRooms.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showRooms.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRooms = ViewDataBinding.safeUnbox(viewmodelShowRoomsGetValue);
                // safeUnbox turns a null into false, so a null viewmodel, a null LiveData or one
                // with no value yet hides the showRooms views. 0x2000 records true and 0x1000
                // records false.
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRooms) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showRooms.getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowRoomsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRooms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isScanning
                        viewmodelIsScanning = viewmodel.isScanning();
                    }
                    updateLiveDataRegistration(1, viewmodelIsScanning);


                    if (viewmodelIsScanning != null) {
                        // read viewmodel.isScanning.getValue()
                        viewmodelIsScanningGetValue = viewmodelIsScanning.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isScanning.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsScanning = ViewDataBinding.safeUnbox(viewmodelIsScanningGetValue);
                // 0x8000 marks scanning and 0x4000 not scanning; 0x8000 later decides whether
                // showRooms must be read to compute scanningWithoutRooms.
                if((dirtyFlags & 0x10033L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsScanning) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // For example, isScanning true gives false here, which disables the refresh
                // button; a null value unboxes to false and leaves it enabled.
                if ((dirtyFlags & 0x32L) != 0) {

                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isScanning.getValue())
                        viewmodelNotScanning = !androidxDatabindingViewDataBindingSafeUnboxViewmodelIsScanning;
                }
            }
                // isInitializing has no mask of its own; it is registered and read on every pass
                // that enters the 0x37 block.
                if (viewmodel != null) {
                    // read viewmodel.isInitializing
                    viewmodelIsInitializing = viewmodel.isInitializing();
                }
                updateLiveDataRegistration(2, viewmodelIsInitializing);


                if (viewmodelIsInitializing != null) {
                    // read viewmodel.isInitializing.getValue()
                    viewmodelIsInitializingGetValue = viewmodelIsInitializing.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isInitializing.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsInitializing = ViewDataBinding.safeUnbox(viewmodelIsInitializingGetValue);
            // 0x80 and 0x20000 mark initializing, 0x40 and 0x10000 mark not initializing; either
            // of the latter opens the next block.
            if((dirtyFlags & 0x37L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsInitializing) {
                        dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10000L;
                }
            }
        }
        // isScanning is only needed here when not initializing
        if ((dirtyFlags & 0x10040L) != 0) {

                // Example: only isInitializing changed (dirty 0x4) and it is now false. The 0x33
                // block above did not run, so bit 0x10000 brings isScanning in here, because
                // isInitializing || isScanning now depends on it.
                if (viewmodel != null) {
                    // read viewmodel.isScanning
                    viewmodelIsScanning = viewmodel.isScanning();
                }
                updateLiveDataRegistration(1, viewmodelIsScanning);


                if (viewmodelIsScanning != null) {
                    // read viewmodel.isScanning.getValue()
                    viewmodelIsScanningGetValue = viewmodelIsScanning.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isScanning.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsScanning = ViewDataBinding.safeUnbox(viewmodelIsScanningGetValue);
            if((dirtyFlags & 0x10033L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsScanning) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // When isInitializing is true, the result is true without consulting isScanning, which may
        // still hold its false default; 0x800 marks true and 0x400 marks false.
        if ((dirtyFlags & 0x37L) != 0) {

                // read isInitializing || isScanning
                initializingOrScanning = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsInitializing) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewmodelIsScanning));
            if((dirtyFlags & 0x37L) != 0) {
                if(initializingOrScanning) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // showRooms is only needed here when neither initializing nor scanning, or when scanning
        if ((dirtyFlags & 0x8400L) != 0) {

                // Example: isScanning just became true (dirty 0x2), so 0x8000 is set and showRooms
                // is read here even though its own 0x31 mask is clear. When isInitializing and
                // isScanning are both false, 0x400 brings it in instead, since the next result
                // then rests on showRooms alone.
                if (viewmodel != null) {
                    // read viewmodel.showRooms
                    viewmodelShowRooms = viewmodel.getShowRooms();
                }
                updateLiveDataRegistration(0, viewmodelShowRooms);


                if (viewmodelShowRooms != null) {
                    // read viewmodel.showRooms.getValue()
                    viewmodelShowRoomsGetValue = viewmodelShowRooms.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showRooms.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRooms = ViewDataBinding.safeUnbox(viewmodelShowRoomsGetValue);
            if((dirtyFlags & 0x31L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRooms) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Without 0x8000 this stays at its false default, which is also what the isScanning
            // test below would yield.
            if ((dirtyFlags & 0x8000L) != 0) {

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showRooms.getValue())
                    scanningWithoutRooms = !androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRooms;
            }
        }
        // mboundView1 is shown only when isInitializing, isScanning and showRooms are all false:
        // all three false gives VISIBLE, and any one true gives GONE.
        if ((dirtyFlags & 0x37L) != 0) {

                // read isInitializing || isScanning || showRooms
                initializingOrScanningOrShowRooms = ((initializingOrScanning) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewmodelShowRooms));
            if((dirtyFlags & 0x37L) != 0) {
                if(initializingOrScanningOrShowRooms) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read (isInitializing || isScanning || showRooms) ? View.GONE : View.VISIBLE
                initializingOrScanningOrShowRoomsViewGONEViewVISIBLE = ((initializingOrScanningOrShowRooms) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isScanning true with showRooms false gives true, so mboundView4 and
        // scanningImage become VISIBLE; showRooms true or isScanning false gives GONE.
        if ((dirtyFlags & 0x10033L) != 0) {

                // read isScanning && !showRooms
                scanningWithoutRooms = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsScanning) ? (scanningWithoutRooms) : (false));
            if((dirtyFlags & 0x33L) != 0) {
                if(scanningWithoutRooms) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (isScanning && !showRooms) ? View.VISIBLE : View.GONE
                scanningWithoutRoomsViewVISIBLEViewGONE = ((scanningWithoutRooms) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // settingsButton is hidden while initializing or while scanning with no rooms; isScanning
        // true with showRooms true, and not initializing, keeps it VISIBLE.
        if ((dirtyFlags & 0x37L) != 0) {

                // read isInitializing || (isScanning && !showRooms)
                initializingOrScanningWithoutRooms = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsInitializing) ? (true) : (scanningWithoutRooms));
            if((dirtyFlags & 0x37L) != 0) {
                if(initializingOrScanningWithoutRooms) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read (isInitializing || (isScanning && !showRooms)) ? View.GONE : View.VISIBLE
                initializingOrScanningWithoutRoomsViewGONEViewVISIBLE = ((initializingOrScanningWithoutRooms) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Visibility goes through AnimatedVisibilityKt.setAnimatedVisibility rather than
        // View.setVisibility, and each group is applied under the same mask that computed its
        // value.
        if ((dirtyFlags & 0x37L) != 0) {

            AnimatedVisibilityKt.setAnimatedVisibility(this.mboundView1, initializingOrScanningOrShowRoomsViewGONEViewVISIBLE);
            AnimatedVisibilityKt.setAnimatedVisibility(this.settingsButton, initializingOrScanningWithoutRoomsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // mboundView2 and refreshButton share one listener, so a click on either one reaches
            // onRefreshRoomsButtonClicked.
            this.mboundView2.setOnClickListener(fragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener);
            this.refreshButton.setOnClickListener(fragmentOnRefreshRoomsButtonClickedAndroidViewViewOnClickListener);
            this.settingsButton.setOnClickListener(fragmentOnSettingsButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            AnimatedVisibilityKt.setAnimatedVisibility(this.mboundView4, scanningWithoutRoomsViewVISIBLEViewGONE);
            AnimatedVisibilityKt.setAnimatedVisibility(this.scanningImage, scanningWithoutRoomsViewVISIBLEViewGONE);
        }
        // The five showRooms views switch together: VISIBLE when showRooms is true, GONE when it
        // is false or null.
        if ((dirtyFlags & 0x31L) != 0) {

            AnimatedVisibilityKt.setAnimatedVisibility(this.mboundView7, viewmodelShowRoomsViewVISIBLEViewGONE);
            AnimatedVisibilityKt.setAnimatedVisibility(this.mboundView9, viewmodelShowRoomsViewVISIBLEViewGONE);
            AnimatedVisibilityKt.setAnimatedVisibility(this.pageTitle, viewmodelShowRoomsViewVISIBLEViewGONE);
            AnimatedVisibilityKt.setAnimatedVisibility(this.refreshButton, viewmodelShowRoomsViewVISIBLEViewGONE);
            AnimatedVisibilityKt.setAnimatedVisibility(this.roomsRecyclerView, viewmodelShowRoomsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Only the enabled state changes here; refreshButton's visibility is set with the
            // showRooms group above.
            this.refreshButton.setEnabled(viewmodelNotScanning);
        }
    }
    /**
     * Forwards clicks to the fragment it holds; the binding keeps one instance and retargets it
     * through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.RoomsFragment value;
        public OnClickListenerImpl setValue(com.ixlevik.remotecontrol.fragment.RoomsFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller install no listener at all,
            // rather than one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRefreshRoomsButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onSettingsButtonClicked instead.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.RoomsFragment value;
        public OnClickListenerImpl1 setValue(com.ixlevik.remotecontrol.fragment.RoomsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingsButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
