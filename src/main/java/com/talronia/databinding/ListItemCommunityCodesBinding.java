/*
 * Declares the typed handle for an access-code row: the codeName and codeValue text views, with no
 * variables. The inflate overloads all end in DataBindingUtil.inflate for
 * list_item_community_codes. When no parent is given, they fill in the default component or
 * inflate detached, without attaching. The bind overloads wrap a row view that already exists.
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
 * Binding of list_item_community_codes, one access code: its name and value.
 */
public abstract class ListItemCommunityCodesBinding extends ViewDataBinding {

  @NonNull
  public final TextView codeName;

  @NonNull
  public final TextView codeValue;

  /**
   * Only stores the two views; the subclass locates them and decides the observed-field count.
   */
  protected ListItemCommunityCodesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      TextView codeName,
      TextView codeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeName = codeName;
    this.codeValue = codeValue;
  }

  @NonNull
  public static ListItemCommunityCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCommunityCodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the row is added to root, yet the binding still wraps the row itself,
    // not root.
    return ((ListItemCommunityCodesBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_community_codes, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ListItemCommunityCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemCommunityCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root means the row's XML layout params are not applied.
    return ((ListItemCommunityCodesBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_community_codes, null, false, bindingComponent));
  }

  public static ListItemCommunityCodesBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemCommunityCodesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ListItemCommunityCodesBinding)bind(bindingComponent, view, R.layout.list_item_community_codes));
  }
}
