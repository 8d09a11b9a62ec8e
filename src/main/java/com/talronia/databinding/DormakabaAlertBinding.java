/*
 * Gives typed access to nine views of the alert layout, among them a Lottie animation, three
 * Buttons and a FrameLayout, and the static factories that create or attach the binding. The
 * inflate overloads fill in the default component or a detached parent and then call
 * DataBindingUtil.inflate with the layout id, while the bind overloads cast the result of
 * ViewDataBinding.bind. The generated subclass passes the views it found to the protected
 * constructor, which fixes them in final fields.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talronia.R;

/**
 * Binding of dormakaba_alert, the digital-key dialog: set-up question, retry, unlock countdown.
 */
public abstract class DormakabaAlertBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView alertForDormakabaAnimationView;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView dormakabaDigitalKeyGenerationQuestion;

  @NonNull
  public final Button dormakabaKeyGenerateAgain;

  @NonNull
  public final Button dormakabaKeyGenerateNo;

  @NonNull
  public final Button dormakabaKeyGenerateYes;

  @NonNull
  public final LinearLayout linearActionLayout;

  /**
   * Typed as FrameLayout here, so child views can be added to it without a cast.
   */
  @NonNull
  public final FrameLayout mViewID;

  /**
   * A subclass must pass the views in exactly this order: three Buttons and two LinearLayouts
   * share types, so a swap would still compile and wire the wrong field.
   */
  protected DormakabaAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      LottieAnimationView alertForDormakabaAnimationView,
      LinearLayout counterLayout,
      TextView counterText,
      TextView dormakabaDigitalKeyGenerationQuestion,
      Button dormakabaKeyGenerateAgain,
      Button dormakabaKeyGenerateNo,
      Button dormakabaKeyGenerateYes,
      LinearLayout linearActionLayout,
      FrameLayout mViewID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertForDormakabaAnimationView = alertForDormakabaAnimationView;
    this.counterLayout = counterLayout;
    this.counterText = counterText;
    this.dormakabaDigitalKeyGenerationQuestion = dormakabaDigitalKeyGenerationQuestion;
    this.dormakabaKeyGenerateAgain = dormakabaKeyGenerateAgain;
    this.dormakabaKeyGenerateNo = dormakabaKeyGenerateNo;
    this.dormakabaKeyGenerateYes = dormakabaKeyGenerateYes;
    this.linearActionLayout = linearActionLayout;
    this.mViewID = mViewID;
  }

  @NonNull
  public static DormakabaAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so adapters set through DataBindingUtil.setDefaultComponent
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DormakabaAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is also added to root; with false, root only
    // supplies layout parameters.
    return ((DormakabaAlertBinding)DataBindingUtil.inflate(inflater, R.layout.dormakaba_alert, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static DormakabaAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DormakabaAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false return the view detached, with no parent layout parameters.
    return ((DormakabaAlertBinding)DataBindingUtil.inflate(inflater, R.layout.dormakaba_alert, null, false, bindingComponent));
  }

  public static DormakabaAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DormakabaAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of this same layout for the cast to hold.
    return ((DormakabaAlertBinding)bind(bindingComponent, view, R.layout.dormakaba_alert));
  }
}
