/*
 * Gives typed, final references to the views of the activity_new_all_posts layout, among them an
 * AppBarLayout, a CollapsingToolbarLayout, a SearchView, a Toolbar, a SwipeRefreshLayout, a
 * ShimmerFrameLayout, two RecyclerViews and several FloatingActionButtons, LinearLayouts and
 * RelativeLayouts. The layout declares no binding variables, so this type has no setters and
 * callers only read the fields. Every inflate overload and both bind overloads use
 * R.layout.activity_new_all_posts, and DataBindingUtil's default DataBindingComponent is filled in
 * when none is passed. The subclass in the next file picks each view out of a mapped array by slot
 * number and passes it to the constructor, so the argument order there must match the parameter
 * order here.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talronia.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityNewAllPostsBinding extends ViewDataBinding {

  /**
   * The root view of the layout; the subclass takes it from slot 0 of the mapped array and clears
   * its tag.
   */
  @NonNull
  public final CoordinatorLayout activityNewAllPostsRootLayout;

  /**
   * Shimmer container from the imported shimmer library, taken from slot 15.
   */
  @NonNull
  public final ShimmerFrameLayout allPostFeedLoadingContainer;

  @NonNull
  public final AppBarLayout allPostsAppBarLayout;

  @NonNull
  public final SearchView allPostsCommunitiesListSearchViewID;

  /**
   * Typed as a FloatingActionButton, not a card, whatever the name suggests; it comes from slot
   * 26.
   */
  @NonNull
  public final FloatingActionButton closeFabCard;

  @NonNull
  public final ImageView communityAppView;

  @NonNull
  public final FloatingActionButton fabAnnouncement;

  @NonNull
  public final LinearLayout fabAnnouncementLinearLayoutID;

  @NonNull
  public final LinearLayout fabLayout;

  /**
   * A separate LinearLayout from fabLayout: slot 21 against slot 19. Both have the same type, so a
   * swap would still compile.
   */
  @NonNull
  public final LinearLayout fabLayout1;

  @NonNull
  public final FloatingActionButton fabLogout;

  @NonNull
  public final TextView fabMessagesText;

  @NonNull
  public final RelativeLayout layoutItemInToolbar;

  @NonNull
  public final RelativeLayout layoutToShowCommunities;

  /**
   * A CardView from slot 18, distinct from the FloatingActionButton in the next field (slot 17).
   */
  @NonNull
  public final CardView mNewAllPostMoreCard;

  @NonNull
  public final FloatingActionButton mNewAllPostMoreFab;

  @NonNull
  public final Toolbar mNewAllPostToolbarID;

  @NonNull
  public final TextView mNewAllPostToolbarText;

  /**
   * A TextView from slot 30, the highest slot the subclass maps.
   */
  @NonNull
  public final TextView newAllPostOverlayID;

  @NonNull
  public final CollapsingToolbarLayout newAllPostsCommunitiesListCollapsingToolbarID;

  /**
   * Both RecyclerView fields share a type, so the compiler cannot catch swapped arguments; this
   * one comes from slot 28 (the newShowCommunities_recyclerView id) and recyclerviewOfNewAllPost
   * from slot 16.
   */
  @NonNull
  public final RecyclerView newShowCommunitiesRecyclerView;

  @NonNull
  public final RecyclerView recyclerviewOfNewAllPost;

  @NonNull
  public final RelativeLayout relLayout;

  @NonNull
  public final RelativeLayout screenAllPostLayout;

  @NonNull
  public final RelativeLayout searchViewRelativeLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNewAllPosts;

  /**
   * One of five FloatingActionButton fields, taken from slot 29; the other four come from slots
   * 17, 23, 25 and 26.
   */
  @NonNull
  public final FloatingActionButton toggleUpNewAllPostsCommunitiesListFAB;

  /**
   * Parameters are in alphabetical order of field name, not layout order. Several share a type
   * (five RelativeLayouts, five FloatingActionButtons, three TextViews, three LinearLayouts), so a
   * change to this list must be matched argument by argument in the subclass call.
   */
  protected ActivityNewAllPostsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout activityNewAllPostsRootLayout,
      ShimmerFrameLayout allPostFeedLoadingContainer, AppBarLayout allPostsAppBarLayout,
      SearchView allPostsCommunitiesListSearchViewID, FloatingActionButton closeFabCard,
      ImageView communityAppView, FloatingActionButton fabAnnouncement,
      LinearLayout fabAnnouncementLinearLayoutID, LinearLayout fabLayout, LinearLayout fabLayout1,
      FloatingActionButton fabLogout, TextView fabMessagesText,
      RelativeLayout layoutItemInToolbar, RelativeLayout layoutToShowCommunities,
      CardView mNewAllPostMoreCard, FloatingActionButton mNewAllPostMoreFab,
      Toolbar mNewAllPostToolbarID, TextView mNewAllPostToolbarText, TextView newAllPostOverlayID,
      CollapsingToolbarLayout newAllPostsCommunitiesListCollapsingToolbarID,
      RecyclerView newShowCommunitiesRecyclerView, RecyclerView recyclerviewOfNewAllPost,
      RelativeLayout relLayout, RelativeLayout screenAllPostLayout,
      RelativeLayout searchViewRelativeLayout, SwipeRefreshLayout swipeRefreshNewAllPosts,
      FloatingActionButton toggleUpNewAllPostsCommunitiesListFAB) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityNewAllPostsRootLayout = activityNewAllPostsRootLayout;
    this.allPostFeedLoadingContainer = allPostFeedLoadingContainer;
    this.allPostsAppBarLayout = allPostsAppBarLayout;
    this.allPostsCommunitiesListSearchViewID = allPostsCommunitiesListSearchViewID;
    this.closeFabCard = closeFabCard;
    this.communityAppView = communityAppView;
    this.fabAnnouncement = fabAnnouncement;
    this.fabAnnouncementLinearLayoutID = fabAnnouncementLinearLayoutID;
    this.fabLayout = fabLayout;
    this.fabLayout1 = fabLayout1;
    this.fabLogout = fabLogout;
    this.fabMessagesText = fabMessagesText;
    this.layoutItemInToolbar = layoutItemInToolbar;
    this.layoutToShowCommunities = layoutToShowCommunities;
    this.mNewAllPostMoreCard = mNewAllPostMoreCard;
    this.mNewAllPostMoreFab = mNewAllPostMoreFab;
    this.mNewAllPostToolbarID = mNewAllPostToolbarID;
    this.mNewAllPostToolbarText = mNewAllPostToolbarText;
    this.newAllPostOverlayID = newAllPostOverlayID;
    this.newAllPostsCommunitiesListCollapsingToolbarID = newAllPostsCommunitiesListCollapsingToolbarID;
    this.newShowCommunitiesRecyclerView = newShowCommunitiesRecyclerView;
    this.recyclerviewOfNewAllPost = recyclerviewOfNewAllPost;
    this.relLayout = relLayout;
    this.screenAllPostLayout = screenAllPostLayout;
    this.searchViewRelativeLayout = searchViewRelativeLayout;
    this.swipeRefreshNewAllPosts = swipeRefreshNewAllPosts;
    this.toggleUpNewAllPostsCommunitiesListFAB = toggleUpNewAllPostsCommunitiesListFAB;
  }

  @NonNull
  public static ActivityNewAllPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAllPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root or only takes layout
    // parameters from it.
    return (ActivityNewAllPostsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_all_posts, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewAllPostsBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent argument and goes to the overload below, which passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAllPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent the root CoordinatorLayout gets no parent layout parameters until the
    // caller adds it somewhere.
    return (ActivityNewAllPostsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_all_posts, null, false, bindingComponent);
  }

  public static ActivityNewAllPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewAllPostsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a binding already stored on the view if there is one, otherwise maps the view
    // against this layout resource.
    return (ActivityNewAllPostsBinding)bind(bindingComponent, view, R.layout.activity_new_all_posts);
  }
}
