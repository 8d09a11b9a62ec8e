/*
 * Gives typed access to eleven views of community_info_alert, six of them LinearLayouts, and the
 * static factories that inflate the layout or attach to one already inflated. Each inflate or bind
 * overload either adds DataBindingUtil's default component and delegates, or passes
 * R.layout.community_info_alert to DataBindingUtil.inflate or ViewDataBinding.bind, which builds
 * the concrete subclass. That subclass gives the protected constructor the views it found, and
 * they stay fixed in final fields.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;

/**
 * Binding of community_info_alert, the dialog that shows the office phone, e-mail or address.
 */
public abstract class CommunityInfoAlertBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout communityAlertRelLayout;

  /**
   * This field is the layout's root itself, filled from mapping slot 0, so changing it affects the
   * whole inflated layout.
   */
  @NonNull
  public final LinearLayout communityInfoAlertLayout;

  @NonNull
  public final ImageView communityInfoPhoto;

  @NonNull
  public final LinearLayout copyAddressLayout;

  /**
   * Typed as plain View, so code that needs a specific widget must cast it.
   */
  @NonNull
  public final View dividerViewID;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final LinearLayout openMapLayout;

  @NonNull
  public final LinearLayout osscLinearLayout;

  @NonNull
  public final LinearLayout sendEmailLayout;

  @NonNull
  public final LinearLayout sendTextLayout;

  /**
   * The concrete class passes 0 local fields and the root as communityInfoAlertLayout; parameter
   * order follows field names, not the slot table, and the five LinearLayout parameters can be
   * swapped without a compile error.
   */
  protected CommunityInfoAlertBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      RelativeLayout communityAlertRelLayout,
      LinearLayout communityInfoAlertLayout,
      ImageView communityInfoPhoto,
      LinearLayout copyAddressLayout,
      View dividerViewID,
      TextView infoText,
      TextView instructionText,
      LinearLayout openMapLayout,
      LinearLayout osscLinearLayout,
      LinearLayout sendEmailLayout,
      LinearLayout sendTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityAlertRelLayout = communityAlertRelLayout;
    this.communityInfoAlertLayout = communityInfoAlertLayout;
    this.communityInfoPhoto = communityInfoPhoto;
    this.copyAddressLayout = copyAddressLayout;
    this.dividerViewID = dividerViewID;
    this.infoText = infoText;
    this.instructionText = instructionText;
    this.openMapLayout = openMapLayout;
    this.osscLinearLayout = osscLinearLayout;
    this.sendEmailLayout = sendEmailLayout;
    this.sendTextLayout = sendTextLayout;
  }

  @NonNull
  public static CommunityInfoAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so adapters registered through
    // DataBindingUtil.setDefaultComponent apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityInfoAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // also added to it.
    return ((CommunityInfoAlertBinding)DataBindingUtil.inflate(inflater, R.layout.community_info_alert, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static CommunityInfoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommunityInfoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and false return a detached view with no parent layout parameters.
    return ((CommunityInfoAlertBinding)DataBindingUtil.inflate(inflater, R.layout.community_info_alert, null, false, bindingComponent));
  }

  public static CommunityInfoAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommunityInfoAlertBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root inflated from community_info_alert for the cast to hold.
    return ((CommunityInfoAlertBinding)bind(bindingComponent, view, R.layout.community_info_alert));
  }
}
