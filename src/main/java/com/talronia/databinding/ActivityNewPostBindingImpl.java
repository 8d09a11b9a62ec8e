/*
 * Concrete binding for activity_new_post. The public constructor has mapBindings collect 45 views
 * (the root plus the 44 ids in sViewsWithIds) and passes them by slot to ActivityNewPostBinding's
 * constructor. The ParseHelper variable arrives either directly through setParseHelper or through
 * setVariable with its BR id, and either way it is only stored. Dirty flags record that a rebind
 * was requested, and executeBindings just reads and clears them, so no view is ever updated from
 * the variable.
 */
package com.talronia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talronia.R;
import com.talronia.BR;

public class ActivityNewPostBindingImpl extends ActivityNewPostBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 44 are assigned here; slot 0 is the root CoordinatorLayout and has no entry
        // in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newPostActivityAppBarLayout, 1);
        sViewsWithIds.put(R.id.newPostCommunitiesListCollapsingToolbarID, 2);
        sViewsWithIds.put(R.id.newPostSearchViewRelativeLayout, 3);
        sViewsWithIds.put(R.id.postCommunitiesListSearchViewID, 4);
        sViewsWithIds.put(R.id.mNewPostToolbar, 5);
        sViewsWithIds.put(R.id.mNewPostToolbarLayout, 6);
        sViewsWithIds.put(R.id.newPost_toolbar_text, 7);
        sViewsWithIds.put(R.id.newPost_toolbar_date, 8);
        sViewsWithIds.put(R.id.newPost_toolbar_date_hidden, 9);
        sViewsWithIds.put(R.id.post, 10);
        sViewsWithIds.put(R.id.newPost_Cancel, 11);
        sViewsWithIds.put(R.id.postprogressbar, 12);
        sViewsWithIds.put(R.id.post_title, 13);
        sViewsWithIds.put(R.id.postviewline, 14);
        sViewsWithIds.put(R.id.post_url, 15);
        sViewsWithIds.put(R.id.post_location, 16);
        sViewsWithIds.put(R.id.postviewline1, 17);
        sViewsWithIds.put(R.id.postviewlinelocation, 18);
        sViewsWithIds.put(R.id.post_body, 19);
        sViewsWithIds.put(R.id.post_body_event, 20);
        sViewsWithIds.put(R.id.postviewlineForImage, 21);
        sViewsWithIds.put(R.id.postcardviewforimage, 22);
        sViewsWithIds.put(R.id.newPostActivityImage, 23);
        sViewsWithIds.put(R.id.clear_image, 24);
        sViewsWithIds.put(R.id.postviewlineForImageEvent, 25);
        sViewsWithIds.put(R.id.postcardviewforimageEvent, 26);
        sViewsWithIds.put(R.id.newPostActivityImageEvent, 27);
        sViewsWithIds.put(R.id.clear_image_event, 28);
        sViewsWithIds.put(R.id.apartmentsListLayout, 29);
        sViewsWithIds.put(R.id.communitiesToChooseFrom_recyclerView, 30);
        sViewsWithIds.put(R.id.progressBar_communitiesToChooseFrom, 31);
        sViewsWithIds.put(R.id.selectAllRootLayout, 32);
        sViewsWithIds.put(R.id.linear_newPost_SelectAll, 33);
        sViewsWithIds.put(R.id.toggleUpPostCommunitiesListFAB, 34);
        sViewsWithIds.put(R.id.newPost_SelectAll, 35);
        sViewsWithIds.put(R.id.postBottomLayout, 36);
        sViewsWithIds.put(R.id.post_camera, 37);
        sViewsWithIds.put(R.id.post_calendar, 38);
        sViewsWithIds.put(R.id.post_bottom_view_line, 39);
        sViewsWithIds.put(R.id.switchRelativeLayout, 40);
        sViewsWithIds.put(R.id.postSwitch, 41);
        sViewsWithIds.put(R.id.cardview_select_apartment, 42);
        sViewsWithIds.put(R.id.selectApartmentInstructionText, 43);
        sViewsWithIds.put(R.id.fabAllApartments, 44);
    }

    public ActivityNewPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the array size, one more than the highest slot, 44.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityNewPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: apartmentsListLayout is
        // mapped to slot 29 above, so bindings[29] goes first. A wrong index throws
        // ClassCastException here, or, where two slots hold the same type, silently stores the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[44]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.talronia.views.SquareImageView) bindings[23]
            , (com.talronia.views.SquareImageView) bindings[27]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.Button) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.view.View) bindings[39]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[37]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.widget.EditText) bindings[16]
            , (androidx.appcompat.widget.SwitchCompat) bindings[41]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.ProgressBar) bindings[12]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (android.widget.ProgressBar) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[40]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[34]
            );
        // The root arrives as bindings[0] and is stored in newPostActivityRootLayout, so its tag
        // is reached through that inherited field.
        this.newPostActivityRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, replacing the all-ones initial value; setParseHelper sets
                // no bit, so storing a ParseHelper alone leaves hasPendingBindings unchanged.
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
        // 78 is the generated binding id of the parseHelper variable
        if (BR.parseHelper == variableId) {
            // A non-null object that is not a ParseHelper throws ClassCastException here; null
            // passes the cast and clears the stored helper.
            setParseHelper((com.talronia.parse.ParseHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParseHelper(@Nullable com.talronia.parse.ParseHelper ParseHelper) {
        // Only stores the value, with no dirty bit and no change notification, so nothing in the
        // layout is refreshed by this call.
        this.mParseHelper = ParseHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the parent was given zero observable fields, so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the same lock as invalidateAll, so a request made during
            // this pass lands in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
