/*
 * Declares the typed handle for an additional-contact row, holding its contactName and
 * contactValue text views and no variables. The inflate overloads all reach
 * DataBindingUtil.inflate with list_item_additional_community_contact. The shorter overloads
 * supply the default component, or, without a parent, a null root and no attach. The bind
 * overloads attach this handle to a row view that was already inflated.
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
 * Binding of list_item_additional_community_contact, one additional contact: its name and value.
 */
public abstract class ListItemAdditionalCommunityContactBinding extends ViewDataBinding {

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactValue;

  /**
   * The subclass finds both views and passes the number of observed fields; this constructor only
   * stores the views.
   */
  protected ListItemAdditionalCommunityContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView contactName,
      TextView contactValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactName = contactName;
    this.contactValue = contactValue;
  }

  @NonNull
  public static ListItemAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return ((ListItemAdditionalCommunityContactBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_additional_community_contact, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ListItemAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAdditionalCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns a detached row; with a null root the XML layout params of its top view are dropped,
    // so callers that need them use the overload that takes a parent.
    return ((ListItemAdditionalCommunityContactBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_additional_community_contact, null, false, bindingComponent));
  }

  public static ListItemAdditionalCommunityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemAdditionalCommunityContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ListItemAdditionalCommunityContactBinding)bind(bindingComponent, view, R.layout.list_item_additional_community_contact));
  }
}
