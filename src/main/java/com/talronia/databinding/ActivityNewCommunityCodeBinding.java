/*
 * Gives typed access to four views of the activity_new_community_code layout (a card, a progress
 * bar, a RecyclerView and a TextView) plus one bound ParseHelper. The inflate and bind factories
 * pass this layout's resource id to DataBindingUtil or ViewDataBinding.bind and cast the result to
 * this type. The concrete subclass assigns the view fields through the protected constructor and
 * implements setParseHelper; getParseHelper returns whatever was last stored.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;

/**
 * Binding of activity_new_community_code: the digital-key card and the access-code list.
 */
public abstract class ActivityNewCommunityCodeBinding extends ViewDataBinding {

  /**
   * Final and set once in the constructor; like the other view fields, it refers to a view inside
   * the inflated tree.
   */
  @NonNull
  public final CardView mcardViewAlertForDormakaba;

  @NonNull
  public final ProgressBar progressBarCommunityCode;

  @NonNull
  public final RecyclerView recyclerviewOfCode;

  @NonNull
  public final TextView setupaccestocommonarea;

  /**
   * Null until setParseHelper is called.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * The subclass passes the views already cast, in the order of these parameters rather than in
   * slot order.
   */
  protected ActivityNewCommunityCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      CardView mcardViewAlertForDormakaba,
      ProgressBar progressBarCommunityCode,
      RecyclerView recyclerviewOfCode,
      TextView setupaccestocommonarea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcardViewAlertForDormakaba = mcardViewAlertForDormakaba;
    this.progressBarCommunityCode = progressBarCommunityCode;
    this.recyclerviewOfCode = recyclerviewOfCode;
    this.setupaccestocommonarea = setupaccestocommonarea;
  }

  /**
   * Implemented by the concrete binding, which writes mParseHelper.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewCommunityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Hands off to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommunityCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root still supplies
    // the layout params.
    return ((ActivityNewCommunityCodeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_community_code, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActivityNewCommunityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewCommunityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and does not attach, so the root view comes back detached.
    return ((ActivityNewCommunityCodeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_community_code, null, false, bindingComponent));
  }

  public static ActivityNewCommunityCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewCommunityCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated instead of inflating a new tree.
    return ((ActivityNewCommunityCodeBinding)bind(bindingComponent, view, R.layout.activity_new_community_code));
  }
}
