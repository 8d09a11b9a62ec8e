/*
 * Declares the typed views and static factories for the added-preset row: the preset name text, a
 * panel holding the delete and edit texts, and a bindable NewPreset. Every inflate overload ends
 * in DataBindingUtil.inflate with list_item_added_preset. The short forms fill in the default
 * component, and when no parent is given they pass a null root without attaching. The bind
 * overloads wrap a view that already exists, and subclasses decide what setPreset does.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.models.NewPreset;

/**
 * Typed handle on the list_item_added_preset layout: one preset and its hidden delete and edit panel.
 */
public abstract class ListItemAddedPresetBinding extends ViewDataBinding {

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout deleteEditLayout;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView presetName;

  @Bindable
  protected NewPreset mPreset;

  protected ListItemAddedPresetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView delete,
      LinearLayout deleteEditLayout,
      TextView edit,
      TextView presetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.deleteEditLayout = deleteEditLayout;
    this.edit = edit;
    this.presetName = presetName;
  }

  public abstract void setPreset(@Nullable NewPreset preset);

  @Nullable
  public NewPreset getPreset() {
    // Returns the last value stored by the subclass's setPreset, or null if none has been set.
    return mPreset;
  }

  @NonNull
  public static ListItemAddedPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAddedPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return ((ListItemAddedPresetBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_added_preset, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ListItemAddedPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemAddedPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root's XML layout params are not applied, and the caller must add the
    // returned root view itself.
    return ((ListItemAddedPresetBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_added_preset, null, false, bindingComponent));
  }

  /**
   * Wraps a row that is already inflated, using the default binding component.
   */
  public static ListItemAddedPresetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemAddedPresetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return ((ListItemAddedPresetBinding)bind(bindingComponent, view, R.layout.list_item_added_preset));
  }
}
