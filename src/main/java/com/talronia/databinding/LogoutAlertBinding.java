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

/**
 * Typed handle on the logout_alert layout (a confirm dialog), with no variables.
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

    protected LogoutAlertBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView alertTitleId, TextView logoutTextID, Button noLogoutID, Button yesLogoutID) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertTitleId = alertTitleId;
        this.logoutTextID = logoutTextID;
        this.noLogoutID = noLogoutID;
        this.yesLogoutID = yesLogoutID;
    }

    @NonNull
    public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LogoutAlertBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.logout_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LogoutAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LogoutAlertBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.logout_alert, null, false, bindingComponent);
    }
    public static LogoutAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LogoutAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LogoutAlertBinding)bind(bindingComponent, view, com.talronia.R.layout.logout_alert);
    }
}
