/*
 * Declares the typed binding for list_item_new_msg_news_events, the row of the merged feed. Static
 * inflate and bind factories resolve that layout through DataBindingUtil, five id views are
 * exposed as final fields, and the item field is what the concrete subclass reads when it fills
 * the texts. Callers set the item through the abstract setter.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.models.NewCMQMessageNewsEventItem;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of a row of the merged feed; its texts are bound to the item.
 */
public abstract class ListItemNewMsgNewsEventsBinding extends ViewDataBinding {
  @NonNull
  public final CardView apartmentNameCardViewID;

  @NonNull
  public final TextView apartmentNameID;

  /**
   * Declared as a plain View, so callers can only use View methods on it without casting.
   */
  @NonNull
  public final View colorCoating;

  @NonNull
  public final ImageView newMsgNewsEventsImage;

  @NonNull
  public final CircleImageView newMsgNewsEventsUserPhoto;

  /**
   * Null until the setter runs. Its BR id is BR.newMsgNewsEventItem, which follows this variable's
   * name rather than the item's class name.
   */
  @Bindable
  protected NewCMQMessageNewsEventItem mNewMsgNewsEventItem;

  /**
   * _localFieldCount is the number of observed objects the subclass registers. The views arrive
   * already cast, in this parameter order.
   */
  protected ListItemNewMsgNewsEventsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView apartmentNameCardViewID, TextView apartmentNameID, View colorCoating,
      ImageView newMsgNewsEventsImage, CircleImageView newMsgNewsEventsUserPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apartmentNameCardViewID = apartmentNameCardViewID;
    this.apartmentNameID = apartmentNameID;
    this.colorCoating = colorCoating;
    this.newMsgNewsEventsImage = newMsgNewsEventsImage;
    this.newMsgNewsEventsUserPhoto = newMsgNewsEventsUserPhoto;
  }

  public abstract void setNewMsgNewsEventItem(@Nullable NewCMQMessageNewsEventItem newMsgNewsEventItem);

  /**
   * Returns the last stored item, or null if none was set or null was set.
   */
  @Nullable
  public NewCMQMessageNewsEventItem getNewMsgNewsEventItem() {
    return mNewMsgNewsEventItem;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static ListItemNewMsgNewsEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewMsgNewsEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The explicit type argument does the narrowing that the other row bindings do with a cast.
    return DataBindingUtil.<ListItemNewMsgNewsEventsBinding>inflate(inflater, R.layout.list_item_new_msg_news_events, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNewMsgNewsEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewMsgNewsEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view gets no container layout params.
    return DataBindingUtil.<ListItemNewMsgNewsEventsBinding>inflate(inflater, R.layout.list_item_new_msg_news_events, null, false, component);
  }

  /**
   * Wraps a view already inflated from list_item_new_msg_news_events, using the default component.
   */
  public static ListItemNewMsgNewsEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload has to cast, because ViewDataBinding.bind returns the base type.
   */
  public static ListItemNewMsgNewsEventsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ListItemNewMsgNewsEventsBinding)bind(component, view, R.layout.list_item_new_msg_news_events);
  }
}
