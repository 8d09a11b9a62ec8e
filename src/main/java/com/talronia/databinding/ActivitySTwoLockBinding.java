/*
 * Declares the three views of the lock screen layout that a generated subclass supplies; the
 * layout has no variables. The inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_s_two_lock, bind wraps an already inflated view, and overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;

/**
 * Views of the S2 lock screen.
 */
public abstract class ActivitySTwoLockBinding extends ViewDataBinding {
  @NonNull
  public final TextView sTwoLockApartmentNameID;

  @NonNull
  public final ImageView sTwoLockCloseID;

  @NonNull
  public final ProgressBar sTwoLockProgressID;

  /**
   * The parameters come in field-name order; the subclass passes the views mapped from slots 2, 1
   * and 3 in that order.
   */
  protected ActivitySTwoLockBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView sTwoLockApartmentNameID, ImageView sTwoLockCloseID, ProgressBar sTwoLockProgressID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sTwoLockApartmentNameID = sTwoLockApartmentNameID;
    this.sTwoLockCloseID = sTwoLockCloseID;
    this.sTwoLockProgressID = sTwoLockProgressID;
  }

  @NonNull
  public static ActivitySTwoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySTwoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends layout parameters; with true, the tree is added to
    // it.
    return DataBindingUtil.<ActivitySTwoLockBinding>inflate(inflater, R.layout.activity_s_two_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySTwoLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySTwoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the inflated tree is detached and has no parent layout parameters.
    return DataBindingUtil.<ActivitySTwoLockBinding>inflate(inflater, R.layout.activity_s_two_lock, null, false, component);
  }

  public static ActivitySTwoLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySTwoLockBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated activity_s_two_lock layout; the binding class is
    // found by that layout id.
    return (ActivitySTwoLockBinding)bind(component, view, R.layout.activity_s_two_lock);
  }
}
