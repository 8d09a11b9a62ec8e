/*
 * Builds the concrete alert_for_package binding. A static table maps each view id to an array
 * slot, mapBindings walks the inflated tree into a 12-slot array, and the private constructor
 * casts those slots into the parent's fields while keeping the root privately. With no variables
 * or expressions, the invalidateAll, requestRebind and executeBindings cycle only sets and clears
 * one dirty bit and leaves the views as inflated. mDirtyFlags is the only mutable state, and the
 * methods read and write it under the instance lock.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class AlertForPackageBindingImpl extends AlertForPackageBinding  {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 11 and the size 12 given to
        // mapBindings stays one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mViewID, 1);
        sViewsWithIds.put(R.id.thankyouTitle, 2);
        sViewsWithIds.put(R.id.alertForPackageAnimationView, 3);
        sViewsWithIds.put(R.id.packagePinCode, 4);
        sViewsWithIds.put(R.id.packageQuestion, 5);
        sViewsWithIds.put(R.id.pickingUPPackageIDAlertForPackage, 6);
        sViewsWithIds.put(R.id.linearActionLayout, 7);
        sViewsWithIds.put(R.id.newMessageNotifDeliverNOIDAlertForPackage, 8);
        sViewsWithIds.put(R.id.newMessageNotifDeliverYESIDAlertForPackage, 9);
        sViewsWithIds.put(R.id.newMessageNotifDeliverNOIDAlertForPackageConfirm, 10);
        sViewsWithIds.put(R.id.newMessageNotifDeliverYESIDAlertForPackageConfirm, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AlertForPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AlertForPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the animation view sits
        // in slot 3 yet is the first view argument, and the NO Confirm button in slot 10 comes
        // before the YES button in slot 9.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the LinearLayout root, which has no entry in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that inflation left on the root, then setRootTag links this
        // binding to root so DataBindingUtil.getBinding on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set mDirtyFlags to all ones; this call replaces that
        // with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock invalidateAll takes, so a bit set during
        // a rebind is kept; the snapshot goes unused because no view has an expression.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
