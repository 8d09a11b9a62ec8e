/*
 * Builds the contact binding: mapBindings walks the root's view tree once and fills a five-slot
 * array, with the CoordinatorLayout root in slot 0 and the four id'd views in slots 1 to 4, which
 * the private constructor casts and passes to the base. Pending work is tracked in mDirtyFlags
 * under the object's lock. invalidateAll sets that flag and requestRebind schedules
 * executeBindings, which clears it. setVariable accepts only the parseHelper id, and
 * executeBindings updates no views.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

public class ActivityNewAdditionalCommunityContactBindingImpl extends ActivityNewAdditionalCommunityContactBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view resource id to its slot in the bindings array; slot 0 is reserved for the
        // root, which is why the numbers start at 1 and the array has 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mNewCommunityAdditionalContactCodeToolbarID, 1);
        sViewsWithIds.put(R.id.mNewCommunityAdditionalContactCodeToolbarText, 2);
        sViewsWithIds.put(R.id.recyclerviewOfContact, 3);
        sViewsWithIds.put(R.id.progressBar_additionalCommunityContact, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityNewAdditionalCommunityContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover the highest slot used (4) plus one, or the cast of bindings[4]
        // below would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewAdditionalCommunityContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so the ProgressBar comes
        // from slot 4 and the RecyclerView from slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind(root) returns this instance
        // instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; replacing the all-ones start value with
                // one bit still keeps hasPendingBindings true until executeBindings runs.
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
        // Returns false for any other id so the caller can tell that this layout has no such
        // variable.
        if (BR.parseHelper == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so no field change can start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flag under the same lock as invalidateAll, so a flag set during
            // the read is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
