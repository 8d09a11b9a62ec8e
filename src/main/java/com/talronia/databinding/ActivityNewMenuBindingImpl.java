/*
 * Concrete binding for activity_new_menu. The constructor maps twenty-three slots from the view
 * tree, passes all of them to the parent with the DrawerLayout root as slot 0, and records itself
 * on the root. setVariable sends the three BR ids to their typed setters and reports false for any
 * other id. The dirty-flag cycle is the only binding work: invalidateAll sets bit 3 and requests a
 * rebind, and executeBindings clears every bit without touching a view.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

/**
 * No view is bound by expression; setting a helper only stores it.
 */
public class ActivityNewMenuBindingImpl extends ActivityNewMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 22; slot 0 belongs to the root, which has no entry in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menuAppBarLayout, 1);
        sViewsWithIds.put(R.id.apartmentImageID, 2);
        sViewsWithIds.put(R.id.menuNavigationLayout, 3);
        sViewsWithIds.put(R.id.feedAnimationView, 4);
        sViewsWithIds.put(R.id.menuImageForSTwoLock, 5);
        sViewsWithIds.put(R.id.menuImage, 6);
        sViewsWithIds.put(R.id.swipeRefreshMenuActivity, 7);
        sViewsWithIds.put(R.id.newMenuRecyclerview, 8);
        sViewsWithIds.put(R.id.mainFeedLoadingContainer, 9);
        sViewsWithIds.put(R.id.newMenuActivityOverlayID, 10);
        sViewsWithIds.put(R.id.networkProblemLayout, 11);
        sViewsWithIds.put(R.id.retryButton, 12);
        sViewsWithIds.put(R.id.retryProgressbar, 13);
        sViewsWithIds.put(R.id.showAllFabButtonsID, 14);
        sViewsWithIds.put(R.id.newMenuGoUpFAB, 15);
        sViewsWithIds.put(R.id.screenLayout, 16);
        sViewsWithIds.put(R.id.cardviewForOptions, 17);
        sViewsWithIds.put(R.id.fabMessages, 18);
        sViewsWithIds.put(R.id.fabEvents, 19);
        sViewsWithIds.put(R.id.fabNews, 20);
        sViewsWithIds.put(R.id.hideAllFabButtonsID, 21);
        sViewsWithIds.put(R.id.drawerMenu, 22);
    }
    // views

    public ActivityNewMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 23 is 22 mapped ids plus the root slot; an index at or above this count would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityNewMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, not slot order: apartmentImageID
        // comes first from slot 2, and drawerContainer third from slot 0. Each cast throws
        // ClassCastException if a view's type in the layout no longer matches.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[22]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        // No separate root field is kept, so the root is reached through drawerContainer. Its
        // layout tag is cleared after mapping, and setRootTag then stores this binding on it.
        this.drawerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is the flag not tied to any variable in the mapping below; bits 0 to
                // 2 are the three helpers' flags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll until executeBindings resets the flags; the
            // helper setters leave this result unchanged.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each branch casts to the helper's type, so a value of another type passed under a
        // matching id throws ClassCastException; null passes the cast.
        if (BR.messageHelper == variableId) {
            setMessageHelper((com.talronia.helpers.MessageHelper) variable);
        }
        else if (BR.msgNewsEventsHelper == variableId) {
            setMsgNewsEventsHelper((com.talronia.helpers.MessageNewsEventsHelper) variable);
        }
        else if (BR.parseHelper == variableId) {
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            // Unknown ids report false, which tells the caller that this layout does not use the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessageHelper(@Nullable com.talronia.helpers.MessageHelper MessageHelper) {
        // Takes no lock and sends no property-change notice, so callbacks registered on this
        // binding are not told about the new value.
        this.mMessageHelper = MessageHelper;
    }
    @Override
    public void setMsgNewsEventsHelper(@Nullable com.talronia.helpers.MessageNewsEventsHelper MsgNewsEventsHelper) {
        this.mMsgNewsEventsHelper = MsgNewsEventsHelper;
    }
    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered that could report a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets under the lock invalidateAll takes; with no expressions to
            // evaluate, the copied flags go unused.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): messageHelper
        flag 1 (0x2L): msgNewsEventsHelper
        flag 2 (0x4L): parseHelper
        flag 3 (0x8L): null
    flag mapping end*/
}
