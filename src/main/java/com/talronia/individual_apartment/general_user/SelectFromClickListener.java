/*
 * Click handler that switches NewPostActivity into apartment-selection mode. It works directly on
 * the activity's binding, shared preferences, editor and isApartmentListLayoutDisplayed field: it
 * clears the search, marks the selection instruction as seen, hides the post controls, shows the
 * cancel button, the select-all row and the search bar, and animates in the apartments list. It
 * also wires the list's scroll and its scroll-to-top button through GeneralHelper.
 */
package com.talronia.individual_apartment.general_user;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.animation.NewCQAnimation;
import com.talronia.helpers.GeneralHelper;

class SelectFromClickListener implements View.OnClickListener {
    final NewPostActivity newPostActivity;

    SelectFromClickListener(NewPostActivity newPostActivity) {
        this.newPostActivity = newPostActivity;
    }

    @Override
    public void onClick(View view) {
        // The query is cleared without submitting it, so no search runs.
        this.newPostActivity.binding.postCommunitiesListSearchViewID.setQuery("", false);
        this.newPostActivity.binding.toggleUpPostCommunitiesListFAB.hide();
        // apply() updates the in-memory preferences at once, so the read just below already sees
        // "yes".
        this.newPostActivity.editor = this.newPostActivity.sharedPreferences.edit();
        this.newPostActivity.editor.putString("selectApartmentInstructionSeen", "yes");
        this.newPostActivity.editor.apply();
        if(this.newPostActivity.sharedPreferences.getString("selectApartmentInstructionSeen", "").equalsIgnoreCase("yes")) {
            this.newPostActivity.binding.selectApartmentInstructionText.setVisibility(View.GONE);
        }
        else {
            this.newPostActivity.binding.selectApartmentInstructionText.setVisibility(View.VISIBLE);
        }
        this.newPostActivity.showCommunitiesListToSendAnnouncement();
        GeneralHelper.hideKeyboard(((Activity)this.newPostActivity.binding.getRoot().getContext()));
        // Title and body stop taking focus while the apartments list is shown.
        this.newPostActivity.binding.postTitle.setFocusable(false);
        this.newPostActivity.binding.postBody.setFocusable(false);
        NewCQAnimation.showAnimationInAction(this.newPostActivity.binding.apartmentsListLayout);
        this.newPostActivity.binding.newPostSelectAll.setTextColor(ContextCompat.getColor(this.newPostActivity.binding.getRoot().getContext(),R.color.epproach_background));
        // Records on the activity that the apartments list is now open.
        this.newPostActivity.isApartmentListLayoutDisplayed = true;
        // Post controls are hidden through the activity's animation helper and also set INVISIBLE
        // or hidden directly, and the cancel button is both animated in and set VISIBLE.
        this.newPostActivity.hideView(this.newPostActivity.binding.postBottomLayout);
        this.newPostActivity.hideView(this.newPostActivity.binding.fabAllApartments);
        this.newPostActivity.binding.postBottomLayout.setVisibility(View.INVISIBLE);
        this.newPostActivity.binding.fabAllApartments.hide();
        this.newPostActivity.hideView(this.newPostActivity.binding.post);
        this.newPostActivity.showView(this.newPostActivity.binding.newPostCancel, 0L);
        this.newPostActivity.binding.post.setVisibility(View.INVISIBLE);
        this.newPostActivity.binding.newPostCancel.setVisibility(View.VISIBLE);
        this.newPostActivity.binding.selectAllRootLayout.setVisibility(View.VISIBLE);
        this.newPostActivity.binding.newPostToolbarText.setText("Select From");
        this.newPostActivity.showView(this.newPostActivity.binding.newPostToolbarText, 0L);
        this.newPostActivity.binding.newPostActivityAppBarLayout.setExpanded(true);
        GeneralHelper.showSearchBar(this.newPostActivity.binding.newPostSearchViewRelativeLayout);
        // Each scroll passes its vertical change dy to the helper, which shows or hides the
        // scroll-to-top button.
        this.newPostActivity.binding.communitiesToChooseFromRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                GeneralHelper.floatingActionButtonVisibilityHandler(dy, newPostActivity.binding.toggleUpPostCommunitiesListFAB);
            }
        });

        // The button scrolls the communities list back to the top and expands the app bar.
        this.newPostActivity.binding.toggleUpPostCommunitiesListFAB.setOnClickListener(fabView -> GeneralHelper.scrollToTopAndExpandAppBarLayout(newPostActivity.binding.communitiesToChooseFromRecyclerView, newPostActivity.binding.toggleUpPostCommunitiesListFAB, newPostActivity.binding.newPostActivityAppBarLayout));
    }
}
