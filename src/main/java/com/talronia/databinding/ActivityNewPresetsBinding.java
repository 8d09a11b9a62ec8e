/*
 * Declares typed handles for the six views of the activity_new_presets layout, with no bindable
 * variables, plus the static methods that produce them. The inflate overloads build a fresh tree
 * and the bind overloads wrap an existing one. All of them end in DataBindingUtil.inflate or
 * ViewDataBinding.bind keyed by the activity_new_presets layout id, and cast the result to this
 * type.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityNewPresetsBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton fabAddPresets;
    @NonNull
    public final RecyclerView presetsRecyclerView;
    @NonNull
    public final TextView presetsTextID;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout smartHomePresetContainerHeader;
    @NonNull
    public final RelativeLayout smartHomePresetNavigationLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar smarthomeToolbarID;

    /**
     * Views are assigned by position, so a subclass must pass them in this parameter order;
     * _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityNewPresetsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        FloatingActionButton fabAddPresets, RecyclerView presetsRecyclerView,
                                        TextView presetsTextID, AppBarLayout smartHomePresetContainerHeader,
                                        RelativeLayout smartHomePresetNavigationLayout, Toolbar smarthomeToolbarID) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fabAddPresets = fabAddPresets;
        this.presetsRecyclerView = presetsRecyclerView;
        this.presetsTextID = presetsTextID;
        this.smartHomePresetContainerHeader = smartHomePresetContainerHeader;
        this.smartHomePresetNavigationLayout = smartHomePresetNavigationLayout;
        this.smarthomeToolbarID = smarthomeToolbarID;
    }

    @NonNull
    public static ActivityNewPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, which is null unless one was set
        // app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPresetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields a detached tree that the caller must add to
        // the screen itself.
        return (ActivityNewPresetsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_new_presets, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityNewPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new tree is added to root, but the binding still holds the
        // views of activity_new_presets.
        return (ActivityNewPresetsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_new_presets, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewPresetsBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewPresetsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_new_presets inflation for the cast to hold.
        return (ActivityNewPresetsBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_presets);
    }
}
