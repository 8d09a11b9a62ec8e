/*
 * Holds the activity_notification_queue layout's two buttons, recycler view, text view and
 * CoordinatorLayout as final fields, plus a parseHelper slot marked @Bindable. Static factories
 * inflate or wrap the layout through DataBindingUtil, passing the default component when none is
 * given. The inflate overloads name this binding type as a type argument, while bind casts the
 * library's result. A subclass supplies the views through the constructor and implements
 * setParseHelper; getParseHelper returns whatever is in mParseHelper.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.parse.ParseHelper;

/**
 * Typed handle on the activity_notification_queue layout, with its views and the parseHelper
 * variable.
 */
public abstract class ActivityNotificationQueueBinding extends ViewDataBinding {
  @NonNull
  public final Button cvNotificationQueue;

  @NonNull
  public final Button cvNotificationQueue1ID;

  @NonNull
  public final RecyclerView notificationQueueRecyclerView;

  @NonNull
  public final TextView notificationTextID;

  @NonNull
  public final CoordinatorLayout relativeNotificationLayoutID;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Views come in alphabetical order of their field names; the subclass passes them in the same
   * order.
   */
  protected ActivityNotificationQueueBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button cvNotificationQueue,
      Button cvNotificationQueue1ID,
      RecyclerView notificationQueueRecyclerView,
      TextView notificationTextID,
      CoordinatorLayout relativeNotificationLayoutID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNotificationQueue = cvNotificationQueue;
    this.cvNotificationQueue1ID = cvNotificationQueue1ID;
    this.notificationQueueRecyclerView = notificationQueueRecyclerView;
    this.notificationTextID = notificationTextID;
    this.relativeNotificationLayoutID = relativeNotificationLayoutID;
  }

  /**
   * Returns null when no helper has been stored.
   */
  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  /**
   * Declared here so callers can set the helper without knowing the concrete subclass; null is
   * accepted.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @NonNull
  public static ActivityNotificationQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The type argument on the call stands in for the cast used in bind. attachToRoot true adds the
   * tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityNotificationQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityNotificationQueueBinding>inflate(inflater, R.layout.activity_notification_queue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so nothing supplies layout parameters until the root is attached.
   */
  @NonNull
  public static ActivityNotificationQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityNotificationQueueBinding>inflate(inflater, R.layout.activity_notification_queue, null, false, component);
  }

  public static ActivityNotificationQueueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new tree.
   */
  public static ActivityNotificationQueueBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityNotificationQueueBinding)bind(component, view, R.layout.activity_notification_queue);
  }
}
