/*
 * Holds the five views of the activity_new_smart_home layout as final public fields and offers
 * static factories that inflate or wrap that layout through DataBindingUtil. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on. The rest pass
 * R.layout.activity_new_smart_home to the library and cast its result to this type. No variable is
 * declared, so the binding carries only views.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.talronia.R;

/**
 * Typed handle on the activity_new_smart_home layout: toolbar with the presets button, the tabs and the container of the tab fragments.
 */
public abstract class ActivityNewSmartHomeBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout smartHomeFragmentContainer;

  @NonNull
  public final TextView smartHomePresetsButton;

  @NonNull
  public final TabLayout smartHomeTabLayout;

  @NonNull
  public final Toolbar smartHomeToolbarID;

  @NonNull
  public final TextView smartHomeToolbarTextID;

  /**
   * The parameters run in alphabetical order of field name, and the subclass must pass its views
   * in that order. The types alone would not catch the two TextViews being swapped.
   */
  protected ActivityNewSmartHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout smartHomeFragmentContainer,
      TextView smartHomePresetsButton,
      TabLayout smartHomeTabLayout,
      Toolbar smartHomeToolbarID,
      TextView smartHomeToolbarTextID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartHomeFragmentContainer = smartHomeFragmentContainer;
    this.smartHomePresetsButton = smartHomePresetsButton;
    this.smartHomeTabLayout = smartHomeTabLayout;
    this.smartHomeToolbarID = smartHomeToolbarID;
    this.smartHomeToolbarTextID = smartHomeToolbarTextID;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityNewSmartHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSmartHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return ((ActivityNewSmartHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_smart_home, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActivityNewSmartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root gets no container layout parameters until it is attached.
   */
  @NonNull
  public static ActivityNewSmartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ActivityNewSmartHomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_smart_home, null, false, bindingComponent));
  }

  public static ActivityNewSmartHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new tree.
   */
  public static ActivityNewSmartHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return ((ActivityNewSmartHomeBinding)bind(bindingComponent, view, R.layout.activity_new_smart_home));
  }
}
