package com.talronia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talronia.databinding.ActivityNewEventBindingImpl;
import com.talronia.databinding.ActivityNewEventDetailBindingImpl;
import com.talronia.databinding.ActivityNewEventRsvpBindingImpl;
import com.talronia.databinding.ActivityNewMessageBindingImpl;
import com.talronia.databinding.ActivityNewMessageDetailBindingImpl;
import com.talronia.databinding.ActivityNewNewsBindingImpl;
import com.talronia.databinding.ActivityNewScheduledMessageBindingImpl;
import com.talronia.databinding.DataLoadingBindingImpl;
import com.talronia.databinding.ListItemNewEventBindingImpl;
import com.talronia.databinding.ListItemNewEventRsvpBindingImpl;
import com.talronia.databinding.ListItemNewMessageBindingImpl;
import com.talronia.databinding.ListItemNewNewsBindingImpl;
import com.talronia.databinding.ListItemNewScheduledMessageBindingImpl;
import com.talronia.databinding.NewPackageDeliveryConfirmationAlertBindingImpl;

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

  // messages, news and events (issue 3): 301 to 399
  private static final int LAYOUT_ACTIVITYNEWEVENT = 301;

  private static final int LAYOUT_ACTIVITYNEWEVENTDETAIL = 302;

  private static final int LAYOUT_ACTIVITYNEWEVENTRSVP = 303;

  private static final int LAYOUT_ACTIVITYNEWMESSAGE = 304;

  private static final int LAYOUT_ACTIVITYNEWMESSAGEDETAIL = 305;

  private static final int LAYOUT_ACTIVITYNEWNEWS = 306;

  private static final int LAYOUT_ACTIVITYNEWSCHEDULEDMESSAGE = 307;

  private static final int LAYOUT_DATALOADING = 308;

  private static final int LAYOUT_LISTITEMNEWEVENT = 309;

  private static final int LAYOUT_LISTITEMNEWEVENTRSVP = 310;

  private static final int LAYOUT_LISTITEMNEWMESSAGE = 311;

  private static final int LAYOUT_LISTITEMNEWNEWS = 312;

  private static final int LAYOUT_LISTITEMNEWSCHEDULEDMESSAGE = 313;

  private static final int LAYOUT_NEWPACKAGEDELIVERYCONFIRMATIONALERT = 314;

  // posting (issue 4): 401 to 499
  private static final int LAYOUT_ACTIVITYNEWPOST = 401;

  private static final int LAYOUT_CHOOSEPHOTO = 402;

  private static final int LAYOUT_SCHEDULEMESSAGEALERT = 403;

  private static final int LAYOUT_LOGOUTALERT = 404;

  private static final int LAYOUT_LISTITEMNEWCOMMUNITIES = 405;

  private static final int LAYOUT_ACTIVITYNEWCOMMUNITIESLIST = 406;

  // packages (issue 7): 701 to 799
  private static final int LAYOUT_ACTIVITYNOTIFICATIONQUEUE = 701;

  private static final int LAYOUT_ACTIVITYPACKAGES = 702;

  private static final int LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY = 703;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_splash, LAYOUT_ACTIVITYNEWSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_post, LAYOUT_ACTIVITYNEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.choose_photo, LAYOUT_CHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.schedule_message_alert, LAYOUT_SCHEDULEMESSAGEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.logout_alert, LAYOUT_LOGOUTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_communities, LAYOUT_LISTITEMNEWCOMMUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_communities_list, LAYOUT_ACTIVITYNEWCOMMUNITIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_notification_queue, LAYOUT_ACTIVITYNOTIFICATIONQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_packages, LAYOUT_ACTIVITYPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_resident_check_out_package_query, LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_event, LAYOUT_ACTIVITYNEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_event_detail, LAYOUT_ACTIVITYNEWEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_event_rsvp, LAYOUT_ACTIVITYNEWEVENTRSVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_message, LAYOUT_ACTIVITYNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_message_detail, LAYOUT_ACTIVITYNEWMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_news, LAYOUT_ACTIVITYNEWNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_scheduled_message, LAYOUT_ACTIVITYNEWSCHEDULEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.data_loading, LAYOUT_DATALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_event, LAYOUT_LISTITEMNEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_event_rsvp, LAYOUT_LISTITEMNEWEVENTRSVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_message, LAYOUT_LISTITEMNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_news, LAYOUT_LISTITEMNEWNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_scheduled_message, LAYOUT_LISTITEMNEWSCHEDULEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.new_package_delivery_confirmation_alert, LAYOUT_NEWPACKAGEDELIVERYCONFIRMATIONALERT);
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
        case  LAYOUT_ACTIVITYNEWEVENT: {
          if ("layout/activity_new_event_0".equals(tag)) {
            return new ActivityNewEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWEVENTDETAIL: {
          if ("layout/activity_new_event_detail_0".equals(tag)) {
            return new ActivityNewEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWEVENTRSVP: {
          if ("layout/activity_new_event_rsvp_0".equals(tag)) {
            return new ActivityNewEventRsvpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_event_rsvp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMESSAGE: {
          if ("layout/activity_new_message_0".equals(tag)) {
            return new ActivityNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMESSAGEDETAIL: {
          if ("layout/activity_new_message_detail_0".equals(tag)) {
            return new ActivityNewMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWNEWS: {
          if ("layout/activity_new_news_0".equals(tag)) {
            return new ActivityNewNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCHEDULEDMESSAGE: {
          if ("layout/activity_new_scheduled_message_0".equals(tag)) {
            return new ActivityNewScheduledMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_scheduled_message is invalid. Received: " + tag);
        }
        case  LAYOUT_DATALOADING: {
          if ("layout/data_loading_0".equals(tag)) {
            return new DataLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWEVENT: {
          if ("layout/list_item_new_event_0".equals(tag)) {
            return new ListItemNewEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWEVENTRSVP: {
          if ("layout/list_item_new_event_rsvp_0".equals(tag)) {
            return new ListItemNewEventRsvpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_event_rsvp is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWMESSAGE: {
          if ("layout/list_item_new_message_0".equals(tag)) {
            return new ListItemNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWNEWS: {
          if ("layout/list_item_new_news_0".equals(tag)) {
            return new ListItemNewNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWSCHEDULEDMESSAGE: {
          if ("layout/list_item_new_scheduled_message_0".equals(tag)) {
            return new ListItemNewScheduledMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_scheduled_message is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPACKAGEDELIVERYCONFIRMATIONALERT: {
          if ("layout/new_package_delivery_confirmation_alert_0".equals(tag)) {
            return new NewPackageDeliveryConfirmationAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_package_delivery_confirmation_alert is invalid. Received: " + tag);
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
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(31, "newCMQEventItem");
      sKeys.put(32, "newCMQMessageItem");
      sKeys.put(33, "newCMQNewsItem");
      sKeys.put(68, "parseUser");
      sKeys.put(73, "communityList");
      sKeys.put(78, "parseHelper");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_new_splash_0", com.talronia.R.layout.activity_new_splash);
      sKeys.put("layout/activity_new_post_0", com.talronia.R.layout.activity_new_post);
      sKeys.put("layout/choose_photo_0", com.talronia.R.layout.choose_photo);
      sKeys.put("layout/schedule_message_alert_0", com.talronia.R.layout.schedule_message_alert);
      sKeys.put("layout/logout_alert_0", com.talronia.R.layout.logout_alert);
      sKeys.put("layout/list_item_new_communities_0", com.talronia.R.layout.list_item_new_communities);
      sKeys.put("layout/activity_new_communities_list_0", com.talronia.R.layout.activity_new_communities_list);
      sKeys.put("layout/activity_notification_queue_0", com.talronia.R.layout.activity_notification_queue);
      sKeys.put("layout/activity_packages_0", com.talronia.R.layout.activity_packages);
      sKeys.put("layout/activity_resident_check_out_package_query_0", com.talronia.R.layout.activity_resident_check_out_package_query);
      sKeys.put("layout/activity_new_event_0", com.talronia.R.layout.activity_new_event);
      sKeys.put("layout/activity_new_event_detail_0", com.talronia.R.layout.activity_new_event_detail);
      sKeys.put("layout/activity_new_event_rsvp_0", com.talronia.R.layout.activity_new_event_rsvp);
      sKeys.put("layout/activity_new_message_0", com.talronia.R.layout.activity_new_message);
      sKeys.put("layout/activity_new_message_detail_0", com.talronia.R.layout.activity_new_message_detail);
      sKeys.put("layout/activity_new_news_0", com.talronia.R.layout.activity_new_news);
      sKeys.put("layout/activity_new_scheduled_message_0", com.talronia.R.layout.activity_new_scheduled_message);
      sKeys.put("layout/data_loading_0", com.talronia.R.layout.data_loading);
      sKeys.put("layout/list_item_new_event_0", com.talronia.R.layout.list_item_new_event);
      sKeys.put("layout/list_item_new_event_rsvp_0", com.talronia.R.layout.list_item_new_event_rsvp);
      sKeys.put("layout/list_item_new_message_0", com.talronia.R.layout.list_item_new_message);
      sKeys.put("layout/list_item_new_news_0", com.talronia.R.layout.list_item_new_news);
      sKeys.put("layout/list_item_new_scheduled_message_0", com.talronia.R.layout.list_item_new_scheduled_message);
      sKeys.put("layout/new_package_delivery_confirmation_alert_0", com.talronia.R.layout.new_package_delivery_confirmation_alert);
    }
  }
}
