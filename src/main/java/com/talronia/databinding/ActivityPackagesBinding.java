/*
 * Declares the views of activity_packages that a generated subclass fills in, plus a bindable
 * ParseHelper. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_packages, and bind wraps an already inflated view; overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The subclass implements setParseHelper,
 * and getParseHelper returns what it last stored.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.parse.ParseHelper;

/**
 * Typed handle on the activity_packages layout (the package menu), with its buttons and the
 * parseHelper variable.
 */
public abstract class ActivityPackagesBinding extends ViewDataBinding {
  @NonNull
  public final Button cvNotificationReadyToSend;

  @NonNull
  public final Button packageCheckInID;

  @NonNull
  public final Button packageCheckOutID;

  @NonNull
  public final Button packageDeliverID;

  @NonNull
  public final Button packageLogID;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Views come in alphabetical order of their field names; the subclass passes them in the same
   * order.
   */
  protected ActivityPackagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button cvNotificationReadyToSend,
      Button packageCheckInID,
      Button packageCheckOutID,
      Button packageDeliverID,
      Button packageLogID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNotificationReadyToSend = cvNotificationReadyToSend;
    this.packageCheckInID = packageCheckInID;
    this.packageCheckOutID = packageCheckOutID;
    this.packageDeliverID = packageDeliverID;
    this.packageLogID = packageLogID;
  }

  @Nullable
  public ParseHelper getParseHelper() {
    // Null until setParseHelper or setVariable stores a value.
    return mParseHelper;
  }

  /**
   * Implemented by the generated subclass, which decides whether a new value schedules a rebind.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to it.
    return DataBindingUtil.<ActivityPackagesBinding>inflate(inflater, R.layout.activity_packages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the inflated root is neither attached nor given parent layout
    // parameters.
    return DataBindingUtil.<ActivityPackagesBinding>inflate(inflater, R.layout.activity_packages, null, false, component);
  }

  public static ActivityPackagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPackagesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_packages layout, because the binding class
    // is looked up by that layout id before the cast.
    return (ActivityPackagesBinding)bind(component, view, R.layout.activity_packages);
  }
}
