/*
 * Holds fourteen views of the activity_new_splash layout as final public fields. They run from the
 * two background images and the view pager to the username and password fields, the submit button,
 * the progress bar and the footer text links. Static factories inflate or wrap the layout through
 * DataBindingUtil, passing the default component when none is given and casting the library's
 * result to this type. The concrete subclass supplies every view through the constructor, so the
 * fields are set once and never change.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talronia.R;

/**
 * Binding of the login layout activity_new_splash; it has no variables.
 */
public abstract class ActivityNewSplashBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backgroundImageOne;

  @NonNull
  public final ImageView backgroundImageTwo;

  @NonNull
  public final ImageView communityNameImageID;

  @NonNull
  public final LinearLayout dotdotlayout;

  /**
   * etPassword comes before etUsername because the fields follow alphabetical order, not slot
   * order, where etUsername is 6 and etPassword is 7.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ViewPager loginViewPagerID;

  @NonNull
  public final ProgressBar progressLogin;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvOssDisclosure;

  @NonNull
  public final TextView tvPrivacyPolicyID;

  @NonNull
  public final TextView tvTermsOfServiceID;

  /**
   * The fourteen views arrive in alphabetical order of field name, and the subclass must keep that
   * order. Several views share a type, for example the five TextViews, so a swap would still
   * compile.
   */
  protected ActivityNewSplashBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImageOne, ImageView backgroundImageTwo,
      ImageView communityNameImageID, LinearLayout dotdotlayout, EditText etPassword,
      EditText etUsername, TextView forgotPassword, ViewPager loginViewPagerID,
      ProgressBar progressLogin, Button submit, TextView tvHelp, TextView tvOssDisclosure,
      TextView tvPrivacyPolicyID, TextView tvTermsOfServiceID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageOne = backgroundImageOne;
    this.backgroundImageTwo = backgroundImageTwo;
    this.communityNameImageID = communityNameImageID;
    this.dotdotlayout = dotdotlayout;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.forgotPassword = forgotPassword;
    this.loginViewPagerID = loginViewPagerID;
    this.progressLogin = progressLogin;
    this.submit = submit;
    this.tvHelp = tvHelp;
    this.tvOssDisclosure = tvOssDisclosure;
    this.tvPrivacyPolicyID = tvPrivacyPolicyID;
    this.tvTermsOfServiceID = tvTermsOfServiceID;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((ActivityNewSplashBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_splash, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so nothing supplies layout parameters until the root view is attached.
   */
  @NonNull
  public static ActivityNewSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return ((ActivityNewSplashBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_splash, null, false, component));
  }

  /**
   * Wraps an existing view of this layout, using the default component.
   */
  public static ActivityNewSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewSplashBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityNewSplashBinding)bind(component, view, R.layout.activity_new_splash);
  }
}
