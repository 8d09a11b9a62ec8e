/*
 * Gives typed access to the two text views of the door layout and the static ways to obtain that
 * access. Every inflate overload ends in DataBindingUtil.inflate with fragment_new_door, and
 * supplies the default component and a null unattached parent when the caller omits them. Both
 * bind overloads end in the base class lookup for the same layout.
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
 * Typed handle on the fragment_new_door layout: the door lock and its state.
 */
public abstract class FragmentNewDoorBinding extends ViewDataBinding {

  @NonNull
  public final TextView doorNameText;

  @NonNull
  public final TextView doorStateText;

  /**
   * Name comes before state because the parameters are alphabetical. Both are TextViews, so a
   * swapped order would compile and put the texts in the wrong fields.
   */
  protected FragmentNewDoorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView doorNameText,
      TextView doorStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doorNameText = doorNameText;
    this.doorStateText = doorStateText;
  }

  @NonNull
  public static FragmentNewDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil returning the binding class registered for
    // fragment_new_door. With attachToRoot true, LayoutInflater adds the view to root before the
    // binding is made.
    return ((FragmentNewDoorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_door, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static FragmentNewDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the result is detached and its root's layout_ attributes are ignored.
    return ((FragmentNewDoorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_new_door, null, false, bindingComponent));
  }

  /**
   * Only for a view already inflated from fragment_new_door. Any other view makes the lookup or
   * the cast fail.
   */
  public static FragmentNewDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewDoorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return ((FragmentNewDoorBinding)bind(bindingComponent, view, R.layout.fragment_new_door));
  }
}
