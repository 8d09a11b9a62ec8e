/*
 * Binds an inflated community tile, rooted in a CardView, to its image, name text and selection
 * image, plus a communityList variable. mapBindings scans the tree once into four slots, and the
 * private constructor passes slots 1 to 3 to the base in order. setVariable hands a matching id to
 * setCommunityList. A lock-guarded dirty mask is shared by invalidateAll, hasPendingBindings and
 * executeBindings. It starts at all ones, is set to 0x2 by the constructor and is cleared by each
 * rebind.
 */
package com.talronia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.BR;

public class ListItemNewCommunitiesBindingImpl extends ListItemNewCommunitiesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views found by id take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apartmentImageID, 1);
        sViewsWithIds.put(R.id.apartmentName, 2);
        sViewsWithIds.put(R.id.selectedApartment, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemNewCommunitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemNewCommunitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.talronia.views.SquareImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // mapBindings has already consumed the root's tag, so it is cleared; setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // 73 is the binding id of the communityList variable
        if (BR.communityList == variableId) {
            setCommunityList((com.talronia.models.NewCommunityList) variable);
        }
        else {
            // Any other id yields false, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommunityList(@Nullable com.talronia.models.NewCommunityList CommunityList) {
        // Only stores the value: no view of this layout reads it.
        this.mCommunityList = CommunityList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered, since the base was given 0 local fields, so this returns
        // false every time.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and zeroed in one locked step; nothing is bound from the snapshot.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
