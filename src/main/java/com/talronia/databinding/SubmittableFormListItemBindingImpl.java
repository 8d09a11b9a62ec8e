/*
 * Binds the submittable form list item layout to typed view fields, with no variables or
 * observable fields. The constructor lets mapBindings collect views into an eight-slot array. It
 * hands slots 1 to 7 to the superclass and keeps slot 0, the root LinearLayout. A single
 * dirty-flag word records whether a rebind is pending; invalidateAll sets it and executeBindings
 * clears it, both under the instance lock.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class SubmittableFormListItemBindingImpl extends SubmittableFormListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so eight slots are needed.
        sViewsWithIds.put(R.id.submittableFormYearId, 1);
        sViewsWithIds.put(R.id.submittableFormCardId, 2);
        sViewsWithIds.put(R.id.submittableFormNameId, 3);
        sViewsWithIds.put(R.id.submittableFormDueDateId, 4);
        sViewsWithIds.put(R.id.submittableFormStartedId, 5);
        sViewsWithIds.put(R.id.submittableFormSubmittedId, 6);
        sViewsWithIds.put(R.id.submittableFormLastModifiedId, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SubmittableFormListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubmittableFormListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: card from 2, due date
        // 4, last modified 7, name 3, started 5, submitted 6, year 1. The 0 is the count of
        // observable fields, which leaves onFieldChange nothing to track.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup of the root yields this
        // object.
        setRootTag(root);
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
        // The layout has no variables.
        return false;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
