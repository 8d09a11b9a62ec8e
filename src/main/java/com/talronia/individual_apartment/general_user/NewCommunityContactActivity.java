package com.talronia.individual_apartment.general_user;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talronia.R;
import com.talronia.ViewModels.CommunityContact.CommunityContactOfficeHoursViewModel;
import com.talronia.ViewModels.CommunityContact.ViewModelFactory.CommunityContactOfficeHoursViewModelFactory;
import com.talronia.adapters.CommunityContactOfficeHoursItem;
import com.talronia.databinding.ActivityNewCommunityContactBinding;
import com.talronia.databinding.CommunityInfoAlertBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.ActiveHours;
import com.talronia.parse.ParseHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class NewCommunityContactActivity extends AppCompatActivity {
  private CommunityInfoAlertBinding communityInfoAlertBinding;
  private CommunityContactOfficeHoursViewModel communityContactOfficeHoursViewModel;
  private GroupAdapter<ViewHolder> adapter;
  ParseHelper parseHelper;
  private AlertDialog.Builder builder;
  private AlertDialog dialog;
  private Intent phoneIntent;
  private Intent intent;
  private AnimationDrawable animationDrawable;
  private LinearLayoutManager linearLayoutManager;
  private ActivityNewCommunityContactBinding binding;
  private BottomSheetBehavior bottomSheetBehavior;
  private String aptEmail, phone, aptAddress, aptName, userFullname, buildingUnit;
  private String[] aptComplexID;
  private Disposable disposable;
  private CompositeDisposable compositeDisposable;
  private LinkedHashMap<String, List<ActiveHours>> officeHoursMap;
  private Boolean isBottomSheetExpanded = false;
  private ActivityOptionsCompat activityOptionsCompat;

  /**
   * This method gets the layout attributes and implements
   * view model binding, then manages activity transitions &
   * status bar.
   *
   * @param savedInstanceState Bundle
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_new_community_contact);
    ParseUser parseUser = new ParseUser();
    binding.setParseUser(parseUser);
    binding.setParseHelper(parseHelper);

    GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);
    //initialize the composite disposable
    compositeDisposable = new CompositeDisposable();
    officeHoursMap = new LinkedHashMap<>();
    // BottomSheetBehavior.from throws IllegalArgumentException unless officeHoursRelativeLayout is
    // a CoordinatorLayout child with a bottom sheet behavior.
    bottomSheetBehavior = BottomSheetBehavior.from(binding.officeHoursRelativeLayout);
    // isBottomSheetExpanded changes only on the expanded and collapsed states. Dragging and
    // settling leave it as it was. Each time the sheet expands, the list scrolls to today.
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override public void onStateChanged(@NonNull View bottomSheet, int newState) {
        switch (newState) {
          case BottomSheetBehavior.STATE_EXPANDED:
            isBottomSheetExpanded = true;
            scrollToPosition();
            break;
          case BottomSheetBehavior.STATE_COLLAPSED:
            isBottomSheetExpanded = false;
            break;
          default:
            break;
        }
      }

      @Override public void onSlide(@NonNull View bottomSheet, float slideOffset) {

      }
    });

    // On tablets the call-office entry is never shown, so the dial dialog is reachable only on
    // phones.
    boolean isTablet = GeneralHelper.checkIsTablet(binding.getRoot().getContext());
    if (isTablet) {
      binding.callOffice.setVisibility(View.GONE);
    } else {
      binding.callOffice.setVisibility(View.VISIBLE);
    }

    //get the launching intent
    Intent intent = getIntent();
    //get the community name intent
    String selectedApartmentName = intent.getStringExtra("communityInfo");

    // Regional admins, company admins and regional staff view the apartment passed in the intent.
    // Every other role views the active apartment. Roles are compared case-insensitively.
    if (ParseHelper.getRole()
            .toString()
            .equalsIgnoreCase("REGIONAL_ADMIN")
            || ParseHelper.getRole()
            .toString()
            .equalsIgnoreCase("COMPANY_ADMIN")
            || ParseHelper.getRole()
            .toString()
            .equalsIgnoreCase("REGIONAL_STAFF")) {
      //get the selected apartment id from the intent
      String selectedID = intent.getStringExtra("selectedApartmentIDIntentContactInfo");
      // The single ID is wrapped in an array because the queries use whereContainedIn and the view
      // model factory takes an array. The intents below send only aptComplexID[0].
      aptComplexID = new String[] { selectedID };
      // onCreate runs on the UI thread, so runOnUiThread executes this block at once. Each query
      // then finishes asynchronously through findInBackground.
      runOnUiThread(() -> {
        //get apt info
        getCommunityInfo(aptComplexID);
        //invoke the count additional contact method
        countAdditionalContactsInApartment(aptComplexID);
        countApartmentAccessCodes(aptComplexID);
      });
    } else {
      aptComplexID = new String[] { ParseHelper.getActiveApartment().objectID };
      runOnUiThread(() -> {
        //get apt info
        getCommunityInfo(aptComplexID);
        //invoke the count additional contact method
        countAdditionalContactsInApartment(aptComplexID);
        countApartmentAccessCodes(aptComplexID);
      });
    }
    // The launching intent must carry "communityInfo". An empty value keeps the toolbar title from
    // the layout.
    if (!selectedApartmentName.equalsIgnoreCase("")) {
      binding.communityContactToolbarTextID.setText(selectedApartmentName);
    }

    //set the user info
    userFullname = ParseUser.getCurrentUser().getString("fullName");
    buildingUnit = ParseUser.getCurrentUser().getString("buildingUnit");

    //initialize binding for the alert layout
    communityInfoAlertBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot()
        .getContext()), R.layout.community_info_alert, null, false);

    //initialize the alert dialog builder
    builder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);

    //instantiate and reference animation drawable and add gradient animation
    //for the alert
    animationDrawable =
        (AnimationDrawable) communityInfoAlertBinding.communityAlertRelLayout.getBackground();
    // The cast above requires the alert layout's background to be an AnimationDrawable. Frames
    // cross-fade over 1000 ms.
    animationDrawable.setEnterFadeDuration(1000);
    animationDrawable.setExitFadeDuration(1000);
    animationDrawable.start();

    //set the enter and exit transitions options for the context
    Window window = getWindow();
    // Null transitions turn off window enter and exit animations for this activity.
    window.setEnterTransition(null);
    window.setExitTransition(null);

    // The factory gets the same one-ID array, so the office hours match the apartment queried for
    // contact info.
    CommunityContactOfficeHoursViewModelFactory factory =
        new CommunityContactOfficeHoursViewModelFactory(aptComplexID);
    communityContactOfficeHoursViewModel = ViewModelProviders.of(this, factory)
        .get(CommunityContactOfficeHoursViewModel.class);

    getDataOfOfficeHours();

    linearLayoutManager = new LinearLayoutManager(this);
    binding.officeHoursRecyclerViewID.setLayoutManager(linearLayoutManager);
    // The adapter is created after the subscription above. It still exists before the first
    // doOnNext because the main-thread scheduler delivers emissions only after the current
    // main-thread work, which includes this onCreate, has finished.
    adapter = new GroupAdapter<>();
  }

  /**
   * Show custom alert dialog with
   * configured onClick for
   * phone, email, and address.
   */
  @Override protected void onResume() {
    super.onResume();
    //create alert dialog and show apt information when
    //call office layout is clicked
    if (communityInfoAlertBinding.getRoot().getParent() != null) {
      ((ViewGroup) communityInfoAlertBinding.getRoot().getParent()).removeAllViews();
    }

    binding.callOffice.setOnClickListener(view -> {
      //detach the communityInfoAlertBinding view from any parent
      //before assigning it to a new builder
      if (communityInfoAlertBinding.getRoot().getParent() != null) {
        ((ViewGroup) communityInfoAlertBinding.getRoot().getParent()).removeAllViews();
      }
      // All three dialogs reuse one alert root view. A view that already has a parent cannot be
      // added again, so it is detached before each builder.setView.
      builder.setView(communityInfoAlertBinding.getRoot());
      //configure layout properties
      communityInfoAlertBinding.communityInfoPhoto.setImageDrawable(getResources().getDrawable(
          R.drawable.ic_action_phone));
      communityInfoAlertBinding.instructionText.setText("Tap above icon to make a call");
      communityInfoAlertBinding.instructionText.setVisibility(View.VISIBLE);
      communityInfoAlertBinding.dividerViewID.setVisibility(View.VISIBLE);
      // phone, aptEmail and aptAddress are filled only when getCommunityInfo's background query
      // returns. Until then they are null and the text view shows nothing.
      communityInfoAlertBinding.infoText.setText(phone);
      communityInfoAlertBinding.osscLinearLayout.setVisibility(View.GONE);
      dialog = builder.create();
      dialog.show();
      // Each dialog opener replaces the icon's click listener, so tapping the icon does what the
      // most recently opened dialog set.
      communityInfoAlertBinding.communityInfoPhoto.setOnClickListener(view1 -> {
        try {
          //open the dialer with the office phone number
          dialog.dismiss();
          phoneIntent = new Intent(Intent.ACTION_DIAL);
          phoneIntent.setData(Uri.parse("tel:" + phone));
          startActivity(phoneIntent);
        } catch (Exception e) {
          e.printStackTrace();
        }
      });
    });

    //create alert dialog and show the apartment email when the
    //email office layout is clicked
    binding.emailOffice.setOnClickListener(view -> {
      if (communityInfoAlertBinding.getRoot().getParent() != null) {
        ((ViewGroup) communityInfoAlertBinding.getRoot().getParent()).removeAllViews();
      }
      builder.setView(communityInfoAlertBinding.getRoot());
      //configure layout properties
      communityInfoAlertBinding.communityInfoPhoto.setImageDrawable(getResources().getDrawable(
          R.drawable.ic_action_email, null));
      communityInfoAlertBinding.instructionText.setText("Tap above icon to send email");
      communityInfoAlertBinding.instructionText.setVisibility(View.VISIBLE);
      communityInfoAlertBinding.dividerViewID.setVisibility(View.VISIBLE);
      communityInfoAlertBinding.infoText.setText(aptEmail);
      communityInfoAlertBinding.osscLinearLayout.setVisibility(View.GONE);
      dialog = builder.create();
      dialog.show();

      //on click of the community info photo, open email client app
      communityInfoAlertBinding.communityInfoPhoto.setOnClickListener(view1 -> {
        //call email intent
        chooseEmail("Communiqué support: ");
      });
    });

    //create alert dialog and show the apartment address when the
    //office address layout is clicked
    binding.officeAddress.setOnClickListener(view -> {
      if (communityInfoAlertBinding.getRoot().getParent() != null) {
        ((ViewGroup) communityInfoAlertBinding.getRoot().getParent()).removeAllViews();
      }
      builder.setView(communityInfoAlertBinding.getRoot());
      //configure layout properties
      communityInfoAlertBinding.communityInfoPhoto.setImageDrawable(getResources().getDrawable(
          R.drawable.ic_action_textsms, null));
      communityInfoAlertBinding.instructionText.setVisibility(View.GONE);
      communityInfoAlertBinding.dividerViewID.setVisibility(View.GONE);
      communityInfoAlertBinding.infoText.setText(aptAddress);
      // osscLinearLayout holds the map, text, email and copy actions, and only the address dialog
      // shows it.
      communityInfoAlertBinding.osscLinearLayout.setVisibility(View.VISIBLE);
      dialog = builder.create();
      dialog.show();

      //when the open map linear layout is clicked, open app choice to show map
      communityInfoAlertBinding.openMapLayout.setOnClickListener(v -> openMap());

      //when the text message linear layout is clicked, open app choice to send
      // text message
      communityInfoAlertBinding.sendTextLayout.setOnClickListener(v -> chooseTextApp());

      // when the send email linear layout is clicked, open app choice to send
      // email
      communityInfoAlertBinding.sendEmailLayout.setOnClickListener(v -> chooseEmail(""));

      //when the copy address linear layout is clicked, create clip data and send it
      communityInfoAlertBinding.copyAddressLayout.setOnClickListener(v -> copyToClipboard());
    });

    binding.seeCommunityContact.setOnClickListener(v -> {
      //create the additional contacts intent and start the activity
      intent = new Intent(binding.getRoot().getContext(),
          NewAdditionalCommunityContactActivity.class);
      //set the enter and exit transitions options for the context
      activityOptionsCompat =
          ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) binding.getRoot()
              .getContext());
      // The extra key must match the name NewAdditionalCommunityContactActivity reads.
      intent.putExtra("mSelectedApartmentIDIntentContactInfoToNACCA", aptComplexID[0]);
      startActivity(intent, activityOptionsCompat.toBundle());
    });

    //open the community code screen
    binding.seeCommunityCode.setOnClickListener(view -> {
      //create the community code intent and start the activity
      intent = new Intent(binding.getRoot().getContext(), NewCommunityCodeActivity.class);
      //assign the appropriate apartment IDs to the intent
      intent.putExtra("mSelectedApartmentIDIntentContactInfoToNCCA", aptComplexID[0]);
      //set the enter and exit transitions options for the context
      activityOptionsCompat =
          ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) binding.getRoot()
              .getContext());
      startActivity(intent, activityOptionsCompat.toBundle());
    });
  }//end of onResume method

  //method to open the address via a map app
  private void openMap() {
    // The address is read back from infoText, which the address dialog filled. "geo:0,0?q=" asks a
    // map app to search for that text.
    String addressToOpen = communityInfoAlertBinding.infoText.getText().toString();

    try {
      // Create a Uri from an intent string. Use the result to create an Intent.
      Intent mapIntent =
          new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + addressToOpen));

      // Attempt to start an activity that can handle the Intent
      if (mapIntent.resolveActivity(getPackageManager()) != null) {
        startActivity(Intent.createChooser(mapIntent, "Select application"));
      }
      // The dialog is dismissed even when no app resolves the intent. In that case no chooser and
      // no toast appear.
      dialog.dismiss();
    } catch (ActivityNotFoundException e) {
      Log.e("activityNotFound", "" + e.getMessage());
      Toast.makeText(getApplicationContext(), "Navigation app is not found in the device.",
          Toast.LENGTH_SHORT).show();
    }
  }

  //open text message app
  private void chooseTextApp() {
    //get the content of the text view
    String messageText = communityInfoAlertBinding.infoText.getText().toString();
    try {
      String[] recipients = { aptEmail };
      // Create a Uri from an intent string. Use the result to create an Intent
      Intent sendIntent = new Intent(Intent.ACTION_SENDTO);

      // "smsto:" carries no number, so the user picks the recipient. The address goes into
      // "sms_body".
      sendIntent.setData(Uri.parse("smsto:"));
      sendIntent.putExtra(Intent.EXTRA_EMAIL, recipients);

      sendIntent.putExtra("sms_body", messageText);

      if (sendIntent.resolveActivity(getPackageManager()) != null) {
        startActivity(Intent.createChooser(sendIntent, "Select application"));
      }
      dialog.dismiss();
    } catch (final ActivityNotFoundException e) {
      Toast.makeText(getApplicationContext(), "Sorry, your device does not support text.",
          Toast.LENGTH_SHORT).show();
    }
  }

  //open email app and send email
  private void chooseEmail(String title) {
    // An empty title means the call came from the address dialog, so the body starts with the
    // address shown there.
    String messageText = "";
    if (title.isEmpty()) {
      //get the content of the text view
      messageText = communityInfoAlertBinding.infoText.getText().toString();
    }
    try {
      String[] recipients = { aptEmail };
      Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
      emailIntent.setData(Uri.parse("mailto:"));
      emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
      emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
      // For example, the body reads the address, a blank line, "--User Info--", then name, "Ph: "
      // with the office phone, apartment name, unit, and the sending-app line.
      emailIntent.putExtra(Intent.EXTRA_TEXT,
          messageText + "\n\n--User Info--\n" + userFullname + "\n" + "Ph: " + phone + "\n"
              + aptName + "\n" + buildingUnit + "\n\n" + "Sent from the " + getResources().getString(
              R.string.app_name) + " Android App v2.8.2");
      if (emailIntent.resolveActivity(getPackageManager()) != null) {
        startActivity(Intent.createChooser(emailIntent, "Select application"));
      }
      dialog.dismiss();
    } catch (final ActivityNotFoundException e) {
      Toast.makeText(getApplicationContext(), "Sorry, your device does not support email.",
          Toast.LENGTH_SHORT).show();
    }
  }

  //create link to clip board
  private void copyToClipboard() {
    //create an instance of clip board and text in clip data
    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    String text = communityInfoAlertBinding.infoText.getText().toString();
    // "simple text" is only the clip's label. The copied content is the info text.
    ClipData clip = ClipData.newPlainText("simple text", text);

    //verify that clipboard is not null, then set clip data to clip board
    if (clipboard != null) {
      clipboard.setPrimaryClip(clip);

      //show snack bar
      GeneralHelper.showSnackBar(communityInfoAlertBinding.communityInfoAlertLayout,
          "Copied address successfully.", getApplicationContext());
    }
  }

  /**
   * Dismissing here keeps the dialog from outliving the activity's window.
   */
  @Override protected void onStop() {
    super.onStop();
    //verify that the dialog is not null and whether or not it is showing
    if (dialog != null && dialog.isShowing()) {
      //dismiss the alert dialog to avoid window leak
      dialog.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    //dispose of the composite disposable if not disposed
    if (!compositeDisposable.isDisposed()) {
      compositeDisposable.dispose();
    }
  }

  @Override public void onBackPressed() {
    // When the sheet is expanded, the first back press only collapses it, and the activity stays
    // open.
    if (isBottomSheetExpanded) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * The position of today is the index of the day key that matches GeneralHelper.getToday()
   * case-insensitively. With keys Monday through Sunday and today Wednesday, it scrolls to
   * position 2. If no key matches, the list is not scrolled.
   */
  private void scrollToPosition() {
    //initialize array list and add keys from group map
    int todayIndex = -1;
    ArrayList<String> dayKeys = new ArrayList<>(officeHoursMap.keySet());
    for (int i = 0; i < dayKeys.size(); i++) {
      String day = dayKeys.get(i);
      String today = GeneralHelper.getToday();
      if (today.equalsIgnoreCase(day)) {
        todayIndex = i;
        break;
      }
    }
    if (todayIndex > -1) {
      //scroll to the detected position
      binding.officeHoursRecyclerViewID.smoothScrollToPosition(todayIndex);
    }
  }

  /**
   * This method queries the Apartment class
   * for all options, then extracts their values to their
   * respective variables; if exception is thrown it is shown/catch for debugging
   *
   * @param selectedApartmentIDs String
   */
  private void getCommunityInfo(String[] selectedApartmentIDs) {
    ParseQuery<ParseObject> getInfoQuery = ParseQuery.getQuery("Apartment");
    getInfoQuery.whereContainedIn("objectId", Arrays.asList(selectedApartmentIDs));
    getInfoQuery.findInBackground((objects, e) -> {
      if (e == null) {
        for (ParseObject info : objects) {
          aptEmail = info.getString("aptEmail");
          aptName = info.getString("aptName");
          aptAddress = info.getString("aptFullAddress");
          phone = info.getString("aptPhone");
        }
      } else {
        e.printStackTrace();
      }
    });
  }

  //count the number of additional contacts available
  private void countAdditionalContactsInApartment(String[] selectedApartmentIDs) {
    ParseQuery<ParseObject> getInfoQuery = ParseQuery.getQuery("Apartment");
    getInfoQuery.whereContainedIn("objectId", Arrays.asList(selectedApartmentIDs));
    // Only apartments that have the field are returned. With none, the callback loops zero times
    // and the entry keeps its layout visibility.
    getInfoQuery.whereNotEqualTo("additionalContacts", null);
    getInfoQuery.findInBackground(new FindCallback<ParseObject>() {
      @Override public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
          for (ParseObject info : objects) {
            JSONArray additionalContacts = info.getJSONArray("additionalContacts");
            if (additionalContacts.length() > 0) {
              if (additionalContacts.length() > 0) {
                //set the visibility to visible
                binding.seeCommunityContact.setVisibility(View.VISIBLE);
                //check if the seeCommunityCode is not hidden
                if (binding.seeCommunityCode.getVisibility() != View.VISIBLE) {
                  // The two count queries can finish in either order. Each one therefore shows the
                  // divider only when the other's entry is already visible, so the divider appears
                  // only between two visible entries.
                  binding.contactCodeDivider.setVisibility(View.GONE);
                } else {
                  binding.contactCodeDivider.setVisibility(View.VISIBLE);
                }
              } else {
                //set it to hidden
                binding.seeCommunityContact.setVisibility(View.GONE);
                binding.contactCodeDivider.setVisibility(View.GONE);
              }
            }
          }
        } else {
          e.printStackTrace();
        }
      }
    });
  }

  //count apartment access codes available
  private void countApartmentAccessCodes(String[] selectedApartmentIDs) {
    ParseQuery<ParseObject> getInfoQuery = ParseQuery.getQuery("Apartment");
    getInfoQuery.whereContainedIn("objectId", Arrays.asList(selectedApartmentIDs));
    // Apartments without aptAccessCodes are not returned, so the fallback below runs only for an
    // apartment whose access code array is empty.
    getInfoQuery.whereNotEqualTo("aptAccessCodes", null);
    getInfoQuery.findInBackground(new FindCallback<ParseObject>() {
      @Override public void done(List<ParseObject> objects, ParseException e) {
        if (e == null) {
          for (ParseObject info : objects) {
            JSONArray accessCodes = info.getJSONArray("aptAccessCodes");
            if (accessCodes.length() > 0) {
              if (accessCodes.length() > 0) {
                //set the see community code visibility to be visible
                binding.seeCommunityCode.setVisibility(View.VISIBLE);
                //check if the seeCommunityContact is visible
                //if not visible, hide the divider
                if (binding.seeCommunityContact.getVisibility() != View.VISIBLE) {
                  binding.contactCodeDivider.setVisibility(View.GONE);
                } else {
                  binding.contactCodeDivider.setVisibility(View.VISIBLE);
                }
              }
            } else {
              //check if the apartment has a kaba
              if (ParseHelper.getActiveApartment().hasKaba) {
                //only show the kaba layout if the kabaReservationNumber
                //in the parse user row in the database is not null
                if (ParseUser.getCurrentUser().getString("kabaReservationNumber") != null) {
                  // A reservation number that is only whitespace counts the same as a missing one
                  // and hides the entry.
                  if (ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length()
                      > 0) {
                    //check that the user is not an admin, regional staff or interested party
                    //before showing the kaba code layout
                    if (!ParseHelper.getRole()
                        .toString()
                        .equalsIgnoreCase("COMPANY_ADMIN")
                        && !ParseHelper.getRole()
                        .toString()
                        .equalsIgnoreCase("REGIONAL_ADMIN")
                        && !ParseHelper.getRole()
                        .toString()
                        .equalsIgnoreCase("REGIONAL_STAFF")
                        && !ParseHelper.getRole()
                        .toString()
                        .equalsIgnoreCase("INTERESTED_PARTY")) {
                      //set the see community code visibility to be visible
                      binding.seeCommunityCode.setVisibility(View.VISIBLE);
                      //set divider visibility
                      if (binding.seeCommunityContact.getVisibility() != View.VISIBLE) {
                        binding.contactCodeDivider.setVisibility(View.GONE);
                      } else {
                        binding.contactCodeDivider.setVisibility(View.VISIBLE);
                      }
                    }
                  } else {
                    //set it to hidden
                    binding.seeCommunityCode.setVisibility(View.GONE);
                    binding.contactCodeDivider.setVisibility(View.GONE);
                  }
                } else {
                  //set it to hidden
                  binding.seeCommunityCode.setVisibility(View.GONE);
                  binding.contactCodeDivider.setVisibility(View.GONE);
                }
              } else {
                //set it to hidden
                binding.seeCommunityCode.setVisibility(View.GONE);
                binding.contactCodeDivider.setVisibility(View.GONE);
              }
            }
          }
        } else {
          e.printStackTrace();
        }
      }
    });
  }

  //subscribe to the office hours stream of the view model and
  //convert the hours to a 12 hour format for display
  private void getDataOfOfficeHours() {
    disposable = communityContactOfficeHoursViewModel.getOfficeHours()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(stringListHashMap -> {
          if (!stringListHashMap.isEmpty()) {
            //clear hashmap data if it not empty
            if (!officeHoursMap.isEmpty()) {
              // Clearing first makes each emission replace the days from the previous one. The
              // LinkedHashMap then keeps the order in which the view model's map yields its days.
              officeHoursMap.clear();
            }
            //process map for 12 hour time format
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            SimpleDateFormat localTime = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            try {
              for (Map.Entry<String, List<ActiveHours>> map : stringListHashMap.entrySet()) {
                // If any day's time fails to parse, the loop ends. setupRecyclerViewData is then
                // skipped for that emission, leaving officeHoursMap holding only the days
                // converted before the failure.
                Date from = sdf.parse(map.getValue().get(0).getFrom());
                Date to = sdf.parse(map.getValue().get(0).getTo());

                String fromTime = localTime.format(from);
                String toTime = localTime.format(to);
                Boolean isOpen = map.getValue().get(0).isOpen();
                String day = map.getKey();
                ActiveHours activeHours = new ActiveHours();
                activeHours.setFrom(fromTime);
                activeHours.setTo(toTime);
                activeHours.setOpen(isOpen);
                List<ActiveHours> hours = new ArrayList<>();
                hours.add(activeHours);
                officeHoursMap.put(day, hours);
              }
              setupRecyclerViewData();
            } catch (java.text.ParseException e) {
              e.getMessage();
            }
          } else {
            // An empty emission hides the office-hours sheet with INVISIBLE rather than GONE, so
            // it still takes up its layout space.
            binding.officeHoursRelativeLayout.setVisibility(View.INVISIBLE);
          }
        })
        .doOnError(throwable -> Log.e("officeHoursErr", "" + throwable.getMessage()))
        // Hours that could not be read hide the sheet as an empty map does.
        .subscribe(stringListHashMap -> {
        }, throwable -> binding.officeHoursRelativeLayout.setVisibility(View.INVISIBLE));
    //add to compositeDisposable
    compositeDisposable.add(disposable);
  }

  /**
   * Items are added in officeHoursMap order, so an item's adapter position equals its day's index
   * in the map's key set. scrollToPosition relies on this.
   */
  private void setupRecyclerViewData() {
    //loop through hashmap and add data to the recyclerview adapter
    for (Map.Entry<String, List<ActiveHours>> map : officeHoursMap.entrySet()) {
      String day = map.getKey();
      String from = map.getValue().get(0).getFrom();
      String to = map.getValue().get(0).getTo();
      Boolean isOpen = map.getValue().get(0).isOpen();
      // requireNonNull throws NullPointerException if a converted from or to time is null.
      adapter.add(new CommunityContactOfficeHoursItem(day, Objects.requireNonNull(from),
          Objects.requireNonNull(to), isOpen, getApplicationContext()));
    }
    binding.officeHoursRecyclerViewID.setHasFixedSize(true);
    binding.officeHoursRecyclerViewID.setAdapter(adapter);
    adapter.notifyItemChanged(officeHoursMap.size());
  }
}//end of activity
