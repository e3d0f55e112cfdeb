/*
 * Declares typed view handles and LiveData variables for the aisle inventory button layout and
 * leaves every setter abstract, so a subclass decides how each value reaches the views. The
 * constructor takes the root, a count of observable local fields and nine views already resolved
 * from the layout, and stores each view in a public final field. Callers obtain an instance either
 * through inflate, which builds the tree from R.layout.aisle_inventory_button, or through bind,
 * which wraps an existing tree. Values are then pushed through the setters. The getters return the
 * protected fields as they stand.
 */
package com.ixlevik.remotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ixlevik.remotecontrol.R;

public abstract class AisleInventoryButtonBinding extends ViewDataBinding {

    /**
     * The left and right halves mirror each other: each side has a background, a cabinet button
     * with its name label and an inventory name label. One hint label is shared between them.
     */
    @NonNull
    public final TextView inventoryButtonHint;
    @NonNull
    public final View leftBackgroundView;
    @NonNull
    public final TextView leftCabinetNameView;
    @NonNull
    public final Button leftCabinetView;
    @NonNull
    public final TextView leftInventoryNameView;
    @NonNull
    public final View rightBackgroundView;
    @NonNull
    public final TextView rightCabinetNameView;
    @NonNull
    public final Button rightCabinetView;
    @NonNull
    public final TextView rightInventoryNameView;
    @Bindable
    protected com.ixlevik.remotecontrol.view.AisleInventoryButton mView;
    @Bindable
    protected LiveData<Boolean> mLeftCabinetEnabled;
    @Bindable
    protected LiveData<String> mLeftCabinetName;
    @Bindable
    protected LiveData<String> mLeftInventoryName;
    @Bindable
    protected LiveData<Boolean> mRightCabinetEnabled;
    @Bindable
    protected LiveData<String> mRightCabinetName;
    @Bindable
    protected LiveData<String> mRightInventoryName;

    /**
     * _localFieldCount is passed on to ViewDataBinding and sets how many observable fields the
     * subclass can register.
     */
    protected AisleInventoryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView inventoryButtonHint
        , View leftBackgroundView
        , TextView leftCabinetNameView
        , Button leftCabinetView
        , TextView leftInventoryNameView
        , View rightBackgroundView
        , TextView rightCabinetNameView
        , Button rightCabinetView
        , TextView rightInventoryNameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view arrives already cast by the caller and is kept for the life of the binding.
        this.inventoryButtonHint = inventoryButtonHint;
        this.leftBackgroundView = leftBackgroundView;
        this.leftCabinetNameView = leftCabinetNameView;
        this.leftCabinetView = leftCabinetView;
        this.leftInventoryNameView = leftInventoryNameView;
        this.rightBackgroundView = rightBackgroundView;
        this.rightCabinetNameView = rightCabinetNameView;
        this.rightCabinetView = rightCabinetView;
        this.rightInventoryNameView = rightInventoryNameView;
    }

    /**
     * setView and the six LiveData setters below are abstract, so the subclass implementation
     * decides when the views refresh.
     */
    public abstract void setView(@Nullable com.ixlevik.remotecontrol.view.AisleInventoryButton view);

    @Nullable
    public com.ixlevik.remotecontrol.view.AisleInventoryButton getView() {
        return mView;
    }

    public abstract void setLeftCabinetEnabled(@Nullable LiveData<Boolean> leftCabinetEnabled);

    @Nullable
    public LiveData<Boolean> getLeftCabinetEnabled() {
        return mLeftCabinetEnabled;
    }

    public abstract void setLeftCabinetName(@Nullable LiveData<String> leftCabinetName);

    @Nullable
    public LiveData<String> getLeftCabinetName() {
        return mLeftCabinetName;
    }

    public abstract void setLeftInventoryName(@Nullable LiveData<String> leftInventoryName);

    @Nullable
    public LiveData<String> getLeftInventoryName() {
        return mLeftInventoryName;
    }

    public abstract void setRightCabinetEnabled(@Nullable LiveData<Boolean> rightCabinetEnabled);

    @Nullable
    public LiveData<Boolean> getRightCabinetEnabled() {
        return mRightCabinetEnabled;
    }

    public abstract void setRightCabinetName(@Nullable LiveData<String> rightCabinetName);

    @Nullable
    public LiveData<String> getRightCabinetName() {
        return mRightCabinetName;
    }

    public abstract void setRightInventoryName(@Nullable LiveData<String> rightInventoryName);

    @Nullable
    public LiveData<String> getRightInventoryName() {
        return mRightInventoryName;
    }

    /**
     * Uses the process-wide default binding component. attachToRoot has the same meaning as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static AisleInventoryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AisleInventoryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is handed unchanged to inflateInternal along with the fixed layout
        // resource.
        return ViewDataBinding.<AisleInventoryButtonBinding>inflateInternal(inflater, R.layout.aisle_inventory_button, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned tree is not attached to any
     * container.
     */
    @NonNull
    public static AisleInventoryButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AisleInventoryButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same path as the parented overload, with the parent fixed to null and attaching turned
        // off.
        return ViewDataBinding.<AisleInventoryButtonBinding>inflateInternal(inflater, R.layout.aisle_inventory_button, null, false, component);
    }
    /**
     * Wraps a view tree that already exists instead of inflating a new one, using the default
     * component.
     */
    @NonNull
    public static AisleInventoryButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AisleInventoryButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from aisle_inventory_button, since that layout id
        // is what the lookup is keyed on.
        return (AisleInventoryButtonBinding)bind(component, view, R.layout.aisle_inventory_button);
    }
}
