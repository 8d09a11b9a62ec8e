/*
 * Gives typed access to nine views of the activity_new_community_contact layout and holds two
 * bound values, a ParseUser and a ParseHelper. The static inflate and bind factories pass this
 * layout's resource id to DataBindingUtil or ViewDataBinding.bind and cast the result to this
 * type. The concrete subclass supplies the views through the protected constructor and implements
 * the two abstract setters, which write the protected fields that the getters read. The two
 * variables are independent: setting one leaves the other as it was.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseUser;
import com.talronia.R;
import com.talronia.parse.ParseHelper;

/**
 * Binding of activity_new_community_contact: the contact entries and the office-hours bottom sheet.
 */
public abstract class ActivityNewCommunityContactBinding extends ViewDataBinding {

  /**
   * Like every view field here, final and assigned once from the constructor argument of the same
   * name.
   */
  @NonNull
  public final LinearLayout callOffice;

  @NonNull
  public final TextView communityContactToolbarTextID;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View contactCodeDivider;

  @NonNull
  public final LinearLayout emailOffice;

  @NonNull
  public final LinearLayout officeAddress;

  @NonNull
  public final RecyclerView officeHoursRecyclerViewID;

  @NonNull
  public final RelativeLayout officeHoursRelativeLayout;

  @NonNull
  public final LinearLayout seeCommunityCode;

  @NonNull
  public final LinearLayout seeCommunityContact;

  /**
   * Null until setParseUser runs; getParseUser returns it unchanged.
   */
  @Bindable
  protected ParseUser mParseUser;

  /**
   * Separate from mParseUser; the two are set and read independently.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Takes the nine views in parameter order, which differs from their slot order in the concrete
   * binding.
   */
  protected ActivityNewCommunityContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      LinearLayout callOffice,
      TextView communityContactToolbarTextID,
      View contactCodeDivider,
      LinearLayout emailOffice,
      LinearLayout officeAddress,
      RecyclerView officeHoursRecyclerViewID,
      RelativeLayout officeHoursRelativeLayout,
      LinearLayout seeCommunityCode,
      LinearLayout seeCommunityContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callOffice = callOffice;
    this.communityContactToolbarTextID = communityContactToolbarTextID;
    this.contactCodeDivider = contactCodeDivider;
    this.emailOffice = emailOffice;
    this.officeAddress = officeAddress;
    this.officeHoursRecyclerViewID = officeHoursRecyclerViewID;
    this.officeHoursRelativeLayout = officeHoursRelativeLayout;
    this.seeCommunityCode = seeCommunityCode;
    this.seeCommunityContact = seeCommunityContact;
  }

  /**
   * Implemented by the concrete binding, which only stores the user.
   */
  public abstract void setParseUser(@Nullable ParseUser parseUser);

  @Nullable
  public ParseUser getParseUser() {
    return mParseUser;
  }

  /**
   * Implemented by the concrete binding, which only stores the helper.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewCommunityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommunityContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout and, when attachToRoot is true, adds it to root.
    return ((ActivityNewCommunityContactBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_community_contact, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActivityNewCommunityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommunityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the returned root view is not attached and gets no layout params from a
    // parent.
    return ((ActivityNewCommunityContactBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_community_contact, null, false, bindingComponent));
  }

  public static ActivityNewCommunityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewCommunityContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout.
    return ((ActivityNewCommunityContactBinding)bind(bindingComponent, view, R.layout.activity_new_community_contact));
  }
}
