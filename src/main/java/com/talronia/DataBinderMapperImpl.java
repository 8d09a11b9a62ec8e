package com.talronia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Finds the binding class of each data-binding layout of the app by the layout's root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYNEWSPLASH = 1;

  // posting (issue 4): 401 to 499
  private static final int LAYOUT_ACTIVITYNEWPOST = 401;

  private static final int LAYOUT_CHOOSEPHOTO = 402;

  private static final int LAYOUT_SCHEDULEMESSAGEALERT = 403;

  private static final int LAYOUT_LOGOUTALERT = 404;

  private static final int LAYOUT_LISTITEMNEWCOMMUNITIES = 405;

  private static final int LAYOUT_ACTIVITYNEWCOMMUNITIESLIST = 406;

  private static final int LAYOUT_ACTIVITYNEWALLPOSTS = 407;

  // packages (issue 7): 701 to 799
  private static final int LAYOUT_ACTIVITYNOTIFICATIONQUEUE = 701;

  private static final int LAYOUT_ACTIVITYPACKAGES = 702;

  private static final int LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY = 703;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_splash, LAYOUT_ACTIVITYNEWSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_post, LAYOUT_ACTIVITYNEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.choose_photo, LAYOUT_CHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.schedule_message_alert, LAYOUT_SCHEDULEMESSAGEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.logout_alert, LAYOUT_LOGOUTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_communities, LAYOUT_LISTITEMNEWCOMMUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_communities_list, LAYOUT_ACTIVITYNEWCOMMUNITIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_all_posts, LAYOUT_ACTIVITYNEWALLPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_notification_queue, LAYOUT_ACTIVITYNOTIFICATIONQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_packages, LAYOUT_ACTIVITYPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_resident_check_out_package_query, LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWSPLASH: {
          if ("layout/activity_new_splash_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPOST: {
          if ("layout/activity_new_post_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_post is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPHOTO: {
          if ("layout/choose_photo_0".equals(tag)) {
            return new com.talronia.databinding.ChoosePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEMESSAGEALERT: {
          if ("layout/schedule_message_alert_0".equals(tag)) {
            return new com.talronia.databinding.ScheduleMessageAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_message_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOUTALERT: {
          if ("layout/logout_alert_0".equals(tag)) {
            return new com.talronia.databinding.LogoutAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logout_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWCOMMUNITIES: {
          if ("layout/list_item_new_communities_0".equals(tag)) {
            return new com.talronia.databinding.ListItemNewCommunitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_communities is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCOMMUNITIESLIST: {
          if ("layout/activity_new_communities_list_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewCommunitiesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_communities_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWALLPOSTS: {
          if ("layout/activity_new_all_posts_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewAllPostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_all_posts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONQUEUE: {
          if ("layout/activity_notification_queue_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNotificationQueueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_queue is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGES: {
          if ("layout/activity_packages_0".equals(tag)) {
            return new com.talronia.databinding.ActivityPackagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_packages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY: {
          if ("layout/activity_resident_check_out_package_query_0".equals(tag)) {
            return new com.talronia.databinding.ActivityResidentCheckOutPackageQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resident_check_out_package_query is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(68, "parseUser");
      sKeys.put(73, "communityList");
      sKeys.put(78, "parseHelper");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_new_splash_0", com.talronia.R.layout.activity_new_splash);
      sKeys.put("layout/activity_new_post_0", com.talronia.R.layout.activity_new_post);
      sKeys.put("layout/choose_photo_0", com.talronia.R.layout.choose_photo);
      sKeys.put("layout/schedule_message_alert_0", com.talronia.R.layout.schedule_message_alert);
      sKeys.put("layout/logout_alert_0", com.talronia.R.layout.logout_alert);
      sKeys.put("layout/list_item_new_communities_0", com.talronia.R.layout.list_item_new_communities);
      sKeys.put("layout/activity_new_communities_list_0", com.talronia.R.layout.activity_new_communities_list);
      sKeys.put("layout/activity_new_all_posts_0", com.talronia.R.layout.activity_new_all_posts);
      sKeys.put("layout/activity_notification_queue_0", com.talronia.R.layout.activity_notification_queue);
      sKeys.put("layout/activity_packages_0", com.talronia.R.layout.activity_packages);
      sKeys.put("layout/activity_resident_check_out_package_query_0", com.talronia.R.layout.activity_resident_check_out_package_query);
    }
  }
}
