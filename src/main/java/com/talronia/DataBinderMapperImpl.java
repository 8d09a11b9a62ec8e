package com.talronia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talronia.databinding.ActivityNewAddPresetsBindingImpl;
import com.talronia.databinding.ActivityNewPresetsBindingImpl;
import com.talronia.databinding.ActivityNewSmartHomeBindingImpl;
import com.talronia.databinding.ActivityNewSmartHomeWebviewBindingImpl;
import com.talronia.databinding.ActivitySpecificRoomBindingImpl;
import com.talronia.databinding.FragmentNewDoorBindingImpl;
import com.talronia.databinding.FragmentNewRoomBindingImpl;
import com.talronia.databinding.FragmentNewThermostatBindingImpl;
import com.talronia.databinding.ListItemAddedPresetBindingImpl;
import com.talronia.databinding.ListItemLightsForSpecificRoomBindingImpl;
import com.talronia.databinding.ListItemPresetRoomBindingImpl;
import com.talronia.databinding.ListItemRoomBindingImpl;
import com.talronia.databinding.ListItemRoomLightsBindingImpl;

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

  // packages (issue 7): 701 to 799
  private static final int LAYOUT_ACTIVITYNOTIFICATIONQUEUE = 701;

  private static final int LAYOUT_ACTIVITYPACKAGES = 702;

  private static final int LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY = 703;

  // smart home (issue 9): 901 to 999
  private static final int LAYOUT_ACTIVITYNEWADDPRESETS = 901;

  private static final int LAYOUT_ACTIVITYNEWPRESETS = 902;

  private static final int LAYOUT_ACTIVITYNEWSMARTHOME = 903;

  private static final int LAYOUT_ACTIVITYNEWSMARTHOMEWEBVIEW = 904;

  private static final int LAYOUT_ACTIVITYSPECIFICROOM = 905;

  private static final int LAYOUT_FRAGMENTNEWDOOR = 906;

  private static final int LAYOUT_FRAGMENTNEWROOM = 907;

  private static final int LAYOUT_FRAGMENTNEWTHERMOSTAT = 908;

  private static final int LAYOUT_LISTITEMADDEDPRESET = 909;

  private static final int LAYOUT_LISTITEMLIGHTSFORSPECIFICROOM = 910;

  private static final int LAYOUT_LISTITEMPRESETROOM = 911;

  private static final int LAYOUT_LISTITEMROOM = 912;

  private static final int LAYOUT_LISTITEMROOMLIGHTS = 913;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_splash, LAYOUT_ACTIVITYNEWSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_notification_queue, LAYOUT_ACTIVITYNOTIFICATIONQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_packages, LAYOUT_ACTIVITYPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_resident_check_out_package_query, LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_add_presets, LAYOUT_ACTIVITYNEWADDPRESETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_presets, LAYOUT_ACTIVITYNEWPRESETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_smart_home, LAYOUT_ACTIVITYNEWSMARTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_smart_home_webview, LAYOUT_ACTIVITYNEWSMARTHOMEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_specific_room, LAYOUT_ACTIVITYSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.fragment_new_door, LAYOUT_FRAGMENTNEWDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.fragment_new_room, LAYOUT_FRAGMENTNEWROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.fragment_new_thermostat, LAYOUT_FRAGMENTNEWTHERMOSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_added_preset, LAYOUT_LISTITEMADDEDPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_lights_for_specific_room, LAYOUT_LISTITEMLIGHTSFORSPECIFICROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_preset_room, LAYOUT_LISTITEMPRESETROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_room, LAYOUT_LISTITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.list_item_room_lights, LAYOUT_LISTITEMROOMLIGHTS);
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
        case  LAYOUT_ACTIVITYNEWADDPRESETS: {
          if ("layout/activity_new_add_presets_0".equals(tag)) {
            return new ActivityNewAddPresetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_add_presets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPRESETS: {
          if ("layout/activity_new_presets_0".equals(tag)) {
            return new ActivityNewPresetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_presets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSMARTHOME: {
          if ("layout/activity_new_smart_home_0".equals(tag)) {
            return new ActivityNewSmartHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_smart_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSMARTHOMEWEBVIEW: {
          if ("layout/activity_new_smart_home_webview_0".equals(tag)) {
            return new ActivityNewSmartHomeWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_smart_home_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIFICROOM: {
          if ("layout/activity_specific_room_0".equals(tag)) {
            return new ActivitySpecificRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_specific_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWDOOR: {
          if ("layout/fragment_new_door_0".equals(tag)) {
            return new FragmentNewDoorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_door is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWROOM: {
          if ("layout/fragment_new_room_0".equals(tag)) {
            return new FragmentNewRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_room is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWTHERMOSTAT: {
          if ("layout/fragment_new_thermostat_0".equals(tag)) {
            return new FragmentNewThermostatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_thermostat is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADDEDPRESET: {
          if ("layout/list_item_added_preset_0".equals(tag)) {
            return new ListItemAddedPresetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_added_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLIGHTSFORSPECIFICROOM: {
          if ("layout/list_item_lights_for_specific_room_0".equals(tag)) {
            return new ListItemLightsForSpecificRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_lights_for_specific_room is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRESETROOM: {
          if ("layout/list_item_preset_room_0".equals(tag)) {
            return new ListItemPresetRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_preset_room is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMROOM: {
          if ("layout/list_item_room_0".equals(tag)) {
            return new ListItemRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_room is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMROOMLIGHTS: {
          if ("layout/list_item_room_lights_0".equals(tag)) {
            return new ListItemRoomLightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_room_lights is invalid. Received: " + tag);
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
      sKeys.put(21, "room");
      sKeys.put(45, "preset");
      sKeys.put(68, "parseUser");
      sKeys.put(78, "parseHelper");
      sKeys.put(83, "roomLight");
      sKeys.put(86, "light");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_new_splash_0", com.talronia.R.layout.activity_new_splash);
      sKeys.put("layout/activity_new_add_presets_0", com.talronia.R.layout.activity_new_add_presets);
      sKeys.put("layout/activity_new_presets_0", com.talronia.R.layout.activity_new_presets);
      sKeys.put("layout/activity_new_smart_home_0", com.talronia.R.layout.activity_new_smart_home);
      sKeys.put("layout/activity_new_smart_home_webview_0", com.talronia.R.layout.activity_new_smart_home_webview);
      sKeys.put("layout/activity_specific_room_0", com.talronia.R.layout.activity_specific_room);
      sKeys.put("layout/fragment_new_door_0", com.talronia.R.layout.fragment_new_door);
      sKeys.put("layout/fragment_new_room_0", com.talronia.R.layout.fragment_new_room);
      sKeys.put("layout/fragment_new_thermostat_0", com.talronia.R.layout.fragment_new_thermostat);
      sKeys.put("layout/list_item_added_preset_0", com.talronia.R.layout.list_item_added_preset);
      sKeys.put("layout/list_item_lights_for_specific_room_0", com.talronia.R.layout.list_item_lights_for_specific_room);
      sKeys.put("layout/list_item_preset_room_0", com.talronia.R.layout.list_item_preset_room);
      sKeys.put("layout/list_item_room_0", com.talronia.R.layout.list_item_room);
      sKeys.put("layout/list_item_room_lights_0", com.talronia.R.layout.list_item_room_lights);
      sKeys.put("layout/activity_notification_queue_0", com.talronia.R.layout.activity_notification_queue);
      sKeys.put("layout/activity_packages_0", com.talronia.R.layout.activity_packages);
      sKeys.put("layout/activity_resident_check_out_package_query_0", com.talronia.R.layout.activity_resident_check_out_package_query);
    }
  }
}
