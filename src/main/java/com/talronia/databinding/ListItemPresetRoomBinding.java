/*
 * Gives typed access to one row of the list_item_preset_room layout and exposes its room-name text
 * view. It declares no bindable variable, so callers set the text on presetRoomNameText
 * themselves. The static methods only inflate or bind the layout through DataBindingUtil and cast
 * the result.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;

/**
 * Typed handle on the list_item_preset_room layout: one room of the add-preset bottom sheet.
 */
public abstract class ListItemPresetRoomBinding extends ViewDataBinding {

  @NonNull
  public final TextView presetRoomNameText;

  /**
   * The text view is supplied by the subclass from its id lookup; _localFieldCount tells the base
   * class how many observed objects to track.
   */
  protected ListItemPresetRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView presetRoomNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.presetRoomNameText = presetRoomNameText;
  }

  @NonNull
  public static ListItemPresetRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemPresetRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the row is added to root straight away or only takes its layout
    // parameters.
    return ((ListItemPresetRoomBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_preset_room, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ListItemPresetRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemPresetRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and returns the row unattached.
    return ((ListItemPresetRoomBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_preset_room, null, false, bindingComponent));
  }

  public static ListItemPresetRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemPresetRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from list_item_preset_room.
    return ((ListItemPresetRoomBinding)bind(bindingComponent, view, R.layout.list_item_preset_room));
  }
}
