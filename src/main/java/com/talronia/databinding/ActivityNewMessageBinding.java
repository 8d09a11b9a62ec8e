/*
 * Declares the typed binding for the activity_new_message layout and its four views: the loading
 * shimmer, the floating button, the message list and the scheduled-messages text. Each view field
 * is final and is filled once, through the constructor, by a concrete subclass that finds the
 * views. The static inflate overloads all pass this layout's id to DataBindingUtil, using the
 * default component when none is given. The bind overloads wrap a view tree that has already been
 * inflated.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * Typed handle on the activity_new_message layout: the message feed, its loading shimmer, the
 * scroll-to-top button and the "View scheduled" action. parseHelper is its only variable.
 */
public abstract class ActivityNewMessageBinding extends ViewDataBinding {

  @NonNull
  public final ShimmerFrameLayout messageFeedLoadingContainer;

  @NonNull
  public final FloatingActionButton newMessageFAB;

  @NonNull
  public final RecyclerView newMessageRecyclerViewID;

  @NonNull
  public final TextView viewScheduledMsg;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * The subclass passes views it has already looked up, in this exact parameter order.
   */
  protected ActivityNewMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout messageFeedLoadingContainer,
      FloatingActionButton newMessageFAB,
      RecyclerView newMessageRecyclerViewID,
      TextView viewScheduledMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageFeedLoadingContainer = messageFeedLoadingContainer;
    this.newMessageFAB = newMessageFAB;
    this.newMessageRecyclerViewID = newMessageRecyclerViewID;
    this.viewScheduledMsg = viewScheduledMsg;
  }

  /**
   * Implemented by the concrete binding; callers use it instead of writing the field.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    // Returns null until a helper has been set.
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return (ActivityNewMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and false, the tree is returned detached, and no parent layout parameters
    // are applied.
    return (ActivityNewMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_message, null, false, bindingComponent);
  }

  public static ActivityNewMessageBinding bind(@NonNull View view) {
    // Wraps a view of this layout that already exists, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the base class check the view and build the matching concrete binding.
    return (ActivityNewMessageBinding)bind(bindingComponent, view, R.layout.activity_new_message);
  }
}
