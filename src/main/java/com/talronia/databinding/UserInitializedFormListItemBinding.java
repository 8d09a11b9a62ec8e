/*
 * Gives code a typed reference to the single TextView of the user-initialized form list item, and
 * ways to inflate or bind that layout. Every inflate overload ends in the four-argument
 * DataBindingUtil.inflate for user_initialized_form_list_item. Where the caller leaves them out,
 * it fills in the default binding component, a null parent and no attaching. Both bind overloads
 * end in ViewDataBinding's bind with the same layout id, and each result is cast to this abstract
 * type.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Typed handle on the user_initialized_form_list_item layout (one form that the user may start).
 */
public abstract class UserInitializedFormListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView userInitializedFormNameId;

    /**
     * Subclasses pass the TextView found in the inflated layout; the field is final, so it stays
     * the same for the binding's life.
     */
    protected UserInitializedFormListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                 TextView userInitializedFormNameId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userInitializedFormNameId = userInitializedFormNameId;
    }

    @NonNull
    public static UserInitializedFormListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil holds as default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserInitializedFormListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static UserInitializedFormListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attaching, layout params from a parent aren't applied and the
        // caller must add the returned root view itself.
        return (UserInitializedFormListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.user_initialized_form_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static UserInitializedFormListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UserInitializedFormListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.user_initialized_form_list_item, root, attachToRoot, bindingComponent);
    }
    public static UserInitializedFormListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static UserInitializedFormListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (UserInitializedFormListItemBinding)bind(bindingComponent, view, com.talronia.R.layout.user_initialized_form_list_item);
    }
}
