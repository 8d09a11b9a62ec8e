/*
 * Concrete binding for new_package_delivery_confirmation_alert. The static table gives each of the
 * five ids a slot from 1 to 5, mapBindings fills a six-slot array with the root at slot 0, and the
 * private constructor casts the slots into the parent's fields before marking everything dirty. A
 * single dirty-flag long, guarded by this object's lock, links invalidateAll, hasPendingBindings
 * and executeBindings. No variable or observable field feeds it.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class NewPackageDeliveryConfirmationAlertBindingImpl extends NewPackageDeliveryConfirmationAlertBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table, not the parent's parameter order: title 1, cost 2, animation 3,
        // cancel 4, proceed 5.
        sViewsWithIds.put(R.id.packageDeliveryTitle, 1);
        sViewsWithIds.put(R.id.newCostTextID, 2);
        sViewsWithIds.put(R.id.tickAnimationView, 3);
        sViewsWithIds.put(R.id.newCancelDeliveryID, 4);
        sViewsWithIds.put(R.id.newProceedDeliveryID, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NewPackageDeliveryConfirmationAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewPackageDeliveryConfirmationAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to match the parent's parameters: cancel 4, cost 2, proceed 5, title 1,
        // animation 3. Cancel and proceed are both Buttons, so swapping indices 4 and 5 would
        // still run but wire each button to the other's field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag left from inflation.
        this.mboundView0.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks work pending; 0x1 is the bit this binding sets,
                // replacing the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked read, paired with the locked clear in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resets to 0 so hasPendingBindings turns false; no view is written.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    //end
}
