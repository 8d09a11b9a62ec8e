/*
 * Declares the typed binding for list_item_new_message. Static inflate and bind factories resolve
 * that layout through DataBindingUtil, and the six id views are exposed as final fields for
 * callers to configure. The message item field is the state that the concrete subclass stores
 * through the abstract setter and reads when it rebinds the text views.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.models.NewCMQMessageItem;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of one message row. Poster, date, title and content are bound from the
 * newCMQMessageItem variable; the package delivery views are set by the adapter.
 */
public abstract class ListItemNewMessageBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor from views the subclass has already cast,
   * so it always points into this row's view tree.
   */
  @NonNull
  public final CardView messageCardView;

  @NonNull
  public final CircleImageView newIvUserPhoto;

  /**
   * The NO and YES buttons are separate fields. The subclass passes them in this constructor's
   * order, NO before YES, even though their slots run the other way.
   */
  @NonNull
  public final Button newMessageNotifDeliverNOID;

  @NonNull
  public final Button newMessageNotifDeliverYESID;

  @NonNull
  public final CardView newMessagePackageDeliveryOptionCardView;

  @NonNull
  public final TextView pickingUPPackageID;

  /**
   * Null until the setter runs. Both the getter and the subclass's bind pass read it.
   */
  @Bindable
  protected NewCMQMessageItem mNewCMQMessageItem;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks. The views
   * must arrive in the fixed parameter order shown here.
   */
  protected ListItemNewMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView messageCardView,
      CircleImageView newIvUserPhoto,
      Button newMessageNotifDeliverNOID,
      Button newMessageNotifDeliverYESID,
      CardView newMessagePackageDeliveryOptionCardView,
      TextView pickingUPPackageID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageCardView = messageCardView;
    this.newIvUserPhoto = newIvUserPhoto;
    this.newMessageNotifDeliverNOID = newMessageNotifDeliverNOID;
    this.newMessageNotifDeliverYESID = newMessageNotifDeliverYESID;
    this.newMessagePackageDeliveryOptionCardView = newMessagePackageDeliveryOptionCardView;
    this.pickingUPPackageID = pickingUPPackageID;
  }

  public abstract void setNewCMQMessageItem(@Nullable NewCMQMessageItem newCMQMessageItem);

  /**
   * Returns the last item stored by the setter, or null if none was set or null was set.
   */
  @Nullable
  public NewCMQMessageItem getNewCMQMessageItem() {
    return mNewCMQMessageItem;
  }

  /**
   * Uses the default component. With attachToRoot false, the parent only supplies layout params.
   */
  @NonNull
  public static ListItemNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast narrows the inferred ViewDataBinding to this type.
    return (ListItemNewMessageBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_new_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so no container layout params are applied to the root.
    return (ListItemNewMessageBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_new_message, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from list_item_new_message, using the default component.
   */
  public static ListItemNewMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemNewMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ListItemNewMessageBinding)bind(bindingComponent, view, R.layout.list_item_new_message);
  }
}
