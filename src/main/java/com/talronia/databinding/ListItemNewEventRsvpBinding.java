/*
 * Declares the typed binding for list_item_new_event_rsvp. Static inflate and bind factories go
 * through DataBindingUtil for that layout, and the photo view is exposed for callers to fill. The
 * item field is read by the concrete subclass when it rebinds the row's text.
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

import com.talronia.R;
import com.talronia.models.NewCMQEventItem;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of one attendee row: the name is bound from the newCMQEventItem variable.
 */
public abstract class ListItemNewEventRsvpBinding extends ViewDataBinding {

  /**
   * The only id view that callers get directly from this layout. It is assigned once in the
   * constructor and never replaced.
   */
  @NonNull
  public final CircleImageView rsvpUserPhoto;

  /**
   * Holds the item for this row. It is null until the first setter call, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected NewCMQEventItem mNewCMQEventItem;

  /**
   * _localFieldCount is the number of observed objects the subclass registers, passed on to the
   * base class.
   */
  protected ListItemNewEventRsvpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CircleImageView rsvpUserPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rsvpUserPhoto = rsvpUserPhoto;
  }

  public abstract void setNewCMQEventItem(@Nullable NewCMQEventItem newCMQEventItem);

  @Nullable
  public NewCMQEventItem getNewCMQEventItem() {
    return mNewCMQEventItem;
  }

  @NonNull
  public static ListItemNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the inferred ViewDataBinding to this row's binding type.
    return (ListItemNewEventRsvpBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_new_event_rsvp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view is inflated without container layout params.
    return (ListItemNewEventRsvpBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_new_event_rsvp, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from list_item_new_event_rsvp, using the default component.
   */
  public static ListItemNewEventRsvpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemNewEventRsvpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemNewEventRsvpBinding)bind(bindingComponent, view, R.layout.list_item_new_event_rsvp);
  }
}
