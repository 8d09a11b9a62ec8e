/*
 * Holds seven views of the activity_forms_by_year layout as typed final fields, including a
 * RecyclerView, its shimmer container, two TextViews and a FloatingActionButton. The static
 * inflate and bind overloads all route to the data binding library with the activity_forms_by_year
 * id. So the library, not this class, decides which subclass is instantiated. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handle on the activity_forms_by_year layout (the forms overview), with no variables.
 */
public abstract class ActivityFormsByYearBinding extends ViewDataBinding {
    @NonNull
    public final TextView formName;
    @NonNull
    public final FloatingActionButton formsFloatingActionButton;
    @NonNull
    public final TextView notFormTextId;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final CardView submittableCardview;
    @NonNull
    public final RecyclerView submittableRecyclerViewId;
    @NonNull
    public final RelativeLayout submittableRelativeLayout;

    /**
     * Parameters are positional. formName and notFormTextId are both TextViews, so swapping those
     * two arguments would compile and put each field on the other's view.
     */
    protected ActivityFormsByYearBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         TextView formName, FloatingActionButton formsFloatingActionButton, TextView notFormTextId,
                                         ShimmerFrameLayout shimmerViewContainer, CardView submittableCardview,
                                         RecyclerView submittableRecyclerViewId, RelativeLayout submittableRelativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.formName = formName;
        this.formsFloatingActionButton = formsFloatingActionButton;
        this.notFormTextId = notFormTextId;
        this.shimmerViewContainer = shimmerViewContainer;
        this.submittableCardview = submittableCardview;
        this.submittableRecyclerViewId = submittableRecyclerViewId;
        this.submittableRelativeLayout = submittableRelativeLayout;
    }

    @NonNull
    public static ActivityFormsByYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. root may be null, in which case attachToRoot has
        // no parent to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFormsByYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFormsByYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (ActivityFormsByYearBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_forms_by_year, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFormsByYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if the library's mapping for this layout yields
        // another binding class.
        return (ActivityFormsByYearBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_forms_by_year, root, attachToRoot, bindingComponent);
    }
    public static ActivityFormsByYearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFormsByYearBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view whose layout is activity_forms_by_year; the layout id selects the
        // binding class.
        return (ActivityFormsByYearBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_forms_by_year);
    }
}
