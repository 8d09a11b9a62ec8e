/*
 * Holds final references to the views of the activity_new_additional_community_contact layout (a
 * Toolbar, a TextView, a ProgressBar and a RecyclerView) and one bindable ParseHelper variable.
 * Callers get an instance from the static inflate overloads, which inflate that layout resource,
 * or from the bind overloads, which wrap a view that is already inflated. Each overload without a
 * DataBindingComponent passes DataBindingUtil's default component. The subclass in the next file
 * finds the views and implements setParseHelper; this base only stores them.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;

public abstract class ActivityNewAdditionalCommunityContactBinding extends ViewDataBinding {

  @NonNull
  public final Toolbar mNewCommunityAdditionalContactCodeToolbarID;

  @NonNull
  public final TextView mNewCommunityAdditionalContactCodeToolbarText;

  @NonNull
  public final ProgressBar progressBarAdditionalCommunityContact;

  @NonNull
  public final RecyclerView recyclerviewOfContact;

  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * The views are handed in already found and cast by the subclass, which passes 0 for
   * _localFieldCount because no observable fields are tracked.
   */
  protected ActivityNewAdditionalCommunityContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Toolbar mNewCommunityAdditionalContactCodeToolbarID,
      TextView mNewCommunityAdditionalContactCodeToolbarText,
      ProgressBar progressBarAdditionalCommunityContact, RecyclerView recyclerviewOfContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mNewCommunityAdditionalContactCodeToolbarID = mNewCommunityAdditionalContactCodeToolbarID;
    this.mNewCommunityAdditionalContactCodeToolbarText = mNewCommunityAdditionalContactCodeToolbarText;
    this.progressBarAdditionalCommunityContact = progressBarAdditionalCommunityContact;
    this.recyclerviewOfContact = recyclerviewOfContact;
  }

  /**
   * The implementation in the next file only stores the value in mParseHelper and schedules no
   * rebind.
   */
  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  @NonNull
  public static ActivityNewAdditionalCommunityContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAdditionalCommunityContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate returns the binding made for this layout resource, and the cast
    // narrows it to this type.
    return ((ActivityNewAdditionalCommunityContactBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_additional_community_contact, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ActivityNewAdditionalCommunityContactBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewAdditionalCommunityContactBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the returned root view has no parent and no
    // parent layout parameters.
    return ((ActivityNewAdditionalCommunityContactBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_additional_community_contact, null, false, bindingComponent));
  }

  public static ActivityNewAdditionalCommunityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewAdditionalCommunityContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // ViewDataBinding's static bind helper reuses a binding already stored on the view or maps the
    // view against this layout resource.
    return ((ActivityNewAdditionalCommunityContactBinding)bind(bindingComponent, view, R.layout.activity_new_additional_community_contact));
  }
}
