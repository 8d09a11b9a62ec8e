/*
 * Declares the typed binding for the list_item_new_event layout. Callers get an instance through
 * the static inflate or bind factories, which route through DataBindingUtil. They then use the
 * id-bearing views directly or hand the row its item through the abstract setter, which a concrete
 * subclass implements. The item field is the state shared with that subclass, which reads it each
 * time it rebinds the texts.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.models.NewCMQEventItem;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of one event row. Poster, title, date, time, location and content are bound from the
 * newCMQEventItem variable; the attendees link is set by the adapter.
 */
public abstract class ListItemNewEventBinding extends ViewDataBinding {

  @NonNull
  public final TextView eventAttendeesID;

  @NonNull
  public final CardView eventCardView;

  @NonNull
  public final CircleImageView eventUserPhoto;

  @Bindable
  protected NewCMQEventItem mNewCMQEventItem;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks. The
   * three views arrive already cast from the layout and are kept for the life of the binding.
   */
  protected ListItemNewEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView eventAttendeesID,
      CardView eventCardView,
      CircleImageView eventUserPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventAttendeesID = eventAttendeesID;
    this.eventCardView = eventCardView;
    this.eventUserPhoto = eventUserPhoto;
  }

  public abstract void setNewCMQEventItem(@Nullable NewCMQEventItem newCMQEventItem);

  /**
   * Returns whatever the last setter call stored. That is null before the first call or after a
   * null item was set.
   */
  @Nullable
  public NewCMQEventItem getNewCMQEventItem() {
    return mNewCMQEventItem;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
   * layout params and the caller adds the view itself.
   */
  @NonNull
  public static ListItemNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate returns a ViewDataBinding whose type is inferred, so the cast
    // narrows it to this class for the caller.
    return (ListItemNewEventBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_new_event, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemNewEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container.
    return (ListItemNewEventBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_new_event, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from list_item_new_event, such as a recycled row, using the
   * default component.
   */
  public static ListItemNewEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemNewEventBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemNewEventBinding)bind(bindingComponent, view, R.layout.list_item_new_event);
  }
}
