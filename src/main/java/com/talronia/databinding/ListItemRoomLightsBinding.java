/*
 * Exposes the three views of list_item_room_lights (an image, a name text and a seek bar) as typed
 * final fields, and holds one NewRoom variable, roomLight. The inflate overloads end in
 * DataBindingUtil.inflate with R.layout.list_item_room_lights, and the bind overloads end in
 * ViewDataBinding.bind with that same id; each casts its result to this type. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass fills the fields and
 * supplies setRoomLight, while getRoomLight only reads the protected field that setter writes.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.models.NewRoom;

/**
 * Typed handle on the list_item_room_lights layout: one light with its dimmer.
 */
public abstract class ListItemRoomLightsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView lightImageID;

  @NonNull
  public final TextView lightNameID;

  @NonNull
  public final AppCompatSeekBar lightSeekbarID;

  @Bindable
  protected NewRoom mRoomLight;

  /**
   * Receives views already found in the inflated tree, so each public field is assigned once here
   * and never reassigned.
   */
  protected ListItemRoomLightsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView lightImageID,
      TextView lightNameID,
      AppCompatSeekBar lightSeekbarID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lightImageID = lightImageID;
    this.lightNameID = lightNameID;
    this.lightSeekbarID = lightSeekbarID;
  }

  /**
   * Abstract so the subclass decides how a new value is stored; null is accepted.
   */
  public abstract void setRoomLight(@Nullable NewRoom roomLight);

  @Nullable
  public NewRoom getRoomLight() {
    return mRoomLight;
  }

  @NonNull
  public static ListItemRoomLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomLightsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters. The cast relies on DataBindingUtil building the binding class registered
    // for this layout id.
    return ((ListItemRoomLightsBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_room_lights, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ListItemRoomLightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemRoomLightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root, the top view's layout parameters are not resolved against any parent, so a
    // caller that adds the view itself has to supply them.
    return ((ListItemRoomLightsBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_room_lights, null, false, bindingComponent));
  }

  public static ListItemRoomLightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemRoomLightsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout instead of inflating a new one; the layout id
    // tells ViewDataBinding which binding class to build.
    return ((ListItemRoomLightsBinding)bind(bindingComponent, view, R.layout.list_item_room_lights));
  }
}
