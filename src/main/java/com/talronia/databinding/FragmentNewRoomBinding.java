/*
 * Holds the progress bar and the room RecyclerView of the room layout as public final fields, set
 * once by the constructor, and offers inflate and bind entry points. The shorter overloads only
 * fill in the default component, a null parent and attachToRoot false before handing off to
 * DataBindingUtil.inflate or the base bind with fragment_new_room.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;

/**
 * Typed handle on the fragment_new_room layout: the rooms list and its progress bar.
 */
public abstract class FragmentNewRoomBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar roomProgressBar;

  /**
   * The binding sets no adapter or layout manager on this list. The caller must supply both before
   * any rows are shown.
   */
  @NonNull
  public final RecyclerView roomRecyclerView;

  /**
   * The progress bar comes before the list because the parameters are alphabetical, and the
   * subclass passes its views in this order.
   */
  protected FragmentNewRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar roomProgressBar,
      RecyclerView roomRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roomProgressBar = roomProgressBar;
    this.roomRecyclerView = roomRecyclerView;
  }

  @NonNull
  public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil returns the binding class registered for
    // fragment_new_room.
    return ((FragmentNewRoomBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_room, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the result is detached and the layout_ attributes on its root are
    // ignored.
    return ((FragmentNewRoomBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_room, null, false, bindingComponent));
  }

  /**
   * Expects the root of a view inflated from fragment_new_room. The lookup or the cast fails for
   * any other layout.
   */
  public static FragmentNewRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return ((FragmentNewRoomBinding)bind(bindingComponent, view, R.layout.fragment_new_room));
  }
}
