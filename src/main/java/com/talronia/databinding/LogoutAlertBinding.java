/*
 * Holds typed references to the four id'd views of logout_alert (a title, a message and two
 * buttons) and declares no variables. The inflate overloads end in DataBindingUtil.inflate with
 * R.layout.logout_alert, and both bind overloads go through ViewDataBinding.bind with that id. The
 * shorter forms fill in DataBindingUtil.getDefaultComponent().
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

/**
 * Views of the yes/no dialog asking before logout.
 */
public abstract class LogoutAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertTitleId;

  @NonNull
  public final TextView logoutTextID;

  @NonNull
  public final Button noLogoutID;

  @NonNull
  public final Button yesLogoutID;

  /**
   * The subclass passes views it has already cast from the inflated tree; each field is assigned
   * once here.
   */
  protected LogoutAlertBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView alertTitleId, TextView logoutTextID, Button noLogoutID, Button yesLogoutID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTitleId = alertTitleId;
    this.logoutTextID = logoutTextID;
    this.noLogoutID = noLogoutID;
    this.yesLogoutID = yesLogoutID;
  }

  @NonNull
  public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument lets DataBindingUtil's result be returned as this type; at runtime the
    // object is whatever binding class is registered for logout_alert.
    return DataBindingUtil.<LogoutAlertBinding>inflate(inflater, R.layout.logout_alert, root, attachToRoot, component);
  }

  @NonNull
  public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so nothing is attached and the root's layout parameters stay
    // unresolved until the caller adds the view somewhere.
    return DataBindingUtil.<LogoutAlertBinding>inflate(inflater, R.layout.logout_alert, null, false, component);
  }

  public static LogoutAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LogoutAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects a view that was inflated from logout_alert; it wraps that view rather than creating
    // new ones.
    return (LogoutAlertBinding)bind(component, view, R.layout.logout_alert);
  }
}
