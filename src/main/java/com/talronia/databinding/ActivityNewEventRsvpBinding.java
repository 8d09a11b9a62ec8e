/*
 * Abstract binding for activity_new_event_rsvp, holding final references to its ProgressBar and
 * RecyclerView. It offers static factories that inflate the layout or bind an existing view of it.
 * Each factory routes through DataBindingUtil with R.layout.activity_new_event_rsvp, which picks
 * the concrete subclass, and the shorter overloads add the default DataBindingComponent.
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
 * Typed handle on the activity_new_event_rsvp layout: the list of attendees and its progress bar.
 */
public abstract class ActivityNewEventRsvpBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar newEventsRSVPProgressbar;

  @NonNull
  public final RecyclerView newEventsRSVPRecyclerView;

  /**
   * The implementation must pass the progress bar first and the recycler view second, matching
   * this parameter order.
   */
  protected ActivityNewEventRsvpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ProgressBar newEventsRSVPProgressbar,
      RecyclerView newEventsRSVPRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newEventsRSVPProgressbar = newEventsRSVPProgressbar;
    this.newEventsRSVPRecyclerView = newEventsRSVPRecyclerView;
  }

  @NonNull
  public static ActivityNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params, and when attachToRoot is true it also becomes the parent of the
    // new tree.
    return (ActivityNewEventRsvpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_event_rsvp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventRsvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return (ActivityNewEventRsvpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_event_rsvp, null, false, bindingComponent);
  }

  public static ActivityNewEventRsvpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewEventRsvpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a tree inflated from this layout, because the layout id selects
    // the subclass that maps it.
    return (ActivityNewEventRsvpBinding)bind(bindingComponent, view, R.layout.activity_new_event_rsvp);
  }
}
