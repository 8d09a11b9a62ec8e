/*
 * Abstract binding for activity_new_menu_item_detail, holding final references to eleven views:
 * eight TextViews, one LinearLayout, one ImageView and one CircleImageView. It declares no
 * variables. Static factories inflate the layout or bind an existing view of it through
 * DataBindingUtil with R.layout.activity_new_menu_item_detail, which picks the concrete subclass.
 * The overloads without a component argument pass the default DataBindingComponent.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talronia.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of the feed item detail.
 */
public abstract class ActivityNewMenuItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView menuItemDetailArticleUrl;

  @NonNull
  public final TextView menuItemDetailContent;

  @NonNull
  public final TextView menuItemDetailEventDate;

  /**
   * The only container among the fields; its slot (5) comes just before the three TextViews mapped
   * to slots 6 to 8.
   */
  @NonNull
  public final LinearLayout menuItemDetailEventLayout;

  @NonNull
  public final TextView menuItemDetailEventLocation;

  @NonNull
  public final TextView menuItemDetailEventTime;

  @NonNull
  public final TextView menuItemDetailTitle;

  @NonNull
  public final TextView newMenuItemDetailDate;

  @NonNull
  public final ImageView newMenuItemDetailImage;

  @NonNull
  public final CircleImageView newMenuItemDetailUserPhoto;

  @NonNull
  public final TextView newMenuItemDetailUserWhoPosted;

  /**
   * Parameters follow the fields' alphabetical order, and the implementation must cast its slots
   * in that same order. Eight of them are TextViews, so a misordering would compile and cross
   * fields without any error.
   */
  protected ActivityNewMenuItemDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView menuItemDetailArticleUrl, TextView menuItemDetailContent,
      TextView menuItemDetailEventDate, LinearLayout menuItemDetailEventLayout,
      TextView menuItemDetailEventLocation, TextView menuItemDetailEventTime,
      TextView menuItemDetailTitle, TextView newMenuItemDetailDate,
      ImageView newMenuItemDetailImage, CircleImageView newMenuItemDetailUserPhoto,
      TextView newMenuItemDetailUserWhoPosted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuItemDetailArticleUrl = menuItemDetailArticleUrl;
    this.menuItemDetailContent = menuItemDetailContent;
    this.menuItemDetailEventDate = menuItemDetailEventDate;
    this.menuItemDetailEventLayout = menuItemDetailEventLayout;
    this.menuItemDetailEventLocation = menuItemDetailEventLocation;
    this.menuItemDetailEventTime = menuItemDetailEventTime;
    this.menuItemDetailTitle = menuItemDetailTitle;
    this.newMenuItemDetailDate = newMenuItemDetailDate;
    this.newMenuItemDetailImage = newMenuItemDetailImage;
    this.newMenuItemDetailUserPhoto = newMenuItemDetailUserPhoto;
    this.newMenuItemDetailUserWhoPosted = newMenuItemDetailUserWhoPosted;
  }

  @NonNull
  public static ActivityNewMenuItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMenuItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout params; when true, the inflated tree
    // is added to it. The type parameter stands in for a cast.
    return DataBindingUtil.<ActivityNewMenuItemDetailBinding>inflate(inflater, R.layout.activity_new_menu_item_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewMenuItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewMenuItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and carries no container layout params.
    return DataBindingUtil.<ActivityNewMenuItemDetailBinding>inflate(inflater, R.layout.activity_new_menu_item_detail, null, false, component);
  }

  public static ActivityNewMenuItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewMenuItemDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from this layout, because the layout id selects
    // the subclass that maps it.
    return (ActivityNewMenuItemDetailBinding)bind(component, view, R.layout.activity_new_menu_item_detail);
  }
}
