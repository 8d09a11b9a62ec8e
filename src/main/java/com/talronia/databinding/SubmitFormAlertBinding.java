/*
 * Holds the message text and the no and yes buttons of submit_form_alert as final, typed fields,
 * set once by the protected constructor. The static inflate overloads reach
 * DataBindingUtil.inflate with R.layout.submit_form_alert, either attached to a parent or with
 * none, and bind wraps a view that already exists. Each short form passes
 * DataBindingUtil.getDefaultComponent(). No variables are declared, so the binding only hands out
 * views.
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

/**
 * Typed handle on the submit_form_alert layout (the confirmation before a form is submitted).
 */
public abstract class SubmitFormAlertBinding extends ViewDataBinding {
    @NonNull
    public final TextView submitFormMessage;
    @NonNull
    public final Button submitFormNo;
    @NonNull
    public final Button submitFormYes;

    /**
     * Called by the subclass with views it has cast from its slot array; the int is the count of
     * observed fields, forwarded unchanged.
     */
    protected SubmitFormAlertBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     TextView submitFormMessage, Button submitFormNo, Button submitFormYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitFormMessage = submitFormMessage;
        this.submitFormNo = submitFormNo;
        this.submitFormYes = submitFormYes;
    }

    @NonNull
    public static SubmitFormAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubmitFormAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the component overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubmitFormAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent, no attach: the root's layout parameters are not resolved against any
        // parent.
        return (SubmitFormAlertBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.submit_form_alert, null, false, bindingComponent);
    }
    @NonNull
    public static SubmitFormAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return (SubmitFormAlertBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.submit_form_alert, root, attachToRoot, bindingComponent);
    }
    public static SubmitFormAlertBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubmitFormAlertBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view; no views are inflated.
        return (SubmitFormAlertBinding)bind(bindingComponent, view, com.talronia.R.layout.submit_form_alert);
    }
}
