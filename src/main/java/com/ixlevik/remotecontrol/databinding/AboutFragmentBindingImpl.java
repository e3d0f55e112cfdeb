/*
 * Implements the about-screen binding with two dirty bits, one per variable, and applies only the
 * changed parts in executeBindings. Setting the view model sets bit 0x1 and refreshes the version
 * text. Setting the fragment sets bit 0x2 and rebuilds the two click listeners, reusing one
 * listener object per handler. setVariable routes id-based setting to the typed setters.
 * invalidateAll marks both bits so that the next pass applies everything.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.fragment.AboutFragment;
import com.ixlevik.remotecontrol.viewmodel.AboutViewModel;

/**
 * Binds about_fragment: the version text from the view model and the two click handlers of the
 * fragment. Tagged views: binding_1 back button, binding_2 developer logo, binding_3 version text.
 */
public class AboutFragmentBindingImpl extends AboutFragmentBinding {
    /**
     * Both are null because the layout has no included layouts and only tagged views are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The root is kept so that its binding tag can be cleared in the constructor.
     */
    @NonNull
    private final android.view.ViewGroup mboundView0;
    /**
     * Created the first time a non-null fragment is bound and kept afterwards, so later rebinds
     * repoint the same object instead of allocating a new one.
     */
    private OnClickListenerImpl mFragmentBackButtonClicked;
    private OnClickListenerImpl1 mFragmentDeveloperLogoClicked;

    public AboutFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: slot 0 holds the root and slots 1 to 3 hold the
        // tagged views, matching the indexes cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AboutFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is registered, which fits onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were needed only so mapBindings could find these views; they are cleared now
        // that the fields hold the views.
        this.backButton.setTag(null);
        this.developerLogo.setTag(null);
        this.versionText.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Both bits are marked, so the first pass sets the text and listeners, to null if no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 is bit 0x1 for the view model combined with bit 0x2 for the fragment.
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 16 goes to the view model and id 3 to the fragment, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false, so the caller can tell that this
        // layout has no such variable.
        if (16 == variableId) {
            setViewmodel((AboutViewModel) variable);
        } else if (3 == variableId) {
            setFragment((AboutFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewmodel(@Nullable AboutViewModel Viewmodel) {
        // The field is written before the bit is set, so a rebind that sees the bit reads the new
        // value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that the variable changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable AboutFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observables are registered (the local field count is 0), so no field change can trigger a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock. A setter that runs during this pass sets
        // its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the view-model bit touches the text. For example, setting just the fragment gives
        // dirtyFlags 0x2, which skips this block and leaves the text as it was.
        if ((dirtyFlags & 0x1L) != 0) {
            AboutViewModel viewmodel = mViewmodel;
            // With no view model the text is set to null, which empties the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewmodel != null ? viewmodel.getVersionName() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            AboutFragment fragment = mFragment;
            OnClickListenerImpl back = null;
            OnClickListenerImpl1 logo = null;
            // Without a fragment both listeners stay null, and setting them removes the views'
            // click handlers.
            if (fragment != null) {
                // The cached listener is reused, and setValue returns it because the fragment here
                // is non-null.
                back = ((mFragmentBackButtonClicked == null) ? (mFragmentBackButtonClicked = new OnClickListenerImpl()) : mFragmentBackButtonClicked).setValue(fragment);
                logo = ((mFragmentDeveloperLogoClicked == null) ? (mFragmentDeveloperLogoClicked = new OnClickListenerImpl1()) : mFragmentDeveloperLogoClicked).setValue(fragment);
            }
            this.backButton.setOnClickListener(back);
            this.developerLogo.setOnClickListener(logo);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AboutFragment value;
        /**
         * Returns this so the call can be used inline. It returns null for a null value, so a view
         * never gets a listener that would call through a null fragment.
         */
        public OnClickListenerImpl setValue(AboutFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings only
            // attaches it after setValue with a non-null fragment.
            this.value.onBackButtonClicked(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks on the logo to the fragment's logo
     * handler.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AboutFragment value;
        public OnClickListenerImpl1 setValue(AboutFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeveloperLogoClicked(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
