/*
 * Concrete binding for this activity's layout. The public constructor has mapBindings collect six
 * views (the root plus the five ids listed in sViewsWithIds) and passes them by array slot to the
 * parent constructor. The layout declares no variables, so mDirtyFlags only records that a rebind
 * was requested. executeBindings reads and clears those flags without touching any view.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class ActivityNewPayLeaseBindingImpl extends ActivityNewPayLeaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout view id to its slot in the bindings array; numbering starts at
        // 1 because slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paylease_container_header, 1);
        sViewsWithIds.put(R.id.clear, 2);
        sViewsWithIds.put(R.id.toolbar_TextID, 3);
        sViewsWithIds.put(R.id.mWebviewID, 4);
        sViewsWithIds.put(R.id.paylease_progressbarID, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityNewPayLeaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 covers slot 0 plus slots 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNewPayLeaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // slot 2, the clear ImageView, is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 replaces the all-ones starting value, and any nonzero value makes
                // hasPendingBindings report true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Copying and zeroing under the same lock means a concurrent invalidateAll is seen
            // either by this pass or by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
