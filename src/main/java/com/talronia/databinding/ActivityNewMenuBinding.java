/*
 * Abstract binding for the activity_new_menu layout. It holds final references to twenty-three
 * views, among them a DrawerLayout, an AppBarLayout, a RecyclerView inside a SwipeRefreshLayout, a
 * retry Button with a ProgressBar, and several FloatingActionButtons. It also declares three
 * @Bindable variables. Subclasses supply every view through the constructor and implement the
 * three setters, while the getters here return the protected fields. Static factories inflate the
 * layout or bind an existing view of it through DataBindingUtil with R.layout.activity_new_menu,
 * which picks the concrete subclass.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talronia.R;
import com.talronia.helpers.MessageHelper;
import com.talronia.helpers.MessageNewsEventsHelper;
import com.talronia.parse.ParseHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Views of the main menu. The three helpers are only stored: the menu reads them back through
 * the getters.
 */
public abstract class ActivityNewMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView apartmentImageID;

  @NonNull
  public final CardView cardviewForOptions;

  /**
   * This is the layout's root view, not a mapped child; the implementation passes slot 0 for it.
   */
  @NonNull
  public final DrawerLayout drawerContainer;

  @NonNull
  public final NavigationView drawerMenu;

  @NonNull
  public final FloatingActionButton fabEvents;

  @NonNull
  public final FloatingActionButton fabMessages;

  @NonNull
  public final FloatingActionButton fabNews;

  @NonNull
  public final LottieAnimationView feedAnimationView;

  @NonNull
  public final FloatingActionButton hideAllFabButtonsID;

  @NonNull
  public final ShimmerFrameLayout mainFeedLoadingContainer;

  @NonNull
  public final AppBarLayout menuAppBarLayout;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ImageView menuImageForSTwoLock;

  @NonNull
  public final RelativeLayout menuNavigationLayout;

  @NonNull
  public final LinearLayout networkProblemLayout;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View newMenuActivityOverlayID;

  @NonNull
  public final FloatingActionButton newMenuGoUpFAB;

  @NonNull
  public final RecyclerView newMenuRecyclerview;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ProgressBar retryProgressbar;

  @NonNull
  public final RelativeLayout screenLayout;

  @NonNull
  public final FloatingActionButton showAllFabButtonsID;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMenuActivity;

  @Bindable
  protected MessageHelper mMessageHelper;

  @Bindable
  protected MessageNewsEventsHelper mMsgNewsEventsHelper;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Parameters are in alphabetical order of view id and must match the order in which the
   * implementation casts its slots. Seven of them are FloatingActionButtons, so swapping two would
   * compile and silently cross the fields.
   */
  protected ActivityNewMenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView apartmentImageID, CardView cardviewForOptions, DrawerLayout drawerContainer,
      NavigationView drawerMenu, FloatingActionButton fabEvents, FloatingActionButton fabMessages,
      FloatingActionButton fabNews, LottieAnimationView feedAnimationView,
      FloatingActionButton hideAllFabButtonsID, ShimmerFrameLayout mainFeedLoadingContainer,
      AppBarLayout menuAppBarLayout, ImageView menuImage, ImageView menuImageForSTwoLock,
      RelativeLayout menuNavigationLayout, LinearLayout networkProblemLayout,
      View newMenuActivityOverlayID, FloatingActionButton newMenuGoUpFAB,
      RecyclerView newMenuRecyclerview, Button retryButton, ProgressBar retryProgressbar,
      RelativeLayout screenLayout, FloatingActionButton showAllFabButtonsID,
      SwipeRefreshLayout swipeRefreshMenuActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apartmentImageID = apartmentImageID;
    this.cardviewForOptions = cardviewForOptions;
    this.drawerContainer = drawerContainer;
    this.drawerMenu = drawerMenu;
    this.fabEvents = fabEvents;
    this.fabMessages = fabMessages;
    this.fabNews = fabNews;
    this.feedAnimationView = feedAnimationView;
    this.hideAllFabButtonsID = hideAllFabButtonsID;
    this.mainFeedLoadingContainer = mainFeedLoadingContainer;
    this.menuAppBarLayout = menuAppBarLayout;
    this.menuImage = menuImage;
    this.menuImageForSTwoLock = menuImageForSTwoLock;
    this.menuNavigationLayout = menuNavigationLayout;
    this.networkProblemLayout = networkProblemLayout;
    this.newMenuActivityOverlayID = newMenuActivityOverlayID;
    this.newMenuGoUpFAB = newMenuGoUpFAB;
    this.newMenuRecyclerview = newMenuRecyclerview;
    this.retryButton = retryButton;
    this.retryProgressbar = retryProgressbar;
    this.screenLayout = screenLayout;
    this.showAllFabButtonsID = showAllFabButtonsID;
    this.swipeRefreshMenuActivity = swipeRefreshMenuActivity;
  }

  /**
   * Accepts null, which getMessageHelper then returns.
   */
  public abstract void setMessageHelper(@Nullable MessageHelper messageHelper);

  @Nullable
  public MessageHelper getMessageHelper() {
    // Returns whatever the last setMessageHelper or setVariable call stored, or null if neither
    // has run.
    return mMessageHelper;
  }

  public abstract void setMsgNewsEventsHelper(@Nullable MessageNewsEventsHelper msgNewsEventsHelper);

  @Nullable
  public MessageNewsEventsHelper getMsgNewsEventsHelper() {
    return mMsgNewsEventsHelper;
  }

  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Uses DataBindingUtil.inflate's type parameter instead of an explicit cast; if the layout
    // produced another binding type, the implicit cast would throw ClassCastException here.
    return DataBindingUtil.<ActivityNewMenuBinding>inflate(inflater, R.layout.activity_new_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the returned root is detached until it is
    // added to a container.
    return DataBindingUtil.<ActivityNewMenuBinding>inflate(inflater, R.layout.activity_new_menu, null, false, component);
  }

  public static ActivityNewMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from activity_new_menu, because the layout id
    // chooses the subclass that maps it.
    return (ActivityNewMenuBinding)bind(component, view, R.layout.activity_new_menu);
  }
}
