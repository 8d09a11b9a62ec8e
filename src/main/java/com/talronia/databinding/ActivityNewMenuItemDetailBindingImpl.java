/*
 * Concrete binding for activity_new_menu_item_detail. The constructor maps twelve slots, passes
 * eleven of them to the parent in its parameter order, and keeps the NestedScrollView root from
 * slot 0. There are no variables, so only the dirty-flag cycle runs: invalidateAll sets bit 0 and
 * requests a rebind, and executeBindings resets the flags.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class ActivityNewMenuItemDetailBindingImpl extends ActivityNewMenuItemDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newMenuItemDetailUserPhoto, 1);
        sViewsWithIds.put(R.id.newMenuItemDetailUserWhoPosted, 2);
        sViewsWithIds.put(R.id.newMenuItemDetailDate, 3);
        sViewsWithIds.put(R.id.menuItemDetailTitle, 4);
        sViewsWithIds.put(R.id.menuItemDetailEventLayout, 5);
        sViewsWithIds.put(R.id.menuItemDetailEventDate, 6);
        sViewsWithIds.put(R.id.menuItemDetailEventTime, 7);
        sViewsWithIds.put(R.id.menuItemDetailEventLocation, 8);
        sViewsWithIds.put(R.id.menuItemDetailContent, 9);
        sViewsWithIds.put(R.id.menuItemDetailArticleUrl, 10);
        sViewsWithIds.put(R.id.newMenuItemDetailImage, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityNewMenuItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is eleven mapped ids plus the root; an id given index 12 or higher would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityNewMenuItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: the first argument,
        // menuItemDetailArticleUrl, comes from slot 10, and the CircleImageView from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag covers the layout; the all-ones starting value is narrowed to bit
                // 0 before the first rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after any invalidateAll, until executeBindings has reset
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, yet every id gets true and the value passed in is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this never reports a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets under the lock invalidateAll takes; nothing is evaluated
            // afterwards, so the copy goes unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
