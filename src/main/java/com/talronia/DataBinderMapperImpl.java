/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and also
 * answers two reverse questions: which layout id a tag string names, and which name a variable id
 * has. getDataBinder first maps the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then switches on that number and checks the root view's tag before it
 * constructs the binding. getLayoutId and convertBrIdToString read two nested tables, and Java
 * fills each of those only when it is first used. The resource table, the switch and the tag table
 * must list the same layouts with the same tag strings, because a layout left out of one of them
 * is not found by the method that reads it.
 */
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
  /**
   * Local numbers run from 1 to 63 and follow the layout names in character order, so
   * activity_form_pages (2) comes before activity_forms_by_year (3) because '_' sorts before 's'.
   * Zero is never given out because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts". A new layout needs an unused positive
   * number, a put in the static block and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEFORMS = 1;

  private static final int LAYOUT_ACTIVITYFORMPAGES = 2;

  private static final int LAYOUT_ACTIVITYFORMSBYYEAR = 3;

  private static final int LAYOUT_ACTIVITYNEWACCOUNT = 4;

  private static final int LAYOUT_ACTIVITYNEWADDPRESETS = 5;

  private static final int LAYOUT_ACTIVITYNEWADDITIONALCOMMUNITYCONTACT = 6;

  private static final int LAYOUT_ACTIVITYNEWALLPOSTS = 7;

  private static final int LAYOUT_ACTIVITYNEWCOMMUNITIESLIST = 8;

  private static final int LAYOUT_ACTIVITYNEWCOMMUNITYCODE = 9;

  private static final int LAYOUT_ACTIVITYNEWCOMMUNITYCONTACT = 10;

  /**
   * The numbers only have to be distinct and positive. Nothing outside this class reads them, so
   * renumbering is harmless as long as the static block and the switch use the same constants.
   */
  private static final int LAYOUT_ACTIVITYNEWEVENT = 11;

  private static final int LAYOUT_ACTIVITYNEWEVENTDETAIL = 12;

  private static final int LAYOUT_ACTIVITYNEWEVENTRSVP = 13;

  private static final int LAYOUT_ACTIVITYNEWMENU = 14;

  private static final int LAYOUT_ACTIVITYNEWMENUITEMDETAIL = 15;

  private static final int LAYOUT_ACTIVITYNEWMESSAGE = 16;

  private static final int LAYOUT_ACTIVITYNEWMESSAGEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYNEWNEWS = 18;

  private static final int LAYOUT_ACTIVITYNEWPAYLEASE = 19;

  private static final int LAYOUT_ACTIVITYNEWPOST = 20;

  private static final int LAYOUT_ACTIVITYNEWPRESETS = 21;

  /**
   * LAYOUT_ACTIVITYNEWSMARTHOME (23) comes before LAYOUT_ACTIVITYNEWSMARTHOMEWEBVIEW (24) because
   * activity_new_smart_home is a prefix of activity_new_smart_home_webview, and a shorter prefix
   * sorts first.
   */
  private static final int LAYOUT_ACTIVITYNEWSCHEDULEDMESSAGE = 22;

  private static final int LAYOUT_ACTIVITYNEWSMARTHOME = 23;

  private static final int LAYOUT_ACTIVITYNEWSMARTHOMEWEBVIEW = 24;

  private static final int LAYOUT_ACTIVITYNEWSPLASH = 25;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONQUEUE = 26;

  private static final int LAYOUT_ACTIVITYPACKAGES = 27;

  private static final int LAYOUT_ACTIVITYQUESTIONSFORM = 28;

  private static final int LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY = 29;

  /**
   * The underscores of activity_s_two_lock are dropped in this constant's name, yet its place in
   * the order still follows the layout name: "activity_s_" sorts before "activity_sp" because '_'
   * is lower than 'p', so it gets 30 and activity_specific_room gets 31.
   */
  private static final int LAYOUT_ACTIVITYSTWOLOCK = 30;

  private static final int LAYOUT_ACTIVITYSPECIFICROOM = 31;

  /**
   * The numbering does not group by kind of screen. Alert layouts, list items and fragments take
   * numbers from the same sequence that follows on from the activity layouts.
   */
  private static final int LAYOUT_ALERTFORPACKAGE = 32;

  private static final int LAYOUT_ANSWERCONTENTITEM = 33;

  private static final int LAYOUT_CHOOSEPHOTO = 34;

  private static final int LAYOUT_COMMUNITYINFOALERT = 35;

  private static final int LAYOUT_DATALOADING = 36;

  private static final int LAYOUT_DORMAKABAALERT = 37;

  private static final int LAYOUT_FORMDISPLAYQUESTIONITEMLIST = 38;

  private static final int LAYOUT_FORMPAGESLISTITEM = 39;

  private static final int LAYOUT_FRAGMENTNEWDOOR = 40;

  private static final int LAYOUT_FRAGMENTNEWROOM = 41;

  private static final int LAYOUT_FRAGMENTNEWTHERMOSTAT = 42;

  private static final int LAYOUT_LISTITEMADDEDPRESET = 43;

  private static final int LAYOUT_LISTITEMADDITIONALCOMMUNITYCONTACT = 44;

  private static final int LAYOUT_LISTITEMCOMMUNITYCODES = 45;

  private static final int LAYOUT_LISTITEMLIGHTSFORSPECIFICROOM = 46;

  private static final int LAYOUT_LISTITEMNEWCOMMUNITIES = 47;

  private static final int LAYOUT_LISTITEMNEWEVENT = 48;

  private static final int LAYOUT_LISTITEMNEWEVENTRSVP = 49;

  /**
   * list_item_new_message (50) comes before list_item_new_msg_news_events (51) because "mes" sorts
   * before "msg", and list_item_new_news gets 52 because 'm' sorts before 'n'.
   */
  private static final int LAYOUT_LISTITEMNEWMESSAGE = 50;

  private static final int LAYOUT_LISTITEMNEWMSGNEWSEVENTS = 51;

  private static final int LAYOUT_LISTITEMNEWNEWS = 52;

  private static final int LAYOUT_LISTITEMNEWSCHEDULEDMESSAGE = 53;

  private static final int LAYOUT_LISTITEMPRESETROOM = 54;

  private static final int LAYOUT_LISTITEMROOM = 55;

  private static final int LAYOUT_LISTITEMROOMLIGHTS = 56;

  private static final int LAYOUT_LOGOUTALERT = 57;

  private static final int LAYOUT_MENUHEADER = 58;

  private static final int LAYOUT_NEWPACKAGEDELIVERYCONFIRMATIONALERT = 59;

  private static final int LAYOUT_SCHEDULEMESSAGEALERT = 60;

  private static final int LAYOUT_SUBMITFORMALERT = 61;

  private static final int LAYOUT_SUBMITTABLEFORMLISTITEM = 62;

  /**
   * 63 is both the highest local number and the count of layouts. The lookup below is sized 63 and
   * the tag table has 63 puts.
   */
  private static final int LAYOUT_USERINITIALIZEDFORMLISTITEM = 63;

  /**
   * Maps each R.layout resource id to its local number. A sparse array fits here because resource
   * ids are large, widely spaced integers, while the local numbers are small and dense. The
   * initial size of 63 holds every entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(63);

  static {
    // The static block runs once, when the class is first initialized, so the table is full before
    // any getDataBinder call reads it. The order of the puts does not matter for lookups. Each put
    // pairs one resource id with its constant, and a wrong pairing would send that layout to
    // another layout's case, where the tag check then throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_choose_forms, LAYOUT_ACTIVITYCHOOSEFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_form_pages, LAYOUT_ACTIVITYFORMPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_forms_by_year, LAYOUT_ACTIVITYFORMSBYYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_account, LAYOUT_ACTIVITYNEWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_add_presets, LAYOUT_ACTIVITYNEWADDPRESETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_additional_community_contact, LAYOUT_ACTIVITYNEWADDITIONALCOMMUNITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_all_posts, LAYOUT_ACTIVITYNEWALLPOSTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_communities_list, LAYOUT_ACTIVITYNEWCOMMUNITIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_community_code, LAYOUT_ACTIVITYNEWCOMMUNITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_community_contact, LAYOUT_ACTIVITYNEWCOMMUNITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_event, LAYOUT_ACTIVITYNEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_event_detail, LAYOUT_ACTIVITYNEWEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_event_rsvp, LAYOUT_ACTIVITYNEWEVENTRSVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_menu, LAYOUT_ACTIVITYNEWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_menu_item_detail, LAYOUT_ACTIVITYNEWMENUITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_message, LAYOUT_ACTIVITYNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_message_detail, LAYOUT_ACTIVITYNEWMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_news, LAYOUT_ACTIVITYNEWNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_pay_lease, LAYOUT_ACTIVITYNEWPAYLEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_post, LAYOUT_ACTIVITYNEWPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_presets, LAYOUT_ACTIVITYNEWPRESETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_scheduled_message, LAYOUT_ACTIVITYNEWSCHEDULEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_smart_home, LAYOUT_ACTIVITYNEWSMARTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_smart_home_webview, LAYOUT_ACTIVITYNEWSMARTHOMEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_splash, LAYOUT_ACTIVITYNEWSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_notification_queue, LAYOUT_ACTIVITYNOTIFICATIONQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_packages, LAYOUT_ACTIVITYPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_questions_form, LAYOUT_ACTIVITYQUESTIONSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_resident_check_out_package_query, LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY);
    // The layout name activity_s_two_lock maps to LAYOUT_ACTIVITYSTWOLOCK. Its case below compares
    // against the tag "layout/activity_s_two_lock_0" and builds ActivitySTwoLockBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_s_two_lock, LAYOUT_ACTIVITYSTWOLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_specific_room, LAYOUT_ACTIVITYSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.alert_for_package, LAYOUT_ALERTFORPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.answer_content_item, LAYOUT_ANSWERCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.choose_photo, LAYOUT_CHOOSEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.community_info_alert, LAYOUT_COMMUNITYINFOALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.data_loading, LAYOUT_DATALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.dormakaba_alert, LAYOUT_DORMAKABAALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.form_display_question_item_list, LAYOUT_FORMDISPLAYQUESTIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.form_pages_list_item, LAYOUT_FORMPAGESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.fragment_new_door, LAYOUT_FRAGMENTNEWDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.fragment_new_room, LAYOUT_FRAGMENTNEWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.fragment_new_thermostat, LAYOUT_FRAGMENTNEWTHERMOSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_added_preset, LAYOUT_LISTITEMADDEDPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_additional_community_contact, LAYOUT_LISTITEMADDITIONALCOMMUNITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_community_codes, LAYOUT_LISTITEMCOMMUNITYCODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_lights_for_specific_room, LAYOUT_LISTITEMLIGHTSFORSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_communities, LAYOUT_LISTITEMNEWCOMMUNITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_event, LAYOUT_LISTITEMNEWEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_event_rsvp, LAYOUT_LISTITEMNEWEVENTRSVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_message, LAYOUT_LISTITEMNEWMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_msg_news_events, LAYOUT_LISTITEMNEWMSGNEWSEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_news, LAYOUT_LISTITEMNEWNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_new_scheduled_message, LAYOUT_LISTITEMNEWSCHEDULEDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_preset_room, LAYOUT_LISTITEMPRESETROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_room, LAYOUT_LISTITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_room_lights, LAYOUT_LISTITEMROOMLIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.logout_alert, LAYOUT_LOGOUTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.menu_header, LAYOUT_MENUHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.new_package_delivery_confirmation_alert, LAYOUT_NEWPACKAGEDELIVERYCONFIRMATIONALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.schedule_message_alert, LAYOUT_SCHEDULEMESSAGEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.submit_form_alert, LAYOUT_SUBMITFORMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.submittable_form_list_item, LAYOUT_SUBMITTABLEFORMLISTITEM);
    // If a layout's put is removed, the lookup returns 0 for that resource id. getDataBinder then
    // returns null for it instead of reaching its case, even though the case and the tag entry are
    // still there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.user_initialized_form_list_item, LAYOUT_USERINITIALIZEDFORMLISTITEM);
  }

  /**
   * Works in three steps. The resource id becomes a local number, the root view's tag is read, and
   * the switch picks the one case whose tag string must match exactly before that case constructs
   * the binding. For example, R.layout.list_item_room gives 55, the view's tag must be
   * "layout/list_item_room_0", and the result is a new ListItemRoomBindingImpl. Ids this class
   * does not know give null, and a known id with a missing or mismatched tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a resource id from outside this class's
    // layouts, or any id such as 0, quietly gives 0 here instead of failing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local number means the layout belongs here. Otherwise the method skips the
    // tag check entirely and returns null, which tells the caller that this mapper has no binding
    // for the id.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in, so view must be the root of the inflated layout.
      // Tags set on child views are never looked at.
      final Object tag = view.getTag();
      // Once a layout is known to be one of these, a missing tag counts as an error rather than a
      // miss. This throws a plain RuntimeException, while a tag that is present but wrong throws
      // IllegalArgumentException further down.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next one.
      // The switch has no default, so a positive number with no case would drop to the final
      // return null.
      switch(localizedLayoutId) {
        // The tag must equal "layout/activity_choose_forms_0" exactly. The literal is on the left
        // of equals, so a tag that is not a String, such as an Integer, simply fails the
        // comparison and leads to the throw below.
        case  LAYOUT_ACTIVITYCHOOSEFORMS: {
          if ("layout/activity_choose_forms_0".equals(tag)) {
            return new com.talronia.databinding.ActivityChooseFormsBindingImpl(component, view);
          }
          // The message joins the received tag through string concatenation, which calls the tag's
          // toString. This shows which layout's tag actually arrived, for example when a view
          // inflated from one layout is passed with another layout's id.
          throw new IllegalArgumentException("The tag for activity_choose_forms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMPAGES: {
          if ("layout/activity_form_pages_0".equals(tag)) {
            return new com.talronia.databinding.ActivityFormPagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_form_pages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORMSBYYEAR: {
          if ("layout/activity_forms_by_year_0".equals(tag)) {
            return new com.talronia.databinding.ActivityFormsByYearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forms_by_year is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWACCOUNT: {
          if ("layout/activity_new_account_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWADDPRESETS: {
          if ("layout/activity_new_add_presets_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewAddPresetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_add_presets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWADDITIONALCOMMUNITYCONTACT: {
          if ("layout/activity_new_additional_community_contact_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewAdditionalCommunityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_additional_community_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWALLPOSTS: {
          if ("layout/activity_new_all_posts_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewAllPostsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_all_posts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCOMMUNITIESLIST: {
          if ("layout/activity_new_communities_list_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewCommunitiesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_communities_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCOMMUNITYCODE: {
          if ("layout/activity_new_community_code_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewCommunityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_community_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWCOMMUNITYCONTACT: {
          if ("layout/activity_new_community_contact_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewCommunityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_community_contact is invalid. Received: " + tag);
        }
        // Each call constructs a new binding object, and nothing in this class caches one per
        // view. Calling getDataBinder twice for the same view therefore gives two separate
        // bindings.
        case  LAYOUT_ACTIVITYNEWEVENT: {
          if ("layout/activity_new_event_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWEVENTDETAIL: {
          if ("layout/activity_new_event_detail_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewEventDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWEVENTRSVP: {
          if ("layout/activity_new_event_rsvp_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewEventRsvpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_event_rsvp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMENU: {
          if ("layout/activity_new_menu_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMENUITEMDETAIL: {
          if ("layout/activity_new_menu_item_detail_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewMenuItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_menu_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMESSAGE: {
          if ("layout/activity_new_message_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMESSAGEDETAIL: {
          if ("layout/activity_new_message_detail_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message_detail is invalid. Received: " + tag);
        }
        // Every case follows one pattern: the tag is "layout/" plus the layout name plus "_0", and
        // the class is the layout name in camel case plus "BindingImpl". A new case must keep the
        // tag string identical to the key in InnerLayoutIdLookup, or getLayoutId and this method
        // disagree.
        case  LAYOUT_ACTIVITYNEWNEWS: {
          if ("layout/activity_new_news_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPAYLEASE: {
          if ("layout/activity_new_pay_lease_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewPayLeaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pay_lease is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPOST: {
          if ("layout/activity_new_post_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPRESETS: {
          if ("layout/activity_new_presets_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewPresetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_presets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSCHEDULEDMESSAGE: {
          if ("layout/activity_new_scheduled_message_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewScheduledMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_scheduled_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSMARTHOME: {
          if ("layout/activity_new_smart_home_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewSmartHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_smart_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSMARTHOMEWEBVIEW: {
          if ("layout/activity_new_smart_home_webview_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewSmartHomeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_smart_home_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSPLASH: {
          if ("layout/activity_new_splash_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_splash is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYQUESTIONSFORM: {
          if ("layout/activity_questions_form_0".equals(tag)) {
            return new com.talronia.databinding.ActivityQuestionsFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questions_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY: {
          if ("layout/activity_resident_check_out_package_query_0".equals(tag)) {
            return new com.talronia.databinding.ActivityResidentCheckOutPackageQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_resident_check_out_package_query is invalid. Received: " + tag);
        }
        // For this case the class name keeps a capital T in STwo, following the camel-casing of
        // activity_s_two_lock, while the tag keeps the underscores of the layout name.
        case  LAYOUT_ACTIVITYSTWOLOCK: {
          if ("layout/activity_s_two_lock_0".equals(tag)) {
            return new com.talronia.databinding.ActivitySTwoLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_s_two_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIFICROOM: {
          if ("layout/activity_specific_room_0".equals(tag)) {
            return new com.talronia.databinding.ActivitySpecificRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_specific_room is invalid. Received: " + tag);
        }
        // From here on the cases are layouts whose names do not begin with "activity_". They go
        // through the same lookup, tag check and constructor call as the activity layouts above.
        case  LAYOUT_ALERTFORPACKAGE: {
          if ("layout/alert_for_package_0".equals(tag)) {
            return new com.talronia.databinding.AlertForPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_for_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERCONTENTITEM: {
          if ("layout/answer_content_item_0".equals(tag)) {
            return new com.talronia.databinding.AnswerContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPHOTO: {
          if ("layout/choose_photo_0".equals(tag)) {
            return new com.talronia.databinding.ChoosePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYINFOALERT: {
          if ("layout/community_info_alert_0".equals(tag)) {
            return new com.talronia.databinding.CommunityInfoAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_info_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DATALOADING: {
          if ("layout/data_loading_0".equals(tag)) {
            return new com.talronia.databinding.DataLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DORMAKABAALERT: {
          if ("layout/dormakaba_alert_0".equals(tag)) {
            return new com.talronia.databinding.DormakabaAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dormakaba_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMDISPLAYQUESTIONITEMLIST: {
          if ("layout/form_display_question_item_list_0".equals(tag)) {
            return new com.talronia.databinding.FormDisplayQuestionItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_display_question_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FORMPAGESLISTITEM: {
          if ("layout/form_pages_list_item_0".equals(tag)) {
            return new com.talronia.databinding.FormPagesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for form_pages_list_item is invalid. Received: " + tag);
        }
        // Fragment layouts take the same path as the other layouts. Whoever inflates the layout
        // must pass that inflated root view, whose tag must be "layout/fragment_new_door_0".
        case  LAYOUT_FRAGMENTNEWDOOR: {
          if ("layout/fragment_new_door_0".equals(tag)) {
            return new com.talronia.databinding.FragmentNewDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_door is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWROOM: {
          if ("layout/fragment_new_room_0".equals(tag)) {
            return new com.talronia.databinding.FragmentNewRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWTHERMOSTAT: {
          if ("layout/fragment_new_thermostat_0".equals(tag)) {
            return new com.talronia.databinding.FragmentNewThermostatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_thermostat is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADDEDPRESET: {
          if ("layout/list_item_added_preset_0".equals(tag)) {
            return new com.talronia.databinding.ListItemAddedPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_added_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADDITIONALCOMMUNITYCONTACT: {
          if ("layout/list_item_additional_community_contact_0".equals(tag)) {
            return new com.talronia.databinding.ListItemAdditionalCommunityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_additional_community_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMMUNITYCODES: {
          if ("layout/list_item_community_codes_0".equals(tag)) {
            return new com.talronia.databinding.ListItemCommunityCodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_community_codes is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLIGHTSFORSPECIFICROOM: {
          if ("layout/list_item_lights_for_specific_room_0".equals(tag)) {
            return new com.talronia.databinding.ListItemLightsForSpecificRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lights_for_specific_room is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWCOMMUNITIES: {
          if ("layout/list_item_new_communities_0".equals(tag)) {
            return new com.talronia.databinding.ListItemNewCommunitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_communities is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWEVENT: {
          if ("layout/list_item_new_event_0".equals(tag)) {
            return new com.talronia.databinding.ListItemNewEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWEVENTRSVP: {
          if ("layout/list_item_new_event_rsvp_0".equals(tag)) {
            return new com.talronia.databinding.ListItemNewEventRsvpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_event_rsvp is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWMESSAGE: {
          if ("layout/list_item_new_message_0".equals(tag)) {
            return new com.talronia.databinding.ListItemNewMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWMSGNEWSEVENTS: {
          if ("layout/list_item_new_msg_news_events_0".equals(tag)) {
            return new com.talronia.databinding.ListItemNewMsgNewsEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_msg_news_events is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWNEWS: {
          if ("layout/list_item_new_news_0".equals(tag)) {
            return new com.talronia.databinding.ListItemNewNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWSCHEDULEDMESSAGE: {
          if ("layout/list_item_new_scheduled_message_0".equals(tag)) {
            return new com.talronia.databinding.ListItemNewScheduledMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_scheduled_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRESETROOM: {
          if ("layout/list_item_preset_room_0".equals(tag)) {
            return new com.talronia.databinding.ListItemPresetRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_preset_room is invalid. Received: " + tag);
        }
        // Worked case: INTERNAL_LAYOUT_ID_LOOKUP gives 55 for R.layout.list_item_room. With the
        // tag "layout/list_item_room_0" this returns a new ListItemRoomBindingImpl, and with the
        // tag "layout/list_item_room_lights_0" it throws IllegalArgumentException naming
        // list_item_room, since that tag belongs to case 56.
        case  LAYOUT_LISTITEMROOM: {
          if ("layout/list_item_room_0".equals(tag)) {
            return new com.talronia.databinding.ListItemRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_room is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMROOMLIGHTS: {
          if ("layout/list_item_room_lights_0".equals(tag)) {
            return new com.talronia.databinding.ListItemRoomLightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_room_lights is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGOUTALERT: {
          if ("layout/logout_alert_0".equals(tag)) {
            return new com.talronia.databinding.LogoutAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logout_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUHEADER: {
          if ("layout/menu_header_0".equals(tag)) {
            return new com.talronia.databinding.MenuHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWPACKAGEDELIVERYCONFIRMATIONALERT: {
          if ("layout/new_package_delivery_confirmation_alert_0".equals(tag)) {
            return new com.talronia.databinding.NewPackageDeliveryConfirmationAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_package_delivery_confirmation_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULEMESSAGEALERT: {
          if ("layout/schedule_message_alert_0".equals(tag)) {
            return new com.talronia.databinding.ScheduleMessageAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_message_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMITFORMALERT: {
          if ("layout/submit_form_alert_0".equals(tag)) {
            return new com.talronia.databinding.SubmitFormAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for submit_form_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMITTABLEFORMLISTITEM: {
          if ("layout/submittable_form_list_item_0".equals(tag)) {
            return new com.talronia.databinding.SubmittableFormListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for submittable_form_list_item is invalid. Received: " + tag);
        }
        // This is the last case, number 63. A layout added after it needs 64 and its own case
        // block written in the same shape.
        case  LAYOUT_USERINITIALIZEDFORMLISTITEM: {
          if ("layout/user_initialized_form_list_item_0".equals(tag)) {
            return new com.talronia.databinding.UserInitializedFormListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_initialized_form_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, or is positive but has no case. It tells the caller
    // to look elsewhere rather than signalling an error.
    return null;
  }

  /**
   * The array variant binds several root views as one layout, and only the first view's tag is
   * checked. After the tag check, the switch below decides the result.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so even a known layout id gives no
    // exception in this case.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method: 0 means the layout is not one of these, and the
    // method goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read, so the other views in the array may carry any tag, or none.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every known layout with a tagged first view ends at return
      // null. The only observable effect is the RuntimeException when views[0] has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check. It takes a tag string and gives the R.layout id, with 0 for no
   * match. For example, "layout/menu_header_0" gives R.layout.menu_header, while
   * "layout/menu_header", without the suffix, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null before InnerLayoutIdLookup is touched, so a null tag neither reaches the
    // HashMap nor triggers that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and runs its 63 puts. Later calls only
    // do a hash lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing a null Integer throws
    // NullPointerException. An unknown tag therefore gives 0, the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a variable id from InnerBrLookup. For example, 21 gives "room" and 0 gives
   * "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so an id such as 22, which is absent from
    // the table, gives null rather than throwing. Callers must handle a null name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new empty list on each call. This mapper draws on no other module's mappers, so
   * nothing more needs to be added when it is merged with others.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * A nested holder class, so the 14 names are built only when convertBrIdToString first runs, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The initial size of 14 matches the 14 puts, so the array does not grow while the table is
     * filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Each key and name must equal a constant in BR, for example BR.room == 21. If an id changes
      // in BR but not here, convertBrIdToString returns a wrong name or null for it.
      sKeys.put(0, "_all");
      sKeys.put(21, "room");
      sKeys.put(31, "newCMQEventItem");
      sKeys.put(32, "newCMQMessageItem");
      sKeys.put(33, "newCMQNewsItem");
      sKeys.put(45, "preset");
      sKeys.put(66, "messageHelper");
      sKeys.put(67, "msgNewsEventsHelper");
      sKeys.put(68, "parseUser");
      sKeys.put(73, "communityList");
      sKeys.put(78, "parseHelper");
      sKeys.put(83, "roomLight");
      sKeys.put(86, "light");
      // This is the highest id, 103. The keys are spread out, which is why a sparse array is used
      // instead of a plain array indexed by id.
      sKeys.put(103, "newMsgNewsEventItem");
    }
  }

  /**
   * A nested holder class, filled only when getLayoutId first reads sKeys. getDataBinder never
   * touches it, because it compares the tag strings directly.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to its R.layout id. It holds one entry for each of the 63 layouts in
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Each key must be character-for-character the same string that the matching case in
      // getDataBinder compares. Otherwise getLayoutId returns 0 for a tag that getDataBinder
      // accepts.
      sKeys.put("layout/activity_choose_forms_0", com.talronia.R.layout.activity_choose_forms);
      sKeys.put("layout/activity_form_pages_0", com.talronia.R.layout.activity_form_pages);
      sKeys.put("layout/activity_forms_by_year_0", com.talronia.R.layout.activity_forms_by_year);
      sKeys.put("layout/activity_new_account_0", com.talronia.R.layout.activity_new_account);
      sKeys.put("layout/activity_new_add_presets_0", com.talronia.R.layout.activity_new_add_presets);
      sKeys.put("layout/activity_new_additional_community_contact_0", com.talronia.R.layout.activity_new_additional_community_contact);
      sKeys.put("layout/activity_new_all_posts_0", com.talronia.R.layout.activity_new_all_posts);
      sKeys.put("layout/activity_new_communities_list_0", com.talronia.R.layout.activity_new_communities_list);
      sKeys.put("layout/activity_new_community_code_0", com.talronia.R.layout.activity_new_community_code);
      sKeys.put("layout/activity_new_community_contact_0", com.talronia.R.layout.activity_new_community_contact);
      sKeys.put("layout/activity_new_event_0", com.talronia.R.layout.activity_new_event);
      sKeys.put("layout/activity_new_event_detail_0", com.talronia.R.layout.activity_new_event_detail);
      sKeys.put("layout/activity_new_event_rsvp_0", com.talronia.R.layout.activity_new_event_rsvp);
      sKeys.put("layout/activity_new_menu_0", com.talronia.R.layout.activity_new_menu);
      sKeys.put("layout/activity_new_menu_item_detail_0", com.talronia.R.layout.activity_new_menu_item_detail);
      sKeys.put("layout/activity_new_message_0", com.talronia.R.layout.activity_new_message);
      sKeys.put("layout/activity_new_message_detail_0", com.talronia.R.layout.activity_new_message_detail);
      sKeys.put("layout/activity_new_news_0", com.talronia.R.layout.activity_new_news);
      sKeys.put("layout/activity_new_pay_lease_0", com.talronia.R.layout.activity_new_pay_lease);
      sKeys.put("layout/activity_new_post_0", com.talronia.R.layout.activity_new_post);
      sKeys.put("layout/activity_new_presets_0", com.talronia.R.layout.activity_new_presets);
      sKeys.put("layout/activity_new_scheduled_message_0", com.talronia.R.layout.activity_new_scheduled_message);
      sKeys.put("layout/activity_new_smart_home_0", com.talronia.R.layout.activity_new_smart_home);
      sKeys.put("layout/activity_new_smart_home_webview_0", com.talronia.R.layout.activity_new_smart_home_webview);
      sKeys.put("layout/activity_new_splash_0", com.talronia.R.layout.activity_new_splash);
      sKeys.put("layout/activity_notification_queue_0", com.talronia.R.layout.activity_notification_queue);
      sKeys.put("layout/activity_packages_0", com.talronia.R.layout.activity_packages);
      sKeys.put("layout/activity_questions_form_0", com.talronia.R.layout.activity_questions_form);
      sKeys.put("layout/activity_resident_check_out_package_query_0", com.talronia.R.layout.activity_resident_check_out_package_query);
      sKeys.put("layout/activity_s_two_lock_0", com.talronia.R.layout.activity_s_two_lock);
      sKeys.put("layout/activity_specific_room_0", com.talronia.R.layout.activity_specific_room);
      sKeys.put("layout/alert_for_package_0", com.talronia.R.layout.alert_for_package);
      sKeys.put("layout/answer_content_item_0", com.talronia.R.layout.answer_content_item);
      sKeys.put("layout/choose_photo_0", com.talronia.R.layout.choose_photo);
      sKeys.put("layout/community_info_alert_0", com.talronia.R.layout.community_info_alert);
      sKeys.put("layout/data_loading_0", com.talronia.R.layout.data_loading);
      sKeys.put("layout/dormakaba_alert_0", com.talronia.R.layout.dormakaba_alert);
      sKeys.put("layout/form_display_question_item_list_0", com.talronia.R.layout.form_display_question_item_list);
      sKeys.put("layout/form_pages_list_item_0", com.talronia.R.layout.form_pages_list_item);
      sKeys.put("layout/fragment_new_door_0", com.talronia.R.layout.fragment_new_door);
      sKeys.put("layout/fragment_new_room_0", com.talronia.R.layout.fragment_new_room);
      sKeys.put("layout/fragment_new_thermostat_0", com.talronia.R.layout.fragment_new_thermostat);
      sKeys.put("layout/list_item_added_preset_0", com.talronia.R.layout.list_item_added_preset);
      sKeys.put("layout/list_item_additional_community_contact_0", com.talronia.R.layout.list_item_additional_community_contact);
      sKeys.put("layout/list_item_community_codes_0", com.talronia.R.layout.list_item_community_codes);
      sKeys.put("layout/list_item_lights_for_specific_room_0", com.talronia.R.layout.list_item_lights_for_specific_room);
      sKeys.put("layout/list_item_new_communities_0", com.talronia.R.layout.list_item_new_communities);
      sKeys.put("layout/list_item_new_event_0", com.talronia.R.layout.list_item_new_event);
      sKeys.put("layout/list_item_new_event_rsvp_0", com.talronia.R.layout.list_item_new_event_rsvp);
      sKeys.put("layout/list_item_new_message_0", com.talronia.R.layout.list_item_new_message);
      sKeys.put("layout/list_item_new_msg_news_events_0", com.talronia.R.layout.list_item_new_msg_news_events);
      sKeys.put("layout/list_item_new_news_0", com.talronia.R.layout.list_item_new_news);
      sKeys.put("layout/list_item_new_scheduled_message_0", com.talronia.R.layout.list_item_new_scheduled_message);
      sKeys.put("layout/list_item_preset_room_0", com.talronia.R.layout.list_item_preset_room);
      sKeys.put("layout/list_item_room_0", com.talronia.R.layout.list_item_room);
      sKeys.put("layout/list_item_room_lights_0", com.talronia.R.layout.list_item_room_lights);
      sKeys.put("layout/logout_alert_0", com.talronia.R.layout.logout_alert);
      sKeys.put("layout/menu_header_0", com.talronia.R.layout.menu_header);
      sKeys.put("layout/new_package_delivery_confirmation_alert_0", com.talronia.R.layout.new_package_delivery_confirmation_alert);
      sKeys.put("layout/schedule_message_alert_0", com.talronia.R.layout.schedule_message_alert);
      sKeys.put("layout/submit_form_alert_0", com.talronia.R.layout.submit_form_alert);
      sKeys.put("layout/submittable_form_list_item_0", com.talronia.R.layout.submittable_form_list_item);
      // This is the last entry, and it pairs with LAYOUT_USERINITIALIZEDFORMLISTITEM in the other
      // table. Together, the three places give every layout one local number, one case and one tag
      // key.
      sKeys.put("layout/user_initialized_form_list_item_0", com.talronia.R.layout.user_initialized_form_list_item);
    }
  }
}
