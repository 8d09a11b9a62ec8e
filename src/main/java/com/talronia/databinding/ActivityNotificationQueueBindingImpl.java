/*
 * Maps the notification queue layout onto typed view fields: the public constructor walks the view
 * tree once into a five-slot array, and the private one hands the slots to the parent, tags the
 * root and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock.
 */
package com.talronia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.BR;
import com.talronia.parse.ParseHelper;

/**
 * The layout has no binding expressions: this class only maps the views with ids and stores the
 * parseHelper variable.
 */
public class ActivityNotificationQueueBindingImpl extends ActivityNotificationQueueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_textID, 1);
        sViewsWithIds.put(R.id.notification_queue_recycler_view, 2);
        sViewsWithIds.put(R.id.cv_notificationQueue, 3);
        sViewsWithIds.put(R.id.cv_notificationQueue1ID, 4);
    }

    public ActivityNotificationQueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the root plus the four ids in sViewsWithIds; mapBindings returns an array
        // indexed by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationQueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for one parent constructor parameter, so changing a slot in the
        // static block means changing its index here too; cv_notificationQueue, in slot 3, becomes
        // the first Button argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.relativeNotificationLayoutID.setTag(null);
        setRootTag(root);
        // Starting with the 0x2 flag set makes the first executeBindings after construction a full
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false; a non-null value of another type fails the cast.
        if (BR.parseHelper == variableId) {
            setParseHelper((ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable ParseHelper ParseHelper) {
        // Only the field changes; no dirty bit is set and no rebind is requested.
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // nothing is bound
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: parseHelper
        0x2L: null
    flag mapping end*/
}
