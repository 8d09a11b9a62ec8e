/*
 * Declares the typed view fields and the parseHelper holder for the activity_new_scheduled_message
 * layout, and offers static factories that inflate or wrap that layout through DataBindingUtil.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent() on to the full
 * overload. The full overloads pass the layout id to the library, which returns the concrete
 * subclass cast to this type. That subclass supplies the three views through the constructor and
 * implements setParseHelper, and getParseHelper returns whatever is in mParseHelper.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

/**
 * Typed handle on the activity_new_scheduled_message layout: the list of scheduled messages and
 * its loading shimmer. parseHelper is its only variable.
 */
public abstract class ActivityNewScheduledMessageBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from the view the subclass mapped by id; because it is final, a
   * freshly inflated layout needs a new binding object.
   */
  @NonNull
  public final LinearLayout newScheduledMessageLinearLayoutID;

  @NonNull
  public final RecyclerView newScheduledMessageRecyclerView;

  @NonNull
  public final ShimmerFrameLayout scheduledMessageFeedLoadingContainer;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   */
  protected ActivityNewScheduledMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout newScheduledMessageLinearLayoutID,
      RecyclerView newScheduledMessageRecyclerView,
      ShimmerFrameLayout scheduledMessageFeedLoadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newScheduledMessageLinearLayoutID = newScheduledMessageLinearLayoutID;
    this.newScheduledMessageRecyclerView = newScheduledMessageRecyclerView;
    this.scheduledMessageFeedLoadingContainer = scheduledMessageFeedLoadingContainer;
  }

  /**
   * Null is accepted and clears the stored helper.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewScheduledMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_scheduled_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewScheduledMessageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_scheduled_message, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout instead of building a new tree.
   */
  public static ActivityNewScheduledMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewScheduledMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityNewScheduledMessageBinding)bind(bindingComponent, view, R.layout.activity_new_scheduled_message);
  }
}
