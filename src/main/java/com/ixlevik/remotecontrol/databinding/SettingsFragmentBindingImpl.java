/*
 * Drives the settings screen from a SettingsFragment and a SettingsViewModel. setFragment,
 * setViewmodel and changes to the viewmodel's isLoading LiveData set dirty bits 0x2, 0x4 and 0x1,
 * invalidateAll sets 0x8, and executeBindings reads the bits to decide what to refresh. While
 * isLoading holds true, the back and logout buttons are disabled and the four settings rows are
 * made unclickable. Click handling goes through small reusable listener classes that each hold the
 * fragment and forward the click to one of its methods. The isLoading LiveData is tracked as
 * observed field 0 and registered again on every pass that runs the main block.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevik.remotecontrol.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // pageTitle and scrollView have ids but no bound values; they are placed in slots 7 and 8
        // so the base class can expose them.
        sViewsWithIds.put(R.id.pageTitle, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The four settings rows get click listeners and a clickable state, no text.
     */
    @NonNull
    private final android.widget.LinearLayout manageRoomsLayout;
    @NonNull
    private final android.widget.LinearLayout wifiSettingsLayout;
    @NonNull
    private final android.widget.LinearLayout wmDemo1DemoLayout;
    @NonNull
    private final android.widget.LinearLayout wmEngModeAboutLayout;
    // listeners
    @Nullable
    private com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl2 mFragmentManageRoomsClickLi;
    /**
     * Listener fields start null, are created the first time a non-null fragment is bound, and are
     * then reused, with setValue pointing them at the current fragment.
     */
    @Nullable
    private com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl5 mFragmentBackButtonClickLi;
    @Nullable
    private com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl3 mFragmentLogoutAllClickLit;
    @Nullable
    private com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl4 mFragmentWifiSettingsClickL;
    @Nullable
    private com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl1 mFragmentDemoClickListenerA;
    @Nullable
    private com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl mFragmentAboutClickListener;

    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A 9-slot array covers indices 0 to 8: the root, the two buttons, four rows and the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, index 0, is the viewmodel's isLoading LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            );
        this.backButton.setTag(null);
        this.logoutAllButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.manageRoomsLayout = (android.widget.LinearLayout) bindings[2];
        this.manageRoomsLayout.setTag(null);
        this.wifiSettingsLayout = (android.widget.LinearLayout) bindings[3];
        this.wifiSettingsLayout.setTag(null);
        this.wmDemo1DemoLayout = (android.widget.LinearLayout) bindings[4];
        this.wmDemo1DemoLayout.setTag(null);
        this.wmEngModeAboutLayout = (android.widget.LinearLayout) bindings[5];
        this.wmEngModeAboutLayout.setTag(null);
        // Attaches this binding to the root view, then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask executeBindings tests (0xf, 0xa, 0xd), so the pass
                // after invalidation sets all states and listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means some change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 16 match the ids setFragment and setViewmodel notify with; other ids
        // return false and change nothing.
        if (3 == variableId) {
            setFragment((com.ixlevik.remotecontrol.fragment.SettingsFragment) variable);
        }
        else if (16 == variableId) {
            setViewmodel((com.ixlevik.remotecontrol.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixlevik.remotecontrol.fragment.SettingsFragment Fragment) {
        // Bit 0x2 refreshes every listener and, through the 0xf block, the row clickable state.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.ixlevik.remotecontrol.viewmodel.SettingsViewModel Viewmodel) {
        // Bit 0x4 rereads isLoading and re-enables or disables the two buttons through the 0xd
        // mask.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the isLoading LiveData; no other observed field exists, so other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsLoading, int fieldId) {
        // Only field id 0 marks 0x1; returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a change arriving during this pass
        // schedules another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevik.remotecontrol.fragment.SettingsFragment fragment = mFragment;
        com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl2 fragmentManageRoomsClickLi = null;
        com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl5 fragmentBackButtonClickLi = null;
        com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl3 fragmentLogoutAllClickLit = null;
        com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl4 fragmentWifiSettingsClickL = null;
        com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl1 fragmentDemoClickListenerA = null;
        com.ixlevik.remotecontrol.viewmodel.SettingsViewModel viewmodel = mViewmodel;
        com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl fragmentAboutClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsLoading = null;
        boolean notViewmodelIsLoadingValue = false;
        java.lang.Boolean viewmodelIsLoadingValue = null;

        // Any change at all rereads the four row listeners and the loading state, since setOnClick
        // needs both together.
        if ((dirtyFlags & 0xfL) != 0) {

                // With a null fragment the listener locals stay null, so the rows and buttons lose
                // their click listeners.
                if (fragment != null) {
                    // read fragment::onManageRoomsClicked
                    fragmentManageRoomsClickLi = (((mFragmentManageRoomsClickLi == null) ? (mFragmentManageRoomsClickLi = new com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl2()) : mFragmentManageRoomsClickLi).setValue(fragment));
                    // read fragment::onWifiSettingsClicked
                    fragmentWifiSettingsClickL = ((mFragmentWifiSettingsClickL == null) ? (mFragmentWifiSettingsClickL = new com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl4()) : mFragmentWifiSettingsClickL).setValue(fragment);
                    // read fragment::onDemoClicked
                    fragmentDemoClickListenerA = ((mFragmentDemoClickListenerA == null) ? (mFragmentDemoClickListenerA = new com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl1()) : mFragmentDemoClickListenerA).setValue(fragment);
                    // read fragment::onAboutClicked
                    fragmentAboutClickListener = ((mFragmentAboutClickListener == null) ? (mFragmentAboutClickListener = new com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl()) : mFragmentAboutClickListener).setValue(fragment);
                }

                // A null viewmodel leaves viewmodelIsLoading null, and the loading value below
                // becomes null too.
                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.isLoading();
                }
            // Points observation of field 0 at the current LiveData, so a later isLoading change
            // reaches onFieldChange and sets 0x1.
            updateLiveDataRegistration(0, viewmodelIsLoading);


                // read viewmodel.isLoading.getValue()
                viewmodelIsLoadingValue = viewmodelIsLoading != null ? viewmodelIsLoading.getValue() : null;
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoading.getValue())
                notViewmodelIsLoadingValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingValue);
            // The back and logout listeners depend only on the fragment, so they are rebuilt only
            // for bits 0x2 or 0x8, not for loading changes.
            if ((dirtyFlags & 0xaL) != 0) {

                    if (fragment != null) {
                        // read fragment::onLogoutAllButtonClicked
                        fragmentLogoutAllClickLit = ((mFragmentLogoutAllClickLit == null) ? (mFragmentLogoutAllClickLit = new com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl3()) : mFragmentLogoutAllClickLit).setValue(fragment);
                        // read fragment::onBackButtonClicked
                        fragmentBackButtonClickLi = ((mFragmentBackButtonClickLi == null) ? (mFragmentBackButtonClickLi = new com.ixlevik.remotecontrol.databinding.SettingsFragmentBindingImpl.OnClickListenerImpl5()) : mFragmentBackButtonClickLi).setValue(fragment);
                    }
            }
        }
        // Example: an isLoading value of true gives notViewmodelIsLoadingValue false and disables
        // both buttons; a null viewmodel or a null value unboxes to false, so the buttons stay
        // enabled.
        if ((dirtyFlags & 0xdL) != 0) {

            this.backButton.setEnabled(notViewmodelIsLoadingValue);
            this.logoutAllButton.setEnabled(notViewmodelIsLoadingValue);
        }
        // Listeners are replaced only when the fragment changed or everything was invalidated; a
        // null fragment passes null here and removes them.
        if ((dirtyFlags & 0xaL) != 0) {

            this.backButton.setOnClickListener(fragmentBackButtonClickLi);
            this.logoutAllButton.setOnClickListener(fragmentLogoutAllClickLit);
        }
        // setOnClick sets the listener and makes each row clickable only while not loading, e.g. a
        // true isLoading leaves the listener attached but the row unclickable.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.manageRoomsLayout, fragmentManageRoomsClickLi, notViewmodelIsLoadingValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.wifiSettingsLayout, fragmentWifiSettingsClickL, notViewmodelIsLoadingValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.wmDemo1DemoLayout, fragmentDemoClickListenerA, notViewmodelIsLoadingValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.wmEngModeAboutLayout, fragmentAboutClickListener, notViewmodelIsLoadingValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Fragment the click is forwarded to; this listener serves logoutAllButton.
         */
        private com.ixlevik.remotecontrol.fragment.SettingsFragment value;
        /**
         * Returns null for a null fragment so the caller attaches no listener; otherwise returns
         * this same instance, reused across passes.
         */
        public OnClickListenerImpl3 setValue(com.ixlevik.remotecontrol.fragment.SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the fragment.
            this.value.onLogoutAllButtonClicked(arg0); 
        }
    }
    /**
     * Attached to manageRoomsLayout.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.SettingsFragment value;
        /**
         * Same null-to-null rule as the other setValue methods.
         */
        public OnClickListenerImpl2 setValue(com.ixlevik.remotecontrol.fragment.SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onManageRoomsClicked(arg0); 
        }
    }
    /**
     * Attached to wifiSettingsLayout.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.SettingsFragment value;
        public OnClickListenerImpl4 setValue(com.ixlevik.remotecontrol.fragment.SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWifiSettingsClicked(arg0); 
        }
    }
    /**
     * Attached to wmEngModeAboutLayout.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.SettingsFragment value;
        public OnClickListenerImpl setValue(com.ixlevik.remotecontrol.fragment.SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAboutClicked(arg0); 
        }
    }
    /**
     * Attached to backButton.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.SettingsFragment value;
        public OnClickListenerImpl5 setValue(com.ixlevik.remotecontrol.fragment.SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackButtonClicked(arg0); 
        }
    }
    /**
     * Attached to wmDemo1DemoLayout.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixlevik.remotecontrol.fragment.SettingsFragment value;
        public OnClickListenerImpl1 setValue(com.ixlevik.remotecontrol.fragment.SettingsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDemoClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
