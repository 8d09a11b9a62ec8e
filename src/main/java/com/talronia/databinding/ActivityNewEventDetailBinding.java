/*
 * Abstract binding for the event detail screen: it holds final references to six views of
 * R.layout.activity_new_event_detail and offers static factories that either inflate that layout
 * or wrap a view already inflated from it. Every factory ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with this layout id, and that id is what selects the concrete subclass. The
 * overloads without a component argument pass the app-wide default DataBindingComponent.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handle on the activity_new_event_detail layout. It declares no variables: the activity
 * sets every text itself.
 */
public abstract class ActivityNewEventDetailBinding extends ViewDataBinding {

  /**
   * Fields are in alphabetical order of their view ids, and the constructor takes them in that
   * same order; the implementation matches them by position, not by name.
   */
  @NonNull
  public final TextView eventDetailContent;

  @NonNull
  public final TextView eventDetailTitle;

  @NonNull
  public final TextView newEventDetailDate;

  @NonNull
  public final ImageView newEventDetailImage;

  @NonNull
  public final CircleImageView newEventDetailUserPhoto;

  @NonNull
  public final TextView newEventDetailUserWhoPosted;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the implementation
   * passes 0. The view arguments must already be found in the inflated tree.
   */
  protected ActivityNewEventDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView eventDetailContent,
      TextView eventDetailTitle,
      TextView newEventDetailDate,
      ImageView newEventDetailImage,
      CircleImageView newEventDetailUserPhoto,
      TextView newEventDetailUserWhoPosted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDetailContent = eventDetailContent;
    this.eventDetailTitle = eventDetailTitle;
    this.newEventDetailDate = newEventDetailDate;
    this.newEventDetailImage = newEventDetailImage;
    this.newEventDetailUserPhoto = newEventDetailUserPhoto;
    this.newEventDetailUserWhoPosted = newEventDetailUserWhoPosted;
  }

  @NonNull
  public static ActivityNewEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params. The cast holds because this layout id maps to a subclass of this type.
    return (ActivityNewEventDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_event_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNewEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the returned root has no layout params
    // from a container until it is added to one.
    return (ActivityNewEventDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_event_detail, null, false, bindingComponent);
  }

  public static ActivityNewEventDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewEventDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a tree inflated from activity_new_event_detail, because the
    // layout id decides which subclass maps it.
    return (ActivityNewEventDetailBinding)bind(bindingComponent, view, R.layout.activity_new_event_detail);
  }
}
