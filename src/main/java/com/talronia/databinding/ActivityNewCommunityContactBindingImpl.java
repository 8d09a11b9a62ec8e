/*
 * Concrete binding for activity_new_community_contact. One mapBindings pass over the tree fills
 * ten slots: the root CoordinatorLayout at 0 and nine views by id at 1 to 9, and the nine go to
 * the parent constructor. mDirtyFlags, guarded by the instance lock, is nonzero while a pass is
 * pending; invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 * setVariable sends parseUser and parseHelper to their setters, which only store the values.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

public class ActivityNewCommunityContactBindingImpl extends ActivityNewCommunityContactBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which array entry each constructor cast reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.communityContactToolbarTextID, 1);
        sViewsWithIds.put(R.id.callOffice, 2);
        sViewsWithIds.put(R.id.emailOffice, 3);
        sViewsWithIds.put(R.id.officeAddress, 4);
        sViewsWithIds.put(R.id.seeCommunityContact, 5);
        sViewsWithIds.put(R.id.contactCodeDivider, 6);
        sViewsWithIds.put(R.id.seeCommunityCode, 7);
        sViewsWithIds.put(R.id.officeHoursRelativeLayout, 8);
        sViewsWithIds.put(R.id.officeHoursRecyclerViewID, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityNewCommunityContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNewCommunityContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. For example, slot 2 holds callOffice and becomes the first view
        // argument, and slot 1, the toolbar text, becomes the second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is set on its own here; any nonzero value counts as pending.
                mDirtyFlags = 0x4L;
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
        // parseUser is tested first, then parseHelper; any other id returns false.
        if (BR.parseUser == variableId) {
            setParseUser((com.parse.ParseUser) variable);
        }
        else if (BR.parseHelper == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseUser(@Nullable com.parse.ParseUser ParseUser) {
        // Only stores the value: no dirty flag is set, so no rebind is scheduled.
        this.mParseUser = ParseUser;
    }

    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Only stores the value, like setParseUser.
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and resets them under the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout has a binding expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
