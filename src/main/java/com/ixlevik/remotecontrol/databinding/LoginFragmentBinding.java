/*
 * Gives the login screen typed access to its views and to two binding variables, a LoginFragment
 * and a LoginViewModel. The inflate overloads build the view tree from R.layout.login_fragment,
 * and bind wraps a view tree that already exists; both return this abstract type. The setters for
 * the two variables are left to a subclass. Callers inflate or bind first, then hand in the
 * fragment and the view model, which the getters read back.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;
import com.ixlevik.remotecontrol.fragment.LoginFragment;
import com.ixlevik.remotecontrol.viewmodel.LoginViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Each public view field is final and declared non-null, so callers can use these views without
 * checks for the life of the binding.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout accessButtonWrapper;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final TextView forgotPasswordLabel;

    @NonNull
    public final MaterialButton loginButton;

    @NonNull
    public final TextView pageDescription;

    @NonNull
    public final TextView pageSubTitle;

    @NonNull
    public final TextView pageTitle;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final LinearProgressIndicator progressIndicator;

    @NonNull
    public final EditText usernameInput;

    /**
     * Written by the subclass's setFragment and read by the binding pass, so it stays null until a
     * fragment is set.
     */
    @Bindable
    protected LoginFragment mFragment;

    /**
     * Holds the view model handed to setViewmodel; until one is set, getViewmodel returns null.
     */
    @Bindable
    protected LoginViewModel mViewmodel;

    /**
     * The local field count goes straight to ViewDataBinding; the views arrive already looked up
     * and are stored as given.
     */
    protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout accessButtonWrapper, MaterialButton backButton,
            TextView forgotPasswordLabel, MaterialButton loginButton, TextView pageDescription,
            TextView pageSubTitle, TextView pageTitle, EditText passwordInput,
            LinearProgressIndicator progressIndicator, EditText usernameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessButtonWrapper = accessButtonWrapper;
        this.backButton = backButton;
        this.forgotPasswordLabel = forgotPasswordLabel;
        this.loginButton = loginButton;
        this.pageDescription = pageDescription;
        this.pageSubTitle = pageSubTitle;
        this.pageTitle = pageTitle;
        this.passwordInput = passwordInput;
        this.progressIndicator = progressIndicator;
        this.usernameInput = usernameInput;
    }

    /**
     * Left abstract so the implementation can also mark itself dirty and schedule a rebind, not
     * just store the value.
     */
    public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

    @Nullable
    public LoginViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setFragment(@Nullable LoginFragment fragment);

    @Nullable
    public LoginFragment getFragment() {
        return mFragment;
    }

    /**
     * Uses the default binding component; with attachToRoot true the new tree is added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
    }

    public static LoginFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general binding for the layout id, so the result is cast to this
        // type.
        return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
    }
}
