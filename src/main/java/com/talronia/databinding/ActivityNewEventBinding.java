/*
 * Gives typed access to three views of the activity_new_event layout and one bound ParseHelper.
 * The inflate and bind factories pass this layout's id to DataBindingUtil or ViewDataBinding.bind
 * and cast the result. The concrete subclass fills the final view fields through the protected
 * constructor and implements setParseHelper, whose stored value getParseHelper returns.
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
 * Typed handle on the activity_new_event layout: the events list, its loading shimmer and the
 * scroll-to-top button. parseHelper is its only variable.
 */
public abstract class ActivityNewEventBinding extends ViewDataBinding {

  /**
   * Final and set once in the constructor, as are the other two view fields.
   */
  @NonNull
  public final ShimmerFrameLayout eventsFeedLoadingContainer;

  @NonNull
  public final FloatingActionButton newEventFAB;

  @NonNull
  public final RecyclerView newEventsRecyclerView;

  /**
   * Null until setParseHelper stores a value.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Parameter order is shimmer, FAB, RecyclerView; the subclass casts each one from its slot.
   */
  protected ActivityNewEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout eventsFeedLoadingContainer,
      FloatingActionButton newEventFAB,
      RecyclerView newEventsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsFeedLoadingContainer = eventsFeedLoadingContainer;
    this.newEventFAB = newEventFAB;
    this.newEventsRecyclerView = newEventsRecyclerView;
  }

  /**
   * The concrete binding implements this by storing the value in mParseHelper.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root.
    return (ActivityNewEventBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_event, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a root view that has no parent.
    return (ActivityNewEventBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_event, null, false, bindingComponent);
  }

  public static ActivityNewEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewEventBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout.
    return (ActivityNewEventBinding)bind(bindingComponent, view, R.layout.activity_new_event);
  }
}
