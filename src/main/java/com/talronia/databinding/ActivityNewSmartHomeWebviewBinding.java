/*
 * Holds the four views of the activity_new_smart_home_webview layout and offers static factories
 * that inflate or wrap it through DataBindingUtil. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() on. The rest pass R.layout.activity_new_smart_home_webview
 * and cast the result to this type. No variable is declared, so the binding carries only views.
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

/**
 * Typed handle on the activity_new_smart_home_webview layout: a toolbar with a close image, a progress bar and the web view.
 */
public abstract class ActivityNewSmartHomeWebviewBinding extends ViewDataBinding {

  /**
   * Final and non-null once constructed, so the same WebView instance lasts as long as this
   * binding.
   */
  @NonNull
  public final WebView smartHomeWebview;

  @NonNull
  public final ImageView smartHomeWebviewClear;

  @NonNull
  public final ProgressBar smartHomeWebviewProgressBar;

  @NonNull
  public final TextView smartHomeWebviewToolbarText;

  /**
   * Parameters run alphabetically by field name, and the subclass passes its mapped slots in that
   * order: slot 4 (the web view) first, then 1, 3 and 2.
   */
  protected ActivityNewSmartHomeWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      WebView smartHomeWebview,
      ImageView smartHomeWebviewClear,
      ProgressBar smartHomeWebviewProgressBar,
      TextView smartHomeWebviewToolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartHomeWebview = smartHomeWebview;
    this.smartHomeWebviewClear = smartHomeWebviewClear;
    this.smartHomeWebviewProgressBar = smartHomeWebviewProgressBar;
    this.smartHomeWebviewToolbarText = smartHomeWebviewToolbarText;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only uses root for layout parameters.
   */
  @NonNull
  public static ActivityNewSmartHomeWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewSmartHomeWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return ((ActivityNewSmartHomeWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_smart_home_webview, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActivityNewSmartHomeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the caller to attach the root view.
   */
  @NonNull
  public static ActivityNewSmartHomeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ActivityNewSmartHomeWebviewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_smart_home_webview, null, false, bindingComponent));
  }

  /**
   * Wraps a view already inflated from this layout; no new tree is created.
   */
  public static ActivityNewSmartHomeWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewSmartHomeWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return ((ActivityNewSmartHomeWebviewBinding)bind(bindingComponent, view, R.layout.activity_new_smart_home_webview));
  }
}
