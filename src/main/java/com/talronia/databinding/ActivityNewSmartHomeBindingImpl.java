/*
 * Concrete binding for the smart home layout. The public constructor has mapBindings fill a
 * six-slot array, with the root at slot 0 and the five views found by id at slots 1 to 5. The
 * private constructor then passes those views to the parent in its parameter order. With no
 * variables and no expressions, the dirty flag only records that a pass is due: invalidateAll sets
 * it and requests a rebind, and executeBindings clears it.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class ActivityNewSmartHomeBindingImpl extends ActivityNewSmartHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers are the indexes read in the private constructor. For example,
        // bindings[5] is the fragment container, although it is the first parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smartHomeToolbarID, 1);
        sViewsWithIds.put(R.id.smartHomeToolbarTextID, 2);
        sViewsWithIds.put(R.id.smartHomePresetsButton, 3);
        sViewsWithIds.put(R.id.smartHomeTabLayout, 4);
        sViewsWithIds.put(R.id.smartHomeFragmentContainer, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewSmartHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewSmartHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag removes the mapping marker from the root layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, since there is nothing finer to track.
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

    /**
     * The count passed up is 0, so no observable field exists to report a change.
     */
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
        // No view in this layout has a binding expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
