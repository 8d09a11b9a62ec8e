/*
 * Creates and attaches bindings for data_loading, which expose only their root, so callers reach
 * the view through getRoot after any overload. The inflate overloads add the default component, or
 * a null parent that is not attached, and end in DataBindingUtil.inflate with
 * R.layout.data_loading, while the bind overloads wrap a view already inflated from that layout.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;

/**
 * Binding of the data_loading placeholder row that feeds show under their shimmer. It has no
 * id'd views and no variables.
 */
public abstract class DataLoadingBinding extends ViewDataBinding {

  /**
   * Takes no view arguments; the concrete class passes 0 local fields.
   */
  protected DataLoadingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return (DataLoadingBinding)DataBindingUtil.inflate(inflater, R.layout.data_loading, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DataLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DataLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false give a detached root without parent layout parameters.
    return (DataLoadingBinding)DataBindingUtil.inflate(inflater, R.layout.data_loading, null, false, bindingComponent);
  }

  public static DataLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DataLoadingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if view came from data_loading.
    return (DataLoadingBinding)bind(bindingComponent, view, R.layout.data_loading);
  }
}
