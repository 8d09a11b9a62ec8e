/*
 * Declares an abstract data-binding holder for the R.layout.menu_header layout. It exposes the
 * layout's views as final public fields and two bindable variables, a ParseUser and a ParseHelper.
 * The static inflate and bind factories hand the work to DataBindingUtil, which builds the
 * concrete subclass for that layout id. That subclass looks up the views, passes them to the
 * protected constructor and implements the two abstract setters. Callers get an instance from a
 * factory, optionally set the variables, and then reach views through the fields instead of
 * calling findViewById.
 */
package com.talronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.parse.ParseHelper;
import com.parse.ParseUser;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MenuHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and, being final, cannot be replaced later.
   * Renaming or adding a view in the layout means changing the field, the constructor parameter
   * and the subclass's matching cast together, or the wrong view lands in the field.
   */
  @NonNull
  public final ImageView accountImageID;

  @NonNull
  public final RelativeLayout accountRelID;

  @NonNull
  public final ImageView communityContactsImageID;

  @NonNull
  public final RelativeLayout communityContactsRelID;

  @NonNull
  public final TextView communityInfo;

  @NonNull
  public final TextView customLink1ID;

  @NonNull
  public final ImageView customLink1ImageID;

  @NonNull
  public final RelativeLayout customLink1RelID;

  @NonNull
  public final TextView customLink2ID;

  @NonNull
  public final ImageView customLink2ImageID;

  @NonNull
  public final RelativeLayout customLink2RelID;

  @NonNull
  public final CircleImageView directMessageImageID;

  @NonNull
  public final RelativeLayout directMessageRelativeLayoutID;

  @NonNull
  public final TextView directMessagesTextID;

  @NonNull
  public final ImageView epproachSupportImageID;

  @NonNull
  public final RelativeLayout epproachSupportRelativeLayoutID;

  @NonNull
  public final CircleImageView eventsImageID;

  @NonNull
  public final RelativeLayout eventsRelativeLayoutID;

  @NonNull
  public final CircleImageView formImageID;

  @NonNull
  public final RelativeLayout formsID;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final CircleImageView logoutImageID;

  @NonNull
  public final RelativeLayout logoutRelativeLayoutID;

  /**
   * mTvName is the only view whose content the subclass writes: it gets ParseHelper.getFullName(),
   * or an empty string when that returns null. tvName further down is a separate TextView that no
   * binding code here touches.
   */
  @NonNull
  public final TextView mTvName;

  @NonNull
  public final LinearLayout menuHeaderLinearLayoutID;

  @NonNull
  public final CircleImageView messageImageID;

  @NonNull
  public final RelativeLayout messageRelativeLayoutID;

  @NonNull
  public final TextView messagesTextID;

  @NonNull
  public final RecyclerView moreRecyclerViewID;

  @NonNull
  public final RelativeLayout moreRelID;

  @NonNull
  public final CircleImageView newsImageID;

  @NonNull
  public final RelativeLayout newsRelativeLayoutID;

  @NonNull
  public final TextView packageID;

  @NonNull
  public final RelativeLayout packageRelativeLayoutID;

  @NonNull
  public final ImageView packagesImageID;

  @NonNull
  public final TextView payRentID;

  @NonNull
  public final TextView payRentRealPageID;

  @NonNull
  public final RelativeLayout payRentRealPageRelativeLayoutID;

  @NonNull
  public final RelativeLayout payRentRelativeLayoutID;

  @NonNull
  public final ImageView payrentImageID;

  @NonNull
  public final ImageView payrentRealPageImageID;

  /**
   * Only the views are held here. Whether this bar or smartHomeThinkProgressID is shown depends on
   * code that toggles them, not on the binding.
   */
  @NonNull
  public final ProgressBar progressParseSave;

  @NonNull
  public final ImageView smartHomeImageID;

  @NonNull
  public final RelativeLayout smartHomeRelativeLayoutID;

  @NonNull
  public final ProgressBar smartHomeThinkProgressID;

  @NonNull
  public final TextView tvBuildingUnit;

  @NonNull
  public final TextView tvCommunityName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProfileImageID;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView viewInfo;

  @NonNull
  public final ImageView viewInfoDownArrowID;

  @NonNull
  public final LinearLayout viewInfoLayoutID;

  @NonNull
  public final ImageView viewInfoUpArrowID;

  @NonNull
  public final TextView workOrderID;

  @NonNull
  public final ImageView workOrderImageID;

  @NonNull
  public final RelativeLayout workOrderRelativeLayoutID;

  /**
   * Holds whatever the subclass setter last stored, and is null until then. The subclass's binding
   * step never reads it, so changing it alters no view.
   */
  @Bindable
  protected ParseUser mParseUser;

  /**
   * Stored but not used for binding: the subclass calls getFullName statically on the ParseHelper
   * class, not through this instance, so a different or null helper gives the same displayed name.
   */
  @Bindable
  protected ParseHelper mParseHelper;

  /**
   * Receives views already cast by the subclass. The parameter order must match the subclass's
   * cast list position by position. Swapping two parameters of the same type would compile, but
   * would put the wrong view in a field.
   */
  protected MenuHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView accountImageID, RelativeLayout accountRelID, ImageView communityContactsImageID,
      RelativeLayout communityContactsRelID, TextView communityInfo, TextView customLink1ID,
      ImageView customLink1ImageID, RelativeLayout customLink1RelID, TextView customLink2ID,
      ImageView customLink2ImageID, RelativeLayout customLink2RelID,
      CircleImageView directMessageImageID, RelativeLayout directMessageRelativeLayoutID,
      TextView directMessagesTextID, ImageView epproachSupportImageID,
      RelativeLayout epproachSupportRelativeLayoutID, CircleImageView eventsImageID,
      RelativeLayout eventsRelativeLayoutID, CircleImageView formImageID, RelativeLayout formsID,
      CircleImageView ivProfile, CircleImageView logoutImageID,
      RelativeLayout logoutRelativeLayoutID, TextView mTvName, LinearLayout menuHeaderLinearLayoutID,
      CircleImageView messageImageID, RelativeLayout messageRelativeLayoutID,
      TextView messagesTextID, RecyclerView moreRecyclerViewID, RelativeLayout moreRelID,
      CircleImageView newsImageID, RelativeLayout newsRelativeLayoutID, TextView packageID,
      RelativeLayout packageRelativeLayoutID, ImageView packagesImageID, TextView payRentID,
      TextView payRentRealPageID, RelativeLayout payRentRealPageRelativeLayoutID,
      RelativeLayout payRentRelativeLayoutID, ImageView payrentImageID,
      ImageView payrentRealPageImageID, ProgressBar progressParseSave, ImageView smartHomeImageID,
      RelativeLayout smartHomeRelativeLayoutID, ProgressBar smartHomeThinkProgressID,
      TextView tvBuildingUnit, TextView tvCommunityName, TextView tvEmail, TextView tvName,
      TextView tvPhone, TextView tvProfileImageID, TextView tvSave, TextView viewInfo,
      ImageView viewInfoDownArrowID, LinearLayout viewInfoLayoutID, ImageView viewInfoUpArrowID,
      TextView workOrderID, ImageView workOrderImageID, RelativeLayout workOrderRelativeLayoutID) {
    // _localFieldCount tells the base class how many observable objects to watch. The subclass
    // passes 0, which matches its onFieldChange returning false.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountImageID = accountImageID;
    this.accountRelID = accountRelID;
    this.communityContactsImageID = communityContactsImageID;
    this.communityContactsRelID = communityContactsRelID;
    this.communityInfo = communityInfo;
    this.customLink1ID = customLink1ID;
    this.customLink1ImageID = customLink1ImageID;
    this.customLink1RelID = customLink1RelID;
    this.customLink2ID = customLink2ID;
    this.customLink2ImageID = customLink2ImageID;
    this.customLink2RelID = customLink2RelID;
    this.directMessageImageID = directMessageImageID;
    this.directMessageRelativeLayoutID = directMessageRelativeLayoutID;
    this.directMessagesTextID = directMessagesTextID;
    this.epproachSupportImageID = epproachSupportImageID;
    this.epproachSupportRelativeLayoutID = epproachSupportRelativeLayoutID;
    this.eventsImageID = eventsImageID;
    this.eventsRelativeLayoutID = eventsRelativeLayoutID;
    this.formImageID = formImageID;
    this.formsID = formsID;
    this.ivProfile = ivProfile;
    this.logoutImageID = logoutImageID;
    this.logoutRelativeLayoutID = logoutRelativeLayoutID;
    this.mTvName = mTvName;
    this.menuHeaderLinearLayoutID = menuHeaderLinearLayoutID;
    this.messageImageID = messageImageID;
    this.messageRelativeLayoutID = messageRelativeLayoutID;
    this.messagesTextID = messagesTextID;
    this.moreRecyclerViewID = moreRecyclerViewID;
    this.moreRelID = moreRelID;
    this.newsImageID = newsImageID;
    this.newsRelativeLayoutID = newsRelativeLayoutID;
    this.packageID = packageID;
    this.packageRelativeLayoutID = packageRelativeLayoutID;
    this.packagesImageID = packagesImageID;
    this.payRentID = payRentID;
    this.payRentRealPageID = payRentRealPageID;
    this.payRentRealPageRelativeLayoutID = payRentRealPageRelativeLayoutID;
    this.payRentRelativeLayoutID = payRentRelativeLayoutID;
    this.payrentImageID = payrentImageID;
    this.payrentRealPageImageID = payrentRealPageImageID;
    this.progressParseSave = progressParseSave;
    this.smartHomeImageID = smartHomeImageID;
    this.smartHomeRelativeLayoutID = smartHomeRelativeLayoutID;
    this.smartHomeThinkProgressID = smartHomeThinkProgressID;
    this.tvBuildingUnit = tvBuildingUnit;
    this.tvCommunityName = tvCommunityName;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProfileImageID = tvProfileImageID;
    this.tvSave = tvSave;
    this.viewInfo = viewInfo;
    this.viewInfoDownArrowID = viewInfoDownArrowID;
    this.viewInfoLayoutID = viewInfoLayoutID;
    this.viewInfoUpArrowID = viewInfoUpArrowID;
    this.workOrderID = workOrderID;
    this.workOrderImageID = workOrderImageID;
    this.workOrderRelativeLayoutID = workOrderRelativeLayoutID;
  }

  /**
   * Returns null until setParseUser or setVariable with the parseUser id has stored a value.
   */
  @Nullable
  public ParseUser getParseUser() {
    return mParseUser;
  }

  /**
   * The only implementation shown just stores the value. It requests no rebind, so calling it has
   * no visible effect on the header.
   */
  public abstract void setParseUser(@Nullable ParseUser parseUser);

  /**
   * Like getParseUser, this is null until a helper has been stored.
   */
  @Nullable
  public ParseHelper getParseHelper() {
    return mParseHelper;
  }

  public abstract void setParseHelper(@Nullable ParseHelper parseHelper);

  /**
   * Same as the four-argument form, but uses the process-wide default DataBindingComponent, which
   * is null unless the app has set one.
   */
  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil inflates R.layout.menu_header and returns the binding created for that layout.
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters for the top view.
   */
  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MenuHeaderBinding>inflate(inflater, R.layout.menu_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout parameters from one. The caller must
   * add it to a container itself.
   */
  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, which is the same as the three-argument form with
   * no parent.
   */
  @NonNull
  public static MenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MenuHeaderBinding>inflate(inflater, R.layout.menu_header, null, false, component);
  }

  /**
   * For a view tree already inflated from menu_header, for example one included in another layout,
   * rather than inflating a new one.
   */
  public static MenuHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MenuHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id lets the base class create the matching binding for the view. The cast relies
    // on the view coming from menu_header; a view from another layout gives a binding of another
    // type or none.
    return (MenuHeaderBinding)bind(component, view, R.layout.menu_header);
  }
}
