/*
 * Connects the alert layout's views to typed fields. The constructor walks the inflated view tree
 * once with mapBindings, hands the nine identified views to the parent class by slot, and keeps
 * the root LinearLayout itself. The layout has no variables or expressions, so the only state is
 * mDirtyFlags, guarded by this object's lock: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class DormakabaAlertBindingImpl extends DormakabaAlertBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings creates no child
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so these slots run from 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mViewID, 1);
        sViewsWithIds.put(R.id.alertForDormakabaAnimationView, 2);
        sViewsWithIds.put(R.id.dormakabaDigitalKeyGenerationQuestion, 3);
        sViewsWithIds.put(R.id.counterLayout, 4);
        sViewsWithIds.put(R.id.counterText, 5);
        sViewsWithIds.put(R.id.linearActionLayout, 6);
        sViewsWithIds.put(R.id.dormakabaKeyGenerateNo, 7);
        sViewsWithIds.put(R.id.dormakabaKeyGenerateYes, 8);
        sViewsWithIds.put(R.id.dormakabaKeyGenerateAgain, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DormakabaAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one root slot plus the nine slots in sViewsWithIds. A new view id needs
        // both a new entry there and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DormakabaAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot order: the
        // animation view from slot 2 comes first and the FrameLayout from slot 1 comes last. Each
        // cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit, and narrows the flags to
        // 0x1 so that a first rebind is still pending.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            // Copying and zeroing under the lock means hasPendingBindings reports false as soon as
            // this pass has taken the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout has a binding expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
