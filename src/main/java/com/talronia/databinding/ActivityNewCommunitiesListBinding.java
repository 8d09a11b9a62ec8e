/*
 * Gives typed access to the views of the activity_new_communities_list layout and to one bound
 * ParseHelper value. The static inflate and bind factories pass this layout's resource id to
 * DataBindingUtil or ViewDataBinding.bind and cast the result back to this type. The concrete
 * subclass fills the final view fields through the protected constructor and implements
 * setParseHelper. Callers get an instance from one of the factories, read the view fields
 * directly, and set or read the ParseHelper through the setter and getter.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.parse.ParseHelper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed handle on the activity_new_communities_list layout; parseHelper is its variable.
 */
public abstract class ActivityNewCommunitiesListBinding extends ViewDataBinding {
    /**
     * Each view field is final: it is assigned once in the constructor from the view found in the
     * inflated tree and never changes after that.
     */
    @NonNull
    public final ShimmerFrameLayout allCommunitiesLoadingContainer;
    @NonNull
    public final SearchView communitiesListSearchViewID;
    @NonNull
    public final AppBarLayout newCommunitiesListAppbarlayout;
    @NonNull
    public final TextView newCommunitiesListDone;
    @NonNull
    public final RecyclerView newCommunitiesRecyclerView;
    @NonNull
    public final TextView newCommunitiesSelectAllButton;
    @NonNull
    public final FloatingActionButton toggleUpCommunitiesListFAB;

    /**
     * Bindable property that subclasses write in setParseHelper and getParseHelper reads back; it
     * stays null until a setter call stores a value.
     */
    @Bindable
    protected ParseHelper mParseHelper;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * the view arguments in already cast to their types.
     */
    protected ActivityNewCommunitiesListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ShimmerFrameLayout allCommunitiesLoadingContainer, SearchView communitiesListSearchViewID,
            AppBarLayout newCommunitiesListAppbarlayout, TextView newCommunitiesListDone,
            RecyclerView newCommunitiesRecyclerView, TextView newCommunitiesSelectAllButton,
            FloatingActionButton toggleUpCommunitiesListFAB) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allCommunitiesLoadingContainer = allCommunitiesLoadingContainer;
        this.communitiesListSearchViewID = communitiesListSearchViewID;
        this.newCommunitiesListAppbarlayout = newCommunitiesListAppbarlayout;
        this.newCommunitiesListDone = newCommunitiesListDone;
        this.newCommunitiesRecyclerView = newCommunitiesRecyclerView;
        this.newCommunitiesSelectAllButton = newCommunitiesSelectAllButton;
        this.toggleUpCommunitiesListFAB = toggleUpCommunitiesListFAB;
    }

    /**
     * Implemented by the concrete binding, which stores the value in mParseHelper.
     */
    public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

    @Nullable
    public ParseHelper getParseHelper() {
        return mParseHelper;
    }

    @NonNull
    public static ActivityNewCommunitiesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewCommunitiesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root. The cast assumes that this
        // layout id maps to a subclass of this type.
        return (ActivityNewCommunitiesListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_new_communities_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewCommunitiesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewCommunitiesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and attachToRoot false, so the returned binding's root view is detached
        // and gets no layout params from a parent.
        return (ActivityNewCommunitiesListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.activity_new_communities_list, null, false, bindingComponent);
    }
    public static ActivityNewCommunitiesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewCommunitiesListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from this layout instead of inflating a
        // new one.
        return (ActivityNewCommunitiesListBinding)bind(bindingComponent, view, com.talronia.R.layout.activity_new_communities_list);
    }
}
