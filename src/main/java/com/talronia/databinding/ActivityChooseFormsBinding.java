/*
 * Gives typed, final references to six views of the activity_choose_forms layout. Instances come
 * from inflating that layout or from wrapping a view already inflated from it. Every inflate and
 * bind overload ends in one of two library calls, DataBindingUtil.inflate or ViewDataBinding.bind,
 * and passes the layout id so the library can choose the concrete subclass. Overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). The fields are filled once by the
 * protected constructor, which only a subclass can reach, and cannot be reassigned.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Typed handle on the activity_choose_forms layout (the forms a user may start), with no variables.
 */
public abstract class ActivityChooseFormsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout chooseFormLayout;
    @NonNull
    public final RecyclerView chooseFormRecyclerView;
    @NonNull
    public final TextView chooseFormTitle;
    @NonNull
    public final LinearLayout noFormsAvailableLayout;
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;
    @NonNull
    public final CardView uiCardviewId;

    /**
     * A subclass supplies the views it found in the inflated tree. _localFieldCount tells the base
     * class how many observable fields to track.
     */
    protected ActivityChooseFormsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         RelativeLayout chooseFormLayout, RecyclerView chooseFormRecyclerView,
                                         TextView chooseFormTitle, LinearLayout noFormsAvailableLayout,
                                         ShimmerFrameLayout shimmerViewContainer, CardView uiCardviewId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseFormLayout = chooseFormLayout;
        this.chooseFormRecyclerView = chooseFormRecyclerView;
        this.chooseFormTitle = chooseFormTitle;
        this.noFormsAvailableLayout = noFormsAvailableLayout;
        this.shimmerViewContainer = shimmerViewContainer;
        this.uiCardviewId = uiCardviewId;
    }

    @NonNull
    public static ActivityChooseFormsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true the new tree is added to root; with
        // root null it gets no parent layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseFormsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChooseFormsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters on the root element are not applied
        // until the view is added somewhere. The cast fails with ClassCastException if the library
        // maps this layout to another binding type.
        return (ActivityChooseFormsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_choose_forms, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityChooseFormsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChooseFormsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_choose_forms, root, attachToRoot, bindingComponent);
    }
    public static ActivityChooseFormsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityChooseFormsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from activity_choose_forms, because the library
        // resolves the binding class from that layout id.
        return (ActivityChooseFormsBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_choose_forms);
    }
}
