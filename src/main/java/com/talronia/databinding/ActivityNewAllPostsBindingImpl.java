/*
 * Builds the all-posts binding from a 31-slot array that mapBindings fills in one pass over the
 * root. Slot 0 is the root, slot 1 is a LinearLayout holding three includes of the data_loading
 * layout in slots 2 to 4, and slots 5 to 30 are the id'd views. The three include bindings are
 * registered as children, so invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding's own flag and then forward to all three. setVariable
 * stores nothing and reports success for any id.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;

public class ActivityNewAllPostsBindingImpl extends ActivityNewAllPostsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the same 31 slots as the bindings array. setIncludes(1,
        // ...) marks the view in slot 1 as the parent of three data_loading includes, whose
        // bindings land in slots 2, 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"data_loading", "data_loading", "data_loading"},
            new int[] {2, 3, 4},
            new int[] {R.layout.data_loading,
                R.layout.data_loading,
                R.layout.data_loading});
        // Slots 5 to 30 follow slots 0 to 4 (root, holder, includes). For example R.id.fabLogout
        // maps to 25, and the constructor casts bindings[25] to a FloatingActionButton and passes
        // it as fabLogout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.screenAllPostLayout, 5);
        sViewsWithIds.put(R.id.allPostsAppBarLayout, 6);
        sViewsWithIds.put(R.id.newAllPostsCommunitiesListCollapsingToolbarID, 7);
        sViewsWithIds.put(R.id.searchViewRelativeLayout, 8);
        sViewsWithIds.put(R.id.allPostsCommunitiesListSearchViewID, 9);
        sViewsWithIds.put(R.id.mNewAllPostToolbarID, 10);
        sViewsWithIds.put(R.id.layoutItemInToolbar, 11);
        sViewsWithIds.put(R.id.mNewAllPostToolbarText, 12);
        sViewsWithIds.put(R.id.community_app_view, 13);
        sViewsWithIds.put(R.id.swipeRefreshNewAllPosts, 14);
        sViewsWithIds.put(R.id.allPostFeedLoadingContainer, 15);
        sViewsWithIds.put(R.id.recyclerviewOfNewAllPost, 16);
        sViewsWithIds.put(R.id.mNewAllPostMoreFab, 17);
        sViewsWithIds.put(R.id.mNewAllPostMoreCard, 18);
        sViewsWithIds.put(R.id.fab_layout, 19);
        sViewsWithIds.put(R.id.rel_layout, 20);
        sViewsWithIds.put(R.id.fab_layout1, 21);
        sViewsWithIds.put(R.id.fabAnnouncementLinearLayoutID, 22);
        sViewsWithIds.put(R.id.fabAnnouncement, 23);
        sViewsWithIds.put(R.id.fabMessagesText, 24);
        sViewsWithIds.put(R.id.fabLogout, 25);
        sViewsWithIds.put(R.id.closeFabCard, 26);
        sViewsWithIds.put(R.id.layoutToShowCommunities, 27);
        sViewsWithIds.put(R.id.newShowCommunities_recyclerView, 28);
        sViewsWithIds.put(R.id.toggleUpNewAllPostsCommunitiesListFAB, 29);
        sViewsWithIds.put(R.id.newAllPostOverlayID, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bindings of the three data_loading includes, from slots 2, 3 and 4; every override below
     * calls them in the same order.
     */
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView11;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView12;
    @Nullable
    private final com.talronia.databinding.DataLoadingBinding mboundView13;

    public ActivityNewAllPostsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 must equal the include table's size and exceed the highest slot (30), or the casts in
        // the private constructor would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityNewAllPostsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, so the slot
        // numbers jump around (0, 15, 6, 9, ...); each index must stay paired with the view id
        // that sViewsWithIds maps to it.
        super(bindingComponent, root, 0
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[9]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[29]
            );
        // The root is both bindings[0] and activityNewAllPostsRootLayout, so its tag is cleared
        // through the field.
        this.activityNewAllPostsRootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each include's binding is cast to DataLoadingBinding and registered with this one as its
        // container; the same steps repeat for slots 3 and 4.
        this.mboundView11 = (com.talronia.databinding.DataLoadingBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.talronia.databinding.DataLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.talronia.databinding.DataLoadingBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        // Stores this binding on the root view so a later bind(root) finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets this binding's own flag, then invalidates each include before
                // requestRebind, so one scheduled pass covers all four bindings.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as the own flag or any one include reports pending work; false only
        // when all four are clean.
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

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same lifecycle owner as this binding, so all of them observe under
        // one owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is recognized, yet the result is true for every id and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the own flag under the lock, then runs any pending bindings of the three
            // includes in the order 11, 12, 13.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
