/*
 * Holds the four views of choose_photo, three TextViews and a CircleImageView, and offers static
 * factories that inflate the layout or attach to one already inflated. Each factory passes
 * R.layout.choose_photo to DataBindingUtil.inflate or ViewDataBinding.bind, which creates the
 * generated subclass. That subclass hands the views to the protected constructor, which stores
 * them in final fields that callers read afterwards.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed handle on the choose_photo layout (the photo source dialog), with no variables.
 */
public abstract class ChoosePhotoBinding extends ViewDataBinding {
    @NonNull
    public final TextView choosePhotoText;
    @NonNull
    public final TextView takeAPhoto;
    @NonNull
    public final TextView uploadAPhoto;
    @NonNull
    public final CircleImageView userPhotoInAlertDialog;

    /**
     * Parameters follow field name order, not layout order: the concrete class fills them from
     * slots 1, 4, 3 and 2.
     */
    protected ChoosePhotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView choosePhotoText, TextView takeAPhoto,
            TextView uploadAPhoto, CircleImageView userPhotoInAlertDialog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choosePhotoText = choosePhotoText;
        this.takeAPhoto = takeAPhoto;
        this.uploadAPhoto = uploadAPhoto;
        this.userPhotoInAlertDialog = userPhotoInAlertDialog;
    }

    @NonNull
    public static ChoosePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so adapters set through
        // DataBindingUtil.setDefaultComponent are used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoosePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true the new view is added to root, and the binding still refers to
        // the inflated layout's own views.
        return (ChoosePhotoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.choose_photo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChoosePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false return the view detached, without parent layout parameters.
        return (ChoosePhotoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.talronia.R.layout.choose_photo, null, false, bindingComponent);
    }
    public static ChoosePhotoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChoosePhotoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes view was inflated from choose_photo.
        return (ChoosePhotoBinding)bind(bindingComponent, view, com.talronia.R.layout.choose_photo);
    }
}
