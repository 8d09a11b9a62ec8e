/*
 * Concrete binding for list_item_room_lights. The constructor finds the root and the three id'd
 * views in one pass, hands the views up to the abstract parent and then marks the binding dirty.
 * One long, mDirtyFlags, records pending work and is guarded by synchronizing on the instance:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings reads and clears it.
 * setVariable routes the roomLight id to setRoomLight, which only stores the value.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

public class ListItemRoomLightsBindingImpl extends ListItemRoomLightsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 stays with the
        // root, so these slots run 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lightImageID, 1);
        sViewsWithIds.put(R.id.lightNameID, 2);
        sViewsWithIds.put(R.id.lightSeekbarID, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemRoomLightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size, the root plus the three views in sViewsWithIds; sIncludes is null
        // because no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemRoomLightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the widget type the parent expects. A local field count of 0 means
        // no observable object is watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag the root carried in the inflated tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single bit 0x2; any non-zero
                // value counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings holds while clearing, so the answer
        // reflects a complete update.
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
        // Matches only the BR id of roomLight. A value of another type fails the cast with
        // ClassCastException. Any other id returns false, telling the caller nothing was set.
        if (BR.roomLight == variableId) {
            setRoomLight((com.talronia.models.NewRoom) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomLight(@Nullable com.talronia.models.NewRoom RoomLight) {
        // Stores the value for getRoomLight; no dirty bit is set and no rebind is requested.
        this.mRoomLight = RoomLight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to 0 under the lock, so hasPendingBindings returns false once this
            // has run, until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout has a binding expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
