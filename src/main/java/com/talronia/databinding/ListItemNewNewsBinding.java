/*
 * Gives typed access to one news row of the list_item_new_news layout. The card and round user
 * photo are public fields, and the news item it shows is a bindable variable. The static inflate
 * and bind methods pass the work to DataBindingUtil with this layout's resource id and cast the
 * result. setNewCMQNewsItem is abstract, so a subclass such as ListItemNewNewsBindingImpl decides
 * how a new item reaches the text views.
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
import com.talronia.models.NewCMQNewsItem;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of one news row. Poster, date, title and content are bound from the newCMQNewsItem
 * variable.
 */
public abstract class ListItemNewNewsBinding extends ViewDataBinding {

  @NonNull
  public final CardView newsCardView;

  @NonNull
  public final CircleImageView newsUserPhoto;

  @Bindable
  protected NewCMQNewsItem mNewCMQNewsItem;

  /**
   * Both view references come from the subclass, which finds them by id in the inflated tree;
   * _localFieldCount tells the base class how many observed objects it will track.
   */
  protected ListItemNewNewsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView newsCardView,
      CircleImageView newsUserPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsCardView = newsCardView;
    this.newsUserPhoto = newsUserPhoto;
  }

  public abstract void setNewCMQNewsItem(@Nullable NewCMQNewsItem newCMQNewsItem);

  @Nullable
  public NewCMQNewsItem getNewCMQNewsItem() {
    // Returns whatever the last setter call stored, or null before any item has been set.
    return mNewCMQNewsItem;
  }

  @NonNull
  public static ListItemNewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers without a component of their
    // own get the app-wide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the row comes back
    // unattached.
    return (ListItemNewNewsBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_new_news, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemNewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and returns the row unattached; the caller must add it to a
    // container itself.
    return (ListItemNewNewsBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_new_news, null, false, bindingComponent);
  }

  public static ListItemNewNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemNewNewsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view already inflated from list_item_new_news and returns the binding tied to it.
    return (ListItemNewNewsBinding)bind(bindingComponent, view, R.layout.list_item_new_news);
  }
}
