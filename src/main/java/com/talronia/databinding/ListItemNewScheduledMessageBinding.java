/*
 * Gives typed access to one scheduled-message row of list_item_new_scheduled_message. The card and
 * round user photo are public fields, and the message item is a bindable variable. Inflation and
 * binding go through DataBindingUtil with this layout's resource id, and the result is cast to
 * this type. The abstract setter leaves it to the subclass to push a new item into the views.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.models.NewCMQMessageItem;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of one scheduled message row. Poster, dates, title and content are bound from the
 * newCMQMessageItem variable.
 */
public abstract class ListItemNewScheduledMessageBinding extends ViewDataBinding {

  @NonNull
  public final CardView scheduledMessageCardView;

  @NonNull
  public final CircleImageView scheduledMessageUserPhoto;

  @Bindable
  protected NewCMQMessageItem mNewCMQMessageItem;

  /**
   * The two views are supplied by the subclass from its id lookup; _localFieldCount tells the base
   * class how many observed objects to track.
   */
  protected ListItemNewScheduledMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView scheduledMessageCardView,
      CircleImageView scheduledMessageUserPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduledMessageCardView = scheduledMessageCardView;
    this.scheduledMessageUserPhoto = scheduledMessageUserPhoto;
  }

  public abstract void setNewCMQMessageItem(@Nullable NewCMQMessageItem newCMQMessageItem);

  @Nullable
  public NewCMQMessageItem getNewCMQMessageItem() {
    // Null until a message item has been set through the subclass's setter.
    return mNewCMQMessageItem;
  }

  @NonNull
  public static ListItemNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the row is returned
    // unattached.
    return (ListItemNewScheduledMessageBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_new_scheduled_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewScheduledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and returns the row unattached for the caller to place.
    return (ListItemNewScheduledMessageBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_new_scheduled_message, null, false, bindingComponent);
  }

  public static ListItemNewScheduledMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemNewScheduledMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from list_item_new_scheduled_message.
    return (ListItemNewScheduledMessageBinding)bind(bindingComponent, view, R.layout.list_item_new_scheduled_message);
  }
}
