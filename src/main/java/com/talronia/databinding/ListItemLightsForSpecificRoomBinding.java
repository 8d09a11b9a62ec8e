/*
 * Declares the typed handle for a light row in a room's list: an image, a state text, a level
 * text, a light id text, and a bindable NewRoom named light. Each inflate overload lands in
 * DataBindingUtil.inflate with list_item_lights_for_specific_room. The shorter forms fill in the
 * default component and, when no parent is given, pass a null root without attaching. The bind
 * overloads wrap a view that is already inflated, and subclasses implement setLight.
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
 * Typed handle on the list_item_lights_for_specific_room layout: one light, its state and level.
 */
public abstract class ListItemLightsForSpecificRoomBinding extends ViewDataBinding {

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceLevelTextView;

  @NonNull
  public final TextView deviceStateTextView;

  @NonNull
  public final TextView individualLightID;

  @Bindable
  protected NewRoom mLight;

  /**
   * The subclass supplies the four views in this parameter order, which is alphabetical by field
   * name rather than slot order.
   */
  protected ListItemLightsForSpecificRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceImageView,
      TextView deviceLevelTextView,
      TextView deviceStateTextView,
      TextView individualLightID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceImageView = deviceImageView;
    this.deviceLevelTextView = deviceLevelTextView;
    this.deviceStateTextView = deviceStateTextView;
    this.individualLightID = individualLightID;
  }

  public abstract void setLight(@Nullable NewRoom light);

  @Nullable
  public NewRoom getLight() {
    // Returns the last light given to setLight, or null.
    return mLight;
  }

  @NonNull
  public static ListItemLightsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemLightsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return ((ListItemLightsForSpecificRoomBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_lights_for_specific_room, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ListItemLightsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemLightsForSpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the XML layout params of the row's top view are dropped and nothing is
    // attached.
    return ((ListItemLightsForSpecificRoomBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_lights_for_specific_room, null, false, bindingComponent));
  }

  public static ListItemLightsForSpecificRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemLightsForSpecificRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return ((ListItemLightsForSpecificRoomBinding)bind(bindingComponent, view, R.layout.list_item_lights_for_specific_room));
  }
}
