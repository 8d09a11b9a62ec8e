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
  private static final int LAYOUT_ACTIVITYNEWACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYNEWMENU = 2;

  private static final int LAYOUT_ACTIVITYNEWMENUITEMDETAIL = 3;

  private static final int LAYOUT_ACTIVITYNEWPAYLEASE = 4;

  private static final int LAYOUT_ACTIVITYSTWOLOCK = 5;

  private static final int LAYOUT_ALERTFORPACKAGE = 6;

  private static final int LAYOUT_LOGOUTALERT = 7;

  private static final int LAYOUT_MENUHEADER = 8;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_account, LAYOUT_ACTIVITYNEWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_menu, LAYOUT_ACTIVITYNEWMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_menu_item_detail, LAYOUT_ACTIVITYNEWMENUITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_pay_lease, LAYOUT_ACTIVITYNEWPAYLEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_s_two_lock, LAYOUT_ACTIVITYSTWOLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.alert_for_package, LAYOUT_ALERTFORPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.logout_alert, LAYOUT_LOGOUTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.menu_header, LAYOUT_MENUHEADER);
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
        case  LAYOUT_ACTIVITYNEWACCOUNT: {
          if ("layout/activity_new_account_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_account is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYNEWPAYLEASE: {
          if ("layout/activity_new_pay_lease_0".equals(tag)) {
            return new com.talronia.databinding.ActivityNewPayLeaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pay_lease is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTWOLOCK: {
          if ("layout/activity_s_two_lock_0".equals(tag)) {
            return new com.talronia.databinding.ActivitySTwoLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_s_two_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTFORPACKAGE: {
          if ("layout/alert_for_package_0".equals(tag)) {
            return new com.talronia.databinding.AlertForPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_for_package is invalid. Received: " + tag);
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
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(66, "messageHelper");
      sKeys.put(67, "msgNewsEventsHelper");
      sKeys.put(68, "parseUser");
      sKeys.put(78, "parseHelper");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_new_account_0", com.talronia.R.layout.activity_new_account);
      sKeys.put("layout/activity_new_menu_0", com.talronia.R.layout.activity_new_menu);
      sKeys.put("layout/activity_new_menu_item_detail_0", com.talronia.R.layout.activity_new_menu_item_detail);
      sKeys.put("layout/activity_new_pay_lease_0", com.talronia.R.layout.activity_new_pay_lease);
      sKeys.put("layout/activity_s_two_lock_0", com.talronia.R.layout.activity_s_two_lock);
      sKeys.put("layout/alert_for_package_0", com.talronia.R.layout.alert_for_package);
      sKeys.put("layout/logout_alert_0", com.talronia.R.layout.logout_alert);
      sKeys.put("layout/menu_header_0", com.talronia.R.layout.menu_header);
    }
  }
}
