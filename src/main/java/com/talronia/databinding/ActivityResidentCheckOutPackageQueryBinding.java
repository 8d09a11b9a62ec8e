/*
 * Declares the eight views of the check-out queue layout that a generated subclass fills in, plus
 * a bindable ParseHelper. The inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_resident_check_out_package_query, and bind wraps an already inflated view;
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The subclass
 * implements setParseHelper, and getParseHelper returns the last stored value or null.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.talronia.parse.ParseHelper;

/**
 * Typed handle on the activity_resident_check_out_package_query layout (the check-out queue),
 * with its views and the parseHelper variable.
 */
public abstract class ActivityResidentCheckOutPackageQueryBinding extends ViewDataBinding {
  /**
   * All eight view fields are public and final, set once in the constructor, so callers reach the
   * views directly without a lookup.
   */
  @NonNull
  public final ImageView checkoutSearchClearID;

  @NonNull
  public final AutoCompleteTextView checkoutSearchID;

  @NonNull
  public final TextView noPackagesTextID;

  @NonNull
  public final RecyclerView packageCheckOutRecyclerViewID;

  /**
   * This is a PullToRefreshView rather than a platform view; the subclass's cast of slot 5 throws
   * ClassCastException if the layout holds another type there.
   */
  @NonNull
  public final PullToRefreshView packageCHeckOutSwipeID;

  @NonNull
  public final TextView packageOverlayID;

  @NonNull
  public final FrameLayout searchFramelayoutID;

  @NonNull
  public final Toolbar toolbarID;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Views come in alphabetical order of their field names; the subclass passes them in the same
   * order.
   */
  protected ActivityResidentCheckOutPackageQueryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView checkoutSearchClearID,
      AutoCompleteTextView checkoutSearchID,
      TextView noPackagesTextID,
      RecyclerView packageCheckOutRecyclerViewID,
      PullToRefreshView packageCHeckOutSwipeID,
      TextView packageOverlayID,
      FrameLayout searchFramelayoutID,
      Toolbar toolbarID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkoutSearchClearID = checkoutSearchClearID;
    this.checkoutSearchID = checkoutSearchID;
    this.noPackagesTextID = noPackagesTextID;
    this.packageCheckOutRecyclerViewID = packageCheckOutRecyclerViewID;
    this.packageCHeckOutSwipeID = packageCHeckOutSwipeID;
    this.packageOverlayID = packageOverlayID;
    this.searchFramelayoutID = searchFramelayoutID;
    this.toolbarID = toolbarID;
  }

  @Nullable
  public ParseHelper getParseHelper() {
    // Null until setParseHelper or setVariable stores a value.
    return mParseHelper;
  }

  /**
   * Implemented by the generated subclass; that implementation stores the value without scheduling
   * a rebind.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @NonNull
  public static ActivityResidentCheckOutPackageQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResidentCheckOutPackageQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated tree is
    // added to it.
    return DataBindingUtil.<ActivityResidentCheckOutPackageQueryBinding>inflate(inflater, R.layout.activity_resident_check_out_package_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResidentCheckOutPackageQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResidentCheckOutPackageQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent, so the tree comes back detached and without parent layout
    // parameters.
    return DataBindingUtil.<ActivityResidentCheckOutPackageQueryBinding>inflate(inflater, R.layout.activity_resident_check_out_package_query, null, false, component);
  }

  public static ActivityResidentCheckOutPackageQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResidentCheckOutPackageQueryBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated check-out queue layout; the binding class is looked
    // up by that layout id and the result is cast.
    return (ActivityResidentCheckOutPackageQueryBinding)bind(component, view, R.layout.activity_resident_check_out_package_query);
  }
}
