/*
 * Gives typed access to the eleven views of the alert_for_package layout and the static entry
 * points that create or attach that binding. Each inflate or bind overload either fills in
 * DataBindingUtil's default component and delegates, or passes R.layout.alert_for_package to
 * DataBindingUtil.inflate or ViewDataBinding.bind, which builds the concrete subclass. That
 * subclass hands the views it found to the protected constructor, which fixes them in final
 * fields, so callers read them after inflation but cannot swap them.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the pending-package dialog.
 */
public abstract class AlertForPackageBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView alertForPackageAnimationView;

  @NonNull
  public final LinearLayout linearActionLayout;

  /**
   * Typed only as View, so code that needs a particular widget type has to cast it.
   */
  @NonNull
  public final View mViewID;

  /**
   * The NO, NO Confirm, YES and YES Confirm buttons are four separate views with the same type.
   */
  @NonNull
  public final Button newMessageNotifDeliverNOIDAlertForPackage;

  @NonNull
  public final Button newMessageNotifDeliverNOIDAlertForPackageConfirm;

  @NonNull
  public final Button newMessageNotifDeliverYESIDAlertForPackage;

  @NonNull
  public final Button newMessageNotifDeliverYESIDAlertForPackageConfirm;

  @NonNull
  public final TextView packagePinCode;

  @NonNull
  public final TextView packageQuestion;

  @NonNull
  public final TextView pickingUPPackageIDAlertForPackage;

  @NonNull
  public final TextView thankyouTitle;

  /**
   * _localFieldCount is how many observable fields the subclass tracks, and the concrete class
   * passes 0. Views must arrive in exactly this parameter order, because the four Button
   * parameters share a type and swapping two would still compile while wiring a YES field to a NO
   * view.
   */
  protected AlertForPackageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView alertForPackageAnimationView, LinearLayout linearActionLayout,
      View mViewID, Button newMessageNotifDeliverNOIDAlertForPackage,
      Button newMessageNotifDeliverNOIDAlertForPackageConfirm,
      Button newMessageNotifDeliverYESIDAlertForPackage,
      Button newMessageNotifDeliverYESIDAlertForPackageConfirm, TextView packagePinCode,
      TextView packageQuestion, TextView pickingUPPackageIDAlertForPackage, TextView thankyouTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertForPackageAnimationView = alertForPackageAnimationView;
    this.linearActionLayout = linearActionLayout;
    this.mViewID = mViewID;
    this.newMessageNotifDeliverNOIDAlertForPackage = newMessageNotifDeliverNOIDAlertForPackage;
    this.newMessageNotifDeliverNOIDAlertForPackageConfirm = newMessageNotifDeliverNOIDAlertForPackageConfirm;
    this.newMessageNotifDeliverYESIDAlertForPackage = newMessageNotifDeliverYESIDAlertForPackage;
    this.newMessageNotifDeliverYESIDAlertForPackageConfirm = newMessageNotifDeliverYESIDAlertForPackageConfirm;
    this.packagePinCode = packagePinCode;
    this.packageQuestion = packageQuestion;
    this.pickingUPPackageIDAlertForPackage = pickingUPPackageIDAlertForPackage;
    this.thankyouTitle = thankyouTitle;
  }

  @NonNull
  public static AlertForPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so binding adapters registered through
    // DataBindingUtil.setDefaultComponent apply here as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertForPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is also added to root; with false, root only
    // supplies layout parameters, and a null root supplies none.
    return DataBindingUtil.<AlertForPackageBinding>inflate(inflater, R.layout.alert_for_package, root, attachToRoot, component);
  }

  @NonNull
  public static AlertForPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertForPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false return a detached view that has no layout parameters from a parent.
    return DataBindingUtil.<AlertForPackageBinding>inflate(inflater, R.layout.alert_for_package, null, false, component);
  }

  public static AlertForPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AlertForPackageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view must be the root of a layout inflated from alert_for_package for the cast to hold.
    return (AlertForPackageBinding)bind(component, view, R.layout.alert_for_package);
  }
}
