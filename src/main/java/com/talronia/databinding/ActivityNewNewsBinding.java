/*
 * Declares the typed binding for the activity_new_news layout, with three views: the floating
 * button, the news list and the loading shimmer. It also has a bindable ParseHelper that the
 * concrete subclass sets. The subclass fills each final view field once, through the constructor.
 * The static inflate overloads pass this layout's id to DataBindingUtil, using the default
 * component when none is given. The bind overloads wrap an existing tree.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handle on the activity_new_news layout: the news feed, its loading shimmer and the
 * scroll-to-top button. parseHelper is its only variable.
 */
public abstract class ActivityNewNewsBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton newNewsFAB;

  @NonNull
  public final RecyclerView newNewsRecyclerViewID;

  @NonNull
  public final ShimmerFrameLayout newsFeedLoadingContainer;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * The subclass passes the views in this parameter order: button, list, shimmer.
   */
  protected ActivityNewNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton newNewsFAB,
      RecyclerView newNewsRecyclerViewID,
      ShimmerFrameLayout newsFeedLoadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newNewsFAB = newNewsFAB;
    this.newNewsRecyclerViewID = newNewsRecyclerViewID;
    this.newsFeedLoadingContainer = newsFeedLoadingContainer;
  }

  /**
   * Implemented by the concrete binding.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    // Returns null until a helper is set.
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the new tree is added to root; otherwise root only supplies
    // layout parameters.
    return (ActivityNewNewsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_news, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with false returns a detached tree without parent layout parameters.
    return (ActivityNewNewsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_news, null, false, bindingComponent);
  }

  public static ActivityNewNewsBinding bind(@NonNull View view) {
    // Wraps an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewNewsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the base class check the view and create the matching concrete binding.
    return (ActivityNewNewsBinding)bind(bindingComponent, view, R.layout.activity_new_news);
  }
}
