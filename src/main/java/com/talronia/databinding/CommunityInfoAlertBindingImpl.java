/*
 * Concrete community_info_alert binding: a static table sends ten view ids to slots 1 to 10,
 * mapBindings fills an 11-slot array from the inflated tree with the root in slot 0, and the
 * private constructor casts each slot into the parent's fields. The root is kept in a public field
 * rather than a private one. With no variables or expressions, the invalidateAll, requestRebind
 * and executeBindings cycle only sets and clears one dirty bit.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class CommunityInfoAlertBindingImpl extends CommunityInfoAlertBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root, so the 11 passed to mapBindings is one above the highest
        // slot, 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.communityAlertRelLayout, 1);
        sViewsWithIds.put(R.id.communityInfoPhoto, 2);
        sViewsWithIds.put(R.id.instructionText, 3);
        sViewsWithIds.put(R.id.dividerViewID, 4);
        sViewsWithIds.put(R.id.infoText, 5);
        sViewsWithIds.put(R.id.osscLinearLayout, 6);
        sViewsWithIds.put(R.id.openMapLayout, 7);
        sViewsWithIds.put(R.id.sendTextLayout, 8);
        sViewsWithIds.put(R.id.sendEmailLayout, 9);
        sViewsWithIds.put(R.id.copyAddressLayout, 10);
    }

    public CommunityInfoAlertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommunityInfoAlertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes communityInfoAlertLayout, and the other slots are reordered:
        // slot 10 (copyAddressLayout) is the fourth view argument and slot 6 (osscLinearLayout)
        // the ninth.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the root's inflation tag through the public field, since no separate private root
        // is kept; setRootTag then links this binding to the root.
        this.communityInfoAlertLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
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
            // True from construction until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id reports success and nothing is stored.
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
        // The flags are swapped to 0 under the lock invalidateAll also takes, so
        // hasPendingBindings turns false after the rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout has a binding expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
