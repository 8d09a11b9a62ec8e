/*
 * Declares the four views of activity_specific_room that a generated subclass supplies; the layout
 * has no variables. Every inflate overload ends in DataBindingUtil.inflate with that layout id and
 * casts the result, bind wraps an already inflated view, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;

/**
 * Typed handle on the activity_specific_room layout: the room name, its all-lights bar and the light rows.
 */
public abstract class ActivitySpecificRoomBinding extends ViewDataBinding {

  /**
   * These public final fields are set once in the constructor, so callers reach each view without
   * a lookup.
   */
  @NonNull
  public final AppCompatSeekBar allLightsSeekbarID;

  @NonNull
  public final RecyclerView specificRoomRecyclerView;

  @NonNull
  public final Toolbar specificRoomToolbarID;

  @NonNull
  public final TextView specificRoomToolbarTextID;

  /**
   * The views arrive in field-name order; the subclass maps them from slots 3, 4, 1 and 2.
   */
  protected ActivitySpecificRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar allLightsSeekbarID,
      RecyclerView specificRoomRecyclerView,
      Toolbar specificRoomToolbarID,
      TextView specificRoomToolbarTextID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLightsSeekbarID = allLightsSeekbarID;
    this.specificRoomRecyclerView = specificRoomRecyclerView;
    this.specificRoomToolbarID = specificRoomToolbarID;
    this.specificRoomToolbarTextID = specificRoomToolbarTextID;
  }

  @NonNull
  public static ActivitySpecificRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpecificRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the layout id mapping to this binding class; with attachToRoot true the
    // tree is added to root, otherwise root only lends layout parameters.
    return ((ActivitySpecificRoomBinding)DataBindingUtil.inflate(inflater, R.layout.activity_specific_room, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActivitySpecificRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpecificRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed, so the tree comes back detached.
    return ((ActivitySpecificRoomBinding)DataBindingUtil.inflate(inflater, R.layout.activity_specific_room, null, false, bindingComponent));
  }

  public static ActivitySpecificRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySpecificRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_specific_room layout.
    return ((ActivitySpecificRoomBinding)bind(bindingComponent, view, R.layout.activity_specific_room));
  }
}
