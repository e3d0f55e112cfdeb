/*
 * Binds the alert dialog layout to one AlertDialog object, copying its title, text, confirm and
 * dismiss labels, icon resource and icon color into the views. setDialog or invalidateAll sets a
 * bit in mDirtyFlags and requests a rebind; executeBindings then takes and clears the bits, reads
 * each getter once, hides the icon and dismiss button when their values are null, and loads the
 * icon drawable only when a resource id is present. The dialog is not observed, so its getters are
 * read again only after one of those two calls.
 */
package com.ixlevik.remotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevik.remotecontrol.R;

public class AlertDialogBindingImpl extends AlertDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // viewFrame has an id but no bound expression, so it gets fixed slot 6, after the root and
        // the five bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.viewFrame, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AlertDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlertDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 means no observable fields are tracked, which is why onFieldChange below
        // always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            );
        this.confirmButton.setTag(null);
        this.dismissButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x2 is the invalidate-all bit, and every
                // dialog-dependent write tests mask 0x3, which contains it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is known here; any other id returns false.
        if (2 == variableId) {
            setDialog((com.ixlevik.remotecontrol.dialog.AlertDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No LiveData registration happens, so edits inside the dialog after this call appear only on
     * the next setDialog or invalidateAll.
     */
    public void setDialog(@Nullable com.ixlevik.remotecontrol.dialog.AlertDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogIconColor = 0;
        java.lang.String dialogConfirmText = null;
        java.lang.Integer dialogIconResId = null;
        java.lang.String dialogDismissText = null;
        java.lang.CharSequence dialogText = null;
        int dialogIconResIdNullViewGONEViewVISIBLE = 0;
        int dialogDismissTextNullViewGONEViewVISIBLE = 0;
        java.lang.String dialogTitle = null;
        boolean dialogIconResIdNull = false;
        boolean dialogDismissTextNull = false;
        com.ixlevik.remotecontrol.dialog.AlertDialog dialog = mDialog;
        boolean dialogIconResIdNotNull = false;
        android.graphics.drawable.Drawable dialogIconResIdDrawable = null;
        android.graphics.drawable.Drawable dialogIconResIdNotNullDialogIconResIdDrawableNull = null;

        // Mask 0x3 is the dialog bit or invalidate-all; every view write below depends on the
        // dialog, so this is the only trigger.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog all values keep their defaults, so the icon id and dismiss
                // text are null and both the icon and the dismiss button end up GONE.
                if (dialog != null) {
                    // read dialog.iconColor
                    dialogIconColor = dialog.getIconColor();
                    // read dialog.confirmText
                    dialogConfirmText = dialog.getConfirmText();
                    // read dialog.iconResId
                    dialogIconResId = dialog.getIconResId();
                    // read dialog.dismissText
                    dialogDismissText = dialog.getDismissText();
                    // read dialog.text
                    dialogText = dialog.getText();
                    // read dialog.title
                    dialogTitle = dialog.getTitle();
                }


                // read dialog.iconResId == null
                dialogIconResIdNull = (dialogIconResId) == (null);
                // read dialog.iconResId != null
                dialogIconResIdNotNull = !dialogIconResIdNull;
                // read dialog.dismissText == null
                dialogDismissTextNull = (dialogDismissText) == (null);
            // These branches record the null checks as derived bits; 0x80 marks a non-null icon id
            // and gates the drawable load below.
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogIconResIdNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogIconResIdNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dialogDismissTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: iconResId null and dismissText set gives the icon GONE and the dismiss
                // button VISIBLE.
                if(dialogIconResIdNull) {
                    dialogIconResIdNullViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                    dialogIconResIdNullViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
                if(dialogDismissTextNull) {
                    dialogDismissTextNullViewGONEViewVISIBLE = android.view.View.GONE;
                }
                else {
                    dialogDismissTextNullViewGONEViewVISIBLE = android.view.View.VISIBLE;
                }
        }
        // Only reached with a non-null icon id, so safeUnbox never turns a missing id into 0 and
        // getDrawable is never asked for it.
        if ((dirtyFlags & 0x80L) != 0) {

                // read getRoot().getContext().getDrawable(safeUnbox(dialog.iconResId))
                dialogIconResIdDrawable = getRoot().getContext().getDrawable(androidx.databinding.ViewDataBinding.safeUnbox(dialogIconResId));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // A null icon id gives a null drawable, clearing any image left from an earlier
                // dialog.
                dialogIconResIdNotNullDialogIconResIdDrawableNull = ((dialogIconResIdNotNull) ? (dialogIconResIdDrawable) : (null));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, dialogConfirmText);
            // Visibility and label are both written on every pass, so switching to a dialog
            // without dismiss text hides the button again.
            this.dismissButton.setVisibility(dialogDismissTextNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dismissButton, dialogDismissText);
            this.mboundView1.setVisibility(dialogIconResIdNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, dialogIconResIdNotNullDialogIconResIdDrawableNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dialogTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, dialogText);

            // The tint is applied only on SDK levels that have setImageTintList; the color becomes
            // a single-state ColorStateList.
            if (getBuildSdkInt() >= 21) {

                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(dialogIconColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): dialog.dismissText != null
        flag 3 (0x8L): dialog.dismissText == null
        flag 4 (0x10L): dialog.iconResId != null
        flag 5 (0x20L): dialog.iconResId == null
        flag 6 (0x40L): dialog.iconResId == null
        flag 7 (0x80L): dialog.iconResId != null
    flag mapping end*/
}
