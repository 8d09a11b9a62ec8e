/*
 * Concrete binding for the scheduled message layout. The public constructor has mapBindings walk
 * the view tree into an eight-slot array. The private constructor passes the three public views to
 * the parent and keeps the root, the LinearLayout at slot 1 and the three included placeholder
 * bindings. Invalidation, pending checks, the lifecycle owner and each binding pass all fan out to
 * those three children. mDirtyFlags, read and written under synchronized(this), records the work
 * due on this binding itself.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

public class ActivityNewScheduledMessageBindingImpl extends ActivityNewScheduledMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The shimmer holds three data_loading placeholder rows, included under slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The three arrays run in parallel: entry k gives an include's tag name, its slot and its
        // layout. For example, the second entry lands in slot 3 with R.layout.data_loading.
        sIncludes.setIncludes(1, 
            new String[] {"data_loading", "data_loading", "data_loading"},
            new int[] {2, 3, 4},
            new int[] {R.layout.data_loading,
                R.layout.data_loading,
                R.layout.data_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newScheduledMessageLinearLayoutID, 5);
        sViewsWithIds.put(R.id.scheduledMessageFeedLoadingContainer, 6);
        sViewsWithIds.put(R.id.newScheduledMessageRecyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView11;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView12;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView13;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityNewScheduledMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 given to mapBindings must match the IncludedLayouts size and cover every index
        // read below: 0 is the root, 1 the inner LinearLayout, 2 to 4 the included bindings, and 5
        // to 7 the views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityNewScheduledMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            );
        // Clearing the tag removes the marker the layout left on the view for mapping, so code
        // reading the tag later sees null.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // An include slot holds the child's binding object, not its view, hence the cast to
        // DataLoadingBinding.
        this.mboundView11 = (com.talronia.databinding.DataLoadingBinding) bindings[2];
        // Makes this binding the child's container, so a rebind request from the child is passed
        // up through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.talronia.databinding.DataLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.talronia.databinding.DataLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * The field starts with every bit set, and this call from the constructor narrows it to 0x2L.
     * The children are invalidated as well, so the next pass refreshes them too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flags under the lock first, then each child in turn; any one with
     * pending work makes the result true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for BR.parseHelper, and a value of another type there throws
     * ClassCastException at the cast; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.parseHelper == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Only stores the value: no expression of this layout reads it.
        this.mParseHelper = ParseHelper;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable field is tracked (the count passed up is 0), so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change made during the pass marks new work
     * instead of being lost; then it runs each child's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parseHelper
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
