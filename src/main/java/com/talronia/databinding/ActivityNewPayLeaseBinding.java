/*
 * Declares the typed binding for the activity_new_pay_lease layout, with five views: a clear image
 * button, a web view, the app bar header, a progress bar and the toolbar title. A concrete
 * subclass fills each final field once, through the constructor. The static inflate overloads pass
 * this layout's id to DataBindingUtil, using the default component when none is given. The bind
 * overloads wrap a tree that already exists. The layout has no variables, so the class declares no
 * setter.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of the web page screen: the header with its close button and title, the web view and
 * its progress bar.
 */
public abstract class ActivityNewPayLeaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final WebView mWebviewID;

  @NonNull
  public final AppBarLayout payleaseContainerHeader;

  @NonNull
  public final ProgressBar payleaseProgressbarID;

  @NonNull
  public final TextView toolbarTextID;

  /**
   * The subclass must pass the views in this order: clear, web view, header, progress bar, title.
   */
  protected ActivityNewPayLeaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView clear, WebView mWebviewID, AppBarLayout payleaseContainerHeader,
      ProgressBar payleaseProgressbarID, TextView toolbarTextID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clear = clear;
    this.mWebviewID = mWebviewID;
    this.payleaseContainerHeader = payleaseContainerHeader;
    this.payleaseProgressbarID = payleaseProgressbarID;
    this.toolbarTextID = toolbarTextID;
  }

  @NonNull
  public static ActivityNewPayLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewPayLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The explicit type argument lets the generic result return without a cast. With attachToRoot
    // true, the tree is added to root.
    return DataBindingUtil.<ActivityNewPayLeaseBinding>inflate(inflater, R.layout.activity_new_pay_lease, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewPayLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewPayLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false returns the tree unattached, without parent layout parameters.
    return DataBindingUtil.<ActivityNewPayLeaseBinding>inflate(inflater, R.layout.activity_new_pay_lease, null, false, component);
  }

  public static ActivityNewPayLeaseBinding bind(@NonNull View view) {
    // Wraps an existing view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewPayLeaseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id lets the base class check the view and build the matching concrete binding.
    return (ActivityNewPayLeaseBinding)bind(component, view, R.layout.activity_new_pay_lease);
  }
}
