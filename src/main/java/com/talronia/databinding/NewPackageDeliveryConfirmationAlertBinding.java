/*
 * Gives typed access to the five id'd views of new_package_delivery_confirmation_alert: a title
 * text, a cost text, cancel and proceed buttons, and a Lottie animation view. The fields are final
 * and are set once by the protected constructor, which the concrete subclass calls after it has
 * located the views. The static factories differ only in whether they attach to a parent and which
 * DataBindingComponent they use. The forms without a component take
 * DataBindingUtil.getDefaultComponent(), and all of them name the same layout resource.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Typed handle on the package delivery dialog: title, cost text, the two buttons and the tick
 * animation shown once delivery is confirmed.
 */
public abstract class NewPackageDeliveryConfirmationAlertBinding extends ViewDataBinding {

  @NonNull
  public final Button newCancelDeliveryID;

  @NonNull
  public final TextView newCostTextID;

  @NonNull
  public final Button newProceedDeliveryID;

  @NonNull
  public final TextView packageDeliveryTitle;

  /**
   * A LottieAnimationView from the Lottie library; the binding only holds the reference and
   * neither starts nor stops the animation.
   */
  @NonNull
  public final LottieAnimationView tickAnimationView;

  /**
   * Parameters follow alphabetical field order, not slot order, so the subclass must reorder its
   * slots to match. For example, the cancel button comes first although it sits in slot 4.
   */
  protected NewPackageDeliveryConfirmationAlertBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button newCancelDeliveryID,
      TextView newCostTextID,
      Button newProceedDeliveryID,
      TextView packageDeliveryTitle,
      LottieAnimationView tickAnimationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newCancelDeliveryID = newCancelDeliveryID;
    this.newCostTextID = newCostTextID;
    this.newProceedDeliveryID = newProceedDeliveryID;
    this.packageDeliveryTitle = packageDeliveryTitle;
    this.tickAnimationView = tickAnimationView;
  }

  @NonNull
  public static NewPackageDeliveryConfirmationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which can be null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPackageDeliveryConfirmationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated root is added to root; with false, root is used only for
    // layout parameters. Either way the cast relies on the layout id mapping to this binding type.
    return (NewPackageDeliveryConfirmationAlertBinding)DataBindingUtil.inflate(inflater, R.layout.new_package_delivery_confirmation_alert, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NewPackageDeliveryConfirmationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPackageDeliveryConfirmationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the caller is responsible for adding the returned root view
    // anywhere.
    return (NewPackageDeliveryConfirmationAlertBinding)DataBindingUtil.inflate(inflater, R.layout.new_package_delivery_confirmation_alert, null, false, bindingComponent);
  }

  public static NewPackageDeliveryConfirmationAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewPackageDeliveryConfirmationAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from this layout; no new views are created.
    return (NewPackageDeliveryConfirmationAlertBinding)bind(bindingComponent, view, R.layout.new_package_delivery_confirmation_alert);
  }
}
