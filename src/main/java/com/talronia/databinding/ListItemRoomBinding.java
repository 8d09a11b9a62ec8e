/*
 * Gives typed access to one room row of list_item_room. The picture, name text and cog image view
 * are public fields, and a room variable is held for whoever uses the binding. The abstract setter
 * leaves storing the room to the subclass, and the getter returns what was stored. The static
 * methods inflate or bind the layout through DataBindingUtil and cast the result.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.models.NewRoom;

/**
 * Typed handle on the list_item_room layout: one room with its all-lights picture and its cog.
 */
public abstract class ListItemRoomBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cog;

  @NonNull
  public final ImageView roomImage;

  @NonNull
  public final TextView roomName;

  @Bindable
  protected NewRoom mRoom;

  /**
   * All three views come from the subclass's id lookup, in the order cog, picture, name.
   */
  protected ListItemRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView cog,
      ImageView roomImage,
      TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cog = cog;
    this.roomImage = roomImage;
    this.roomName = roomName;
  }

  public abstract void setRoom(@Nullable NewRoom room);

  @Nullable
  public NewRoom getRoom() {
    // Null until setRoom is called; ListItemRoomBindingImpl only stores the value and no view
    // reads it.
    return mRoom;
  }

  @NonNull
  public static ListItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters; attachToRoot decides whether the row is also added to it.
    return ((ListItemRoomBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_room, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ListItemRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and returns the row unattached.
    return ((ListItemRoomBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_room, null, false, bindingComponent));
  }

  public static ListItemRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from list_item_room.
    return ((ListItemRoomBinding)bind(bindingComponent, view, R.layout.list_item_room));
  }
}
