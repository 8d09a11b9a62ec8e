/*
 * Exposes six views of the activity_form_pages layout as final typed fields, among them a
 * RecyclerView, a shimmer container and a Button. Instances come only through the static inflate
 * and bind overloads. These pass the layout id to the data binding library and let it build the
 * concrete subclass. The shorter overloads add DataBindingUtil.getDefaultComponent() and delegate
 * to the full ones.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Typed handle on the activity_form_pages layout (the pages of one form), with no variables.
 */
public abstract class ActivityFormPagesBinding extends ViewDataBinding {
    @NonNull
    public final CardView formPageCardview;
    @NonNull
    public final TextView formPageName;
    @NonNull
    public final RelativeLayout formPagesLayout;
    @NonNull
    public final RecyclerView formPagesRecyclerViewId;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final Button submitFormId;

    /**
     * Arguments arrive in alphabetical field order and are stored one to one. _localFieldCount
     * goes to the base class as the number of observable fields it watches.
     */
    protected ActivityFormPagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       CardView formPageCardview, TextView formPageName, RelativeLayout formPagesLayout,
                                       RecyclerView formPagesRecyclerViewId, ShimmerFrameLayout shimmerViewContainer,
                                       Button submitFormId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formPageCardview = formPageCardview;
        this.formPageName = formPageName;
        this.formPagesLayout = formPagesLayout;
        this.formPagesRecyclerViewId = formPagesRecyclerViewId;
        this.shimmerViewContainer = shimmerViewContainer;
        this.submitFormId = submitFormId;
    }

    @NonNull
    public static ActivityFormPagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the new view is added
        // to it at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFormPagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFormPagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the result is a detached tree. A mismatched binding
        // type raises ClassCastException at the cast.
        return (ActivityFormPagesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_form_pages, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFormPagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFormPagesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_form_pages, root, attachToRoot, bindingComponent);
    }
    public static ActivityFormPagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFormPagesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For a view inflated elsewhere; the layout id tells the library which binding class to
        // build for it.
        return (ActivityFormPagesBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_form_pages);
    }
}
