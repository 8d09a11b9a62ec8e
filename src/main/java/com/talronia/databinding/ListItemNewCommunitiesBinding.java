/*
 * Declares the typed handle for one community tile in a grid: a SquareImageView, a name text, a
 * selection ImageView, and a bindable NewCommunityList. The inflate overloads all resolve to
 * DataBindingUtil.inflate with list_item_new_communities. They supply the default component, or a
 * null root and no attach when the caller gives no parent. The bind overloads adopt a view that is
 * already inflated, and subclasses implement setCommunityList.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.models.NewCommunityList;
import com.talronia.views.SquareImageView;

/**
 * Typed handle on the list_item_new_communities layout (one community of a grid); communityList
 * is its variable.
 */
public abstract class ListItemNewCommunitiesBinding extends ViewDataBinding {
    @NonNull
    public final SquareImageView apartmentImageID;
    @NonNull
    public final TextView apartmentName;
    @NonNull
    public final ImageView selectedApartment;

    @Bindable
    protected NewCommunityList mCommunityList;

    /**
     * Only stores the three views; the subclass finds them and picks the observed-field count.
     */
    protected ListItemNewCommunitiesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            SquareImageView apartmentImageID, TextView apartmentName,
            ImageView selectedApartment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apartmentImageID = apartmentImageID;
        this.apartmentName = apartmentName;
        this.selectedApartment = selectedApartment;
    }

    public abstract void setCommunityList(@Nullable NewCommunityList communityList);

    @Nullable
    public NewCommunityList getCommunityList() {
        return mCommunityList;
    }

    @NonNull
    public static ListItemNewCommunitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNewCommunitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The explicit type argument makes DataBindingUtil return a ViewDataBinding, which the
        // cast then narrows to this class.
        return (ListItemNewCommunitiesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.list_item_new_communities, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemNewCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemNewCommunitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the tile's XML layout params are not applied; the caller attaches
        // the returned root itself.
        return (ListItemNewCommunitiesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.list_item_new_communities, null, false, bindingComponent);
    }
    public static ListItemNewCommunitiesBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ListItemNewCommunitiesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemNewCommunitiesBinding)bind(bindingComponent, view, com.talronia.R.layout.list_item_new_communities);
    }
}
