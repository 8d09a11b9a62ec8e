/*
 * Offers typed access to five views of the activity_new_account layout: an ImageView, a
 * CircleImageView and three TextViews. The inflate overloads call DataBindingUtil.inflate with
 * this binding type as its type argument, and the bind overloads go through ViewDataBinding.bind.
 * In every case the layout id lets the library produce the matching subclass.
 * DataBindingUtil.getDefaultComponent() is filled in where no component is given.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the account screen.
 */
public abstract class ActivityNewAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountApartmentNameID;

  @NonNull
  public final TextView accountBuildingUnitID;

  @NonNull
  public final ImageView accountCloseID;

  @NonNull
  public final TextView accountFullNameID;

  @NonNull
  public final CircleImageView accountUserPhotoID;

  /**
   * Three TextView parameters share a type, so passing them in another order would compile and
   * fill the wrong fields.
   */
  protected ActivityNewAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView accountApartmentNameID, TextView accountBuildingUnitID, ImageView accountCloseID,
      TextView accountFullNameID, CircleImageView accountUserPhotoID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountApartmentNameID = accountApartmentNameID;
    this.accountBuildingUnitID = accountBuildingUnitID;
    this.accountCloseID = accountCloseID;
    this.accountFullNameID = accountFullNameID;
    this.accountUserPhotoID = accountUserPhotoID;
  }

  @NonNull
  public static ActivityNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument fixes the return type in place of a cast. A binding of another class for
    // this layout still fails with ClassCastException on return.
    return DataBindingUtil.<ActivityNewAccountBinding>inflate(inflater, R.layout.activity_new_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent layout parameters.
    return DataBindingUtil.<ActivityNewAccountBinding>inflate(inflater, R.layout.activity_new_account, null, false, component);
  }

  public static ActivityNewAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from activity_new_account for the layout id to resolve to this binding
    // class.
    return (ActivityNewAccountBinding)bind(component, view, R.layout.activity_new_account);
  }
}
