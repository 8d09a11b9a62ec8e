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

  // packages (issue 7): 701 to 799
  private static final int LAYOUT_ACTIVITYNOTIFICATIONQUEUE = 701;

  private static final int LAYOUT_ACTIVITYPACKAGES = 702;

  private static final int LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY = 703;

  // forms (issue 8): 801 and up
  private static final int LAYOUT_ACTIVITYCHOOSEFORMS = 801;

  private static final int LAYOUT_ACTIVITYFORMPAGES = 802;

  private static final int LAYOUT_ACTIVITYFORMSBYYEAR = 803;

  private static final int LAYOUT_ACTIVITYQUESTIONSFORM = 804;

  private static final int LAYOUT_ANSWERCONTENTITEM = 805;

  private static final int LAYOUT_FORMDISPLAYQUESTIONITEMLIST = 806;

  private static final int LAYOUT_FORMPAGESLISTITEM = 807;

  private static final int LAYOUT_SUBMITFORMALERT = 808;

  private static final int LAYOUT_SUBMITTABLEFORMLISTITEM = 809;

  private static final int LAYOUT_USERINITIALIZEDFORMLISTITEM = 810;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_new_splash, LAYOUT_ACTIVITYNEWSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_notification_queue, LAYOUT_ACTIVITYNOTIFICATIONQUEUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_packages, LAYOUT_ACTIVITYPACKAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_resident_check_out_package_query, LAYOUT_ACTIVITYRESIDENTCHECKOUTPACKAGEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_choose_forms, LAYOUT_ACTIVITYCHOOSEFORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_form_pages, LAYOUT_ACTIVITYFORMPAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_forms_by_year, LAYOUT_ACTIVITYFORMSBYYEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.activity_questions_form, LAYOUT_ACTIVITYQUESTIONSFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.answer_content_item, LAYOUT_ANSWERCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.form_display_question_item_list, LAYOUT_FORMDISPLAYQUESTIONITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.form_pages_list_item, LAYOUT_FORMPAGESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.submit_form_alert, LAYOUT_SUBMITFORMALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.submittable_form_list_item, LAYOUT_SUBMITTABLEFORMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talronia.R.layout.user_initialized_form_list_item, LAYOUT_USERINITIALIZEDFORMLISTITEM);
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
        case  LAYOUT_ACTIVITYCHOOSEFORMS: {
          if ("layout/activity_choose_forms_0".equals(tag)) {
            return new com.talronia.databinding.ActivityChooseFormsBindingImpl(component, view);
          }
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
        case  LAYOUT_ACTIVITYQUESTIONSFORM: {
          if ("layout/activity_questions_form_0".equals(tag)) {
            return new com.talronia.databinding.ActivityQuestionsFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questions_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ANSWERCONTENTITEM: {
          if ("layout/answer_content_item_0".equals(tag)) {
            return new com.talronia.databinding.AnswerContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for answer_content_item is invalid. Received: " + tag);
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
        case  LAYOUT_USERINITIALIZEDFORMLISTITEM: {
          if ("layout/user_initialized_form_list_item_0".equals(tag)) {
            return new com.talronia.databinding.UserInitializedFormListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_initialized_form_list_item is invalid. Received: " + tag);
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
      sKeys.put(78, "parseHelper");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_new_splash_0", com.talronia.R.layout.activity_new_splash);
      sKeys.put("layout/activity_notification_queue_0", com.talronia.R.layout.activity_notification_queue);
      sKeys.put("layout/activity_packages_0", com.talronia.R.layout.activity_packages);
      sKeys.put("layout/activity_resident_check_out_package_query_0", com.talronia.R.layout.activity_resident_check_out_package_query);
      sKeys.put("layout/activity_choose_forms_0", com.talronia.R.layout.activity_choose_forms);
      sKeys.put("layout/activity_form_pages_0", com.talronia.R.layout.activity_form_pages);
      sKeys.put("layout/activity_forms_by_year_0", com.talronia.R.layout.activity_forms_by_year);
      sKeys.put("layout/activity_questions_form_0", com.talronia.R.layout.activity_questions_form);
      sKeys.put("layout/answer_content_item_0", com.talronia.R.layout.answer_content_item);
      sKeys.put("layout/form_display_question_item_list_0", com.talronia.R.layout.form_display_question_item_list);
      sKeys.put("layout/form_pages_list_item_0", com.talronia.R.layout.form_pages_list_item);
      sKeys.put("layout/submit_form_alert_0", com.talronia.R.layout.submit_form_alert);
      sKeys.put("layout/submittable_form_list_item_0", com.talronia.R.layout.submittable_form_list_item);
      sKeys.put("layout/user_initialized_form_list_item_0", com.talronia.R.layout.user_initialized_form_list_item);
    }
  }
}
