/*
 * Keeps the login screen's views in step with a LoginViewModel and wires its two buttons to a
 * LoginFragment. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits, re-reads just the affected LiveData,
 * re-registers observers under slots 0 to 4, and writes text, enabled state, visibility and click
 * listeners onto the views. Text typed into the username and password fields flows the other way
 * through two inverse listeners that write into the view model's MutableLiveData. Bit 0x80 means a
 * full refresh and is the only case that attaches those text watchers.
 */
package com.ixlevik.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.fragment.LoginFragment;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8, 9 and 10 of the array that mapBindings fills go to these three views, which
        // executeBindings never writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pageSubTitle, 8);
        sViewsWithIds.put(R.id.accessButtonWrapper, 9);
        sViewsWithIds.put(R.id.forgotPasswordLabel, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // values
    @Nullable
    private OnClickListenerImpl loginButtonClickListener;
    /**
     * Both click listeners are created on the first pass that has a fragment and are then reused;
     * later passes only swap the fragment they forward to.
     */
    @Nullable
    private OnClickListenerImpl1 backButtonClickListener;
    // listeners
    private androidx.databinding.InverseBindingListener passwordInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.setValue(callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // viewmodel
            com.ixlevik.remotecontrol.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.password != null
            boolean viewmodelPasswordJavaLangObjectNull = false;

            // The typed text is dropped when no view model is set or its password LiveData is
            // null; otherwise it is pushed with setValue.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelPassword = viewmodel.getPassword();

                viewmodelPasswordJavaLangObjectNull = (viewmodelPassword) != (null);
                if (viewmodelPasswordJavaLangObjectNull) {

                    viewmodelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Works like the password listener for the username field, writing into the LiveData
     * registered in slot 0 under the same null checks.
     */
    private androidx.databinding.InverseBindingListener usernameInputListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.username.setValue(callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.username != null
            boolean viewmodelUsernameJavaLangObjectNull = false;
            // viewmodel
            com.ixlevik.remotecontrol.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.username
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelUsername = null;

            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodelUsername = viewmodel.getUsername();

                viewmodelUsernameJavaLangObjectNull = (viewmodelUsername) != (null);
                if (viewmodelUsernameJavaLangObjectNull) {

                    viewmodelUsername.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings fills an 11-slot array: slot 0 is the root layout, slots 1 to 7 are the views
     * executeBindings writes to, and slots 8 to 10 come from sViewsWithIds.
     */
    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed up is the number of LiveData slots used by updateLiveDataRegistration and
        // onFieldChange. The array slots are cast to the view types the base constructor expects.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[7]
            , (android.widget.EditText) bindings[4]
            );
        // Once found, each bound view's tag is cleared, and the root is then tagged with this
        // binding.
        this.backButton.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pageDescription.setTag(null);
        this.pageTitle.setTag(null);
        this.passwordInput.setTag(null);
        this.progressIndicator.setTag(null);
        this.usernameInput.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes every view and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x80 alone. Every
                // view mask in executeBindings includes 0x80, and the derived bits 0x400 and 0x800
                // are recomputed from it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters and change callbacks use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the fragment and 16 the view model, the same ids the setters pass to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged, and
        // an object of the wrong type for a known id fails at the cast.
        if (3 == variableId) {
            setFragment((com.ixlevik.remotecontrol.fragment.LoginFragment) variable);
        }
        else if (16 == variableId) {
            setViewmodel((com.ixlevik.remotecontrol.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x20, so the next pass rebuilds both click listeners, then notifies property
     * observers under id 3 and schedules a rebind.
     */
    public void setFragment(@Nullable com.ixlevik.remotecontrol.fragment.LoginFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Marks bit 0x40, which every view-model mask in executeBindings includes. Swapping the view
     * model therefore re-reads all five LiveData fields and moves the observer registrations to
     * the new instances.
     */
    public void setViewmodel(@Nullable com.ixlevik.remotecontrol.viewmodel.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings: 0 username,
        // 1 title, 2 isRoomLogin, 3 isLoading, 4 password. An unknown slot returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsRoomLogin((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelUsername, int fieldId) {
        // Only fieldId 0 counts as a value change; it sets bit 0x1, which selects the username
        // read and the username text write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewmodelTitle, int fieldId) {
        // Bit 0x2 drives only the page title text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRoomLogin(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsRoomLogin, int fieldId) {
        // Bit 0x4 feeds both the page description and the login button label, because both depend
        // on isRoomLogin.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsLoading, int fieldId) {
        // Bit 0x8 feeds the enabled state of the inputs and the button, the progress bar and the
        // button label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPassword, int fieldId) {
        // Bit 0x10 drives only the password field's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPasswordGetValue = null;
        java.lang.String viewmodelTitleGetValue = null;
        java.lang.Boolean viewmodelIsLoadingGetValue = null;
        java.lang.String viewmodelUsernameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelUsername = null;
        java.lang.String pageDescriptionAndroidStringLoginDescRoomPageDescriptionAndroidStringLoginDescSystem = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue = false;
        boolean notViewmodelIsLoadingGetValue = false;
        // Read once into a local so every step of this pass sees the same fragment; the view model
        // is handled the same way below.
        com.ixlevik.remotecontrol.fragment.LoginFragment fragment = mFragment;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsRoomLogin = null;
        int isLoadingViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPassword = null;
        java.lang.String loginButtonAndroidStringLoginAccessingSystemLoginButtonAndroidStringLoginAccessSystem = null;
        java.lang.String loginButtonAndroidStringLoginAccessingRoomLoginButtonAndroidStringLoginAccessRoom = null;
        com.ixlevik.remotecontrol.viewmodel.LoginViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelTitle = null;
        OnClickListenerImpl fragmentOnLoginButtonClicked = null;
        OnClickListenerImpl1 fragmentOnBackButtonClicked = null;
        boolean viewmodelIsRoomLoginGetValue = false;
        java.lang.String loginButtonAndroidStringLoginAccessRoomViewmodelIsRoomLoginBoolLoginButtonAndroidStringLoginAccessingRoomLoginButtonAndroidStringLoginAccessSystem = null;

        // Mask 0xa0 is the fragment bit or a full refresh. With no fragment both listener locals
        // stay null, which later clears the buttons' click listeners.
        if ((dirtyFlags & 0xa0L) != 0) {

                // For a non-null fragment, the cached listener is pointed at the current fragment
                // and returned.
                if (fragment != null) {
                    // read fragment::onLoginButtonClicked
                    fragmentOnLoginButtonClicked = (((loginButtonClickListener == null) ? (loginButtonClickListener = new OnClickListenerImpl()) : loginButtonClickListener).setValue(fragment));
                    // read fragment::onBackButtonClicked
                    fragmentOnBackButtonClicked = (((backButtonClickListener == null) ? (backButtonClickListener = new OnClickListenerImpl1()) : backButtonClickListener).setValue(fragment));
                }
        }
        // Mask 0xdf covers every source bit except the fragment's, so a fragment-only change skips
        // all view-model reads.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.username
                        viewmodelUsername = viewmodel.getUsername();
                    }
                // Registers slot 0 with the current LiveData, or with null when the view model or
                // field is missing, which replaces the observer on any earlier instance. A missing
                // source leaves the text null.
                updateLiveDataRegistration(0, viewmodelUsername);


                if (viewmodelUsername != null) {
                    // read viewmodel.username.getValue()
                    viewmodelUsernameGetValue = viewmodelUsername.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.getTitle();
                    }
                updateLiveDataRegistration(1, viewmodelTitle);


                if (viewmodelTitle != null) {
                    // read viewmodel.title.getValue()
                    viewmodelTitleGetValue = viewmodelTitle.getValue();
                }
            }
            // Mask 0xcc covers both isRoomLogin and isLoading, because the button label needs this
            // value even when only isLoading changed.
            if ((dirtyFlags & 0xccL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isRoomLogin
                        viewmodelIsRoomLogin = viewmodel.isRoomLogin();
                    }
                updateLiveDataRegistration(2, viewmodelIsRoomLogin);


                // read viewmodel.isRoomLogin.getValue()
                viewmodelIsRoomLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsRoomLogin != null ? viewmodelIsRoomLogin.getValue() : null);
                // isRoomLogin is unboxed with null counting as false, and the result is recorded
                // as 0x200 for true or 0x100 for false.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewmodelIsRoomLoginGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0x800 means room login and 0x400 system login; exactly one of them is set
                // whenever this block runs, and it selects which label string is looked up further
                // down.
                if((dirtyFlags & 0xccL) != 0) {
                    if(viewmodelIsRoomLoginGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // Example: isRoomLogin true gives login_desc_room, while false or a null value
                // gives login_desc_system.
                if ((dirtyFlags & 0xc4L) != 0) {

                        // read viewmodel.isRoomLogin.getValue() ? @string/login_desc_room : @string/login_desc_system
                        pageDescriptionAndroidStringLoginDescRoomPageDescriptionAndroidStringLoginDescSystem = pageDescription.getResources().getString((viewmodelIsRoomLoginGetValue) ? (R.string.login_desc_room) : (R.string.login_desc_system));
                }
            }
            // Mask 0xc8 is the isLoading bit, the view-model bit or a full refresh.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isLoading
                        viewmodelIsLoading = viewmodel.isLoading();
                    }
                updateLiveDataRegistration(3, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.getValue()
                    viewmodelIsLoadingGetValue = viewmodelIsLoading.getValue();
                }
                // A null isLoading value counts as false, so the inputs start enabled and the
                // progress bar invisible.
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // These pairs record the loading state per label branch: 0x8000 or 0x4000 with
                // room login, 0x20000 or 0x10000 with system login.
                if((dirtyFlags & 0x800L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x400L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewmodel.isLoading.getValue() ? View.VISIBLE : View.INVISIBLE
                isLoadingViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read !viewmodel.isLoading.getValue()
                notViewmodelIsLoadingGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue;
            }
            // Mask 0xd0 is the password bit, the view-model bit or a full refresh.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.password
                        viewmodelPassword = viewmodel.getPassword();
                    }
                updateLiveDataRegistration(4, viewmodelPassword);


                if (viewmodelPassword != null) {
                    // read viewmodel.password.getValue()
                    viewmodelPasswordGetValue = viewmodelPassword.getValue();
                }
            }
        }

        // 0xc00 is set only when the isRoomLogin block ran. isLoading is fetched and its slot 3
        // registration refreshed again here, so that an isRoomLogin-only change, which skipped the
        // isLoading block, still gets a correct label.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.isLoading();
                }
            updateLiveDataRegistration(3, viewmodelIsLoading);


            if (viewmodelIsLoading != null) {
                // read viewmodel.isLoading.getValue()
                viewmodelIsLoadingGetValue = viewmodelIsLoading.getValue();
            }
            androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingGetValue);
            if((dirtyFlags & 0xc8L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Example: room login with isLoading true sets 0x800 and yields login_accessing_room;
            // with isLoading false it yields login_access_room.
            if ((dirtyFlags & 0x800L) != 0) {

                    // read viewmodel.isLoading.getValue() ? @string/login_accessing_room : @string/login_access_room
                    loginButtonAndroidStringLoginAccessingRoomLoginButtonAndroidStringLoginAccessRoom = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue) ? (loginButton.getResources().getString(R.string.login_accessing_room)) : (loginButton.getResources().getString(R.string.login_access_room)));
            }
            // The system branch works the same way, choosing login_accessing_system while loading
            // and login_access_system otherwise.
            if ((dirtyFlags & 0x400L) != 0) {

                    // read viewmodel.isLoading.getValue() ? @string/login_accessing_system : @string/login_access_system
                    loginButtonAndroidStringLoginAccessingSystemLoginButtonAndroidStringLoginAccessSystem = loginButton.getResources().getString((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingGetValue) ? (R.string.login_accessing_system) : (R.string.login_access_system));
            }
        }
        // Only the string for the active login kind was looked up. Choosing by
        // viewmodelIsRoomLoginGetValue therefore never picks the other local, which is still null.
        if ((dirtyFlags & 0xccL) != 0) {

                // read viewmodel.isRoomLogin.getValue() ? room label : system label
                loginButtonAndroidStringLoginAccessRoomViewmodelIsRoomLoginBoolLoginButtonAndroidStringLoginAccessingRoomLoginButtonAndroidStringLoginAccessSystem = ((viewmodelIsRoomLoginGetValue) ? (loginButtonAndroidStringLoginAccessingRoomLoginButtonAndroidStringLoginAccessRoom) : (loginButtonAndroidStringLoginAccessingSystemLoginButtonAndroidStringLoginAccessSystem));
        }
        // A null listener here removes any earlier click handler from the button.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.backButton.setOnClickListener(fragmentOnBackButtonClicked);
            this.loginButton.setOnClickListener(fragmentOnLoginButtonClicked);
        }
        // Loading disables both inputs and the button and shows the progress bar. When not
        // loading, the bar is INVISIBLE rather than GONE, so it keeps its space in the layout.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.loginButton.setEnabled(notViewmodelIsLoadingGetValue);
            this.passwordInput.setEnabled(notViewmodelIsLoadingGetValue);
            this.progressIndicator.setVisibility(isLoadingViewVISIBLEViewINVISIBLE);
            this.usernameInput.setEnabled(notViewmodelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0xccL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, loginButtonAndroidStringLoginAccessRoomViewmodelIsRoomLoginBoolLoginButtonAndroidStringLoginAccessingRoomLoginButtonAndroidStringLoginAccessSystem);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageDescription, pageDescriptionAndroidStringLoginDescRoomPageDescriptionAndroidStringLoginDescSystem);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageTitle, viewmodelTitleGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewmodelPasswordGetValue);
        }
        // Only a full refresh attaches the watchers, so they are set up once per invalidateAll and
        // not on every value change. Each one calls its inverse listener when the user edits the
        // field.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameInputListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, viewmodelUsernameGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Replaced on each pass by setValue. onClick assumes it is non-null, and the binding
         * installs this listener only after setValue has returned it for a non-null fragment.
         */
        private LoginFragment fragment;

        public OnClickListenerImpl1 setValue(LoginFragment fragment) {
            this.fragment = fragment;
            // Returning null for a null fragment lets the result be passed straight to
            // setOnClickListener to clear the handler.
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onBackButtonClicked(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl1 but forwards login button clicks to
     * onLoginButtonClicked.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginFragment fragment;

        public OnClickListenerImpl setValue(LoginFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.fragment.onLoginButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
