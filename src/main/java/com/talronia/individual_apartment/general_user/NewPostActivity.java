/*
 * Composes one post of four kinds, announcement, message, news or event, chosen by the "post"
 * extra. The kind decides which inputs show, which fields gate the post button and which Parse
 * class the save writes. onCreate lays out the screen and refills draft values passed in as
 * extras, and onResume installs the listeners that keep the post button in step with the inputs.
 * Picking or taking a photo starts CropProfilePhotoActivity with the whole draft as extras.
 * Announcements pick target apartments from a list loaded with RxJava, which is updated through
 * the adapter callback and a local broadcast.
 */
package com.talronia.individual_apartment.general_user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.talronia.R;
import com.talronia.adapters.ShowCommunitiesInAllPostsListAdapter;
import com.talronia.animation.NewCQAnimation;
import com.talronia.databinding.ActivityNewPostBinding;
import com.talronia.databinding.ChoosePhotoBinding;
import com.talronia.databinding.LogoutAlertBinding;
import com.talronia.databinding.ScheduleMessageAlertBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NewCommunityList;
import com.talronia.parse.ParseHelper;
import com.google.android.material.snackbar.Snackbar;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the adapter's callback, so picked apartment IDs land in sendAnnouncementToApartmentList.
 * State lives in fields shared by onCreate, the listeners set in onResume and the background save
 * callbacks. A listener therefore reads the values current when the event happens, not the values
 * present when it was installed.
 */
public class NewPostActivity extends AppCompatActivity implements ShowCommunitiesInAllPostsListAdapter.GetIDOfApartmentToSendAnnouncementInterface{
    /**
     * Target apartment for messages, events and news, written both as the aptComplexID string and
     * as an Apartment pointer. onCreate picks it by role and falls back to the "mAptID" extra when
     * that gives null. The photo intents pass it on as "aptID". Announcements ignore it and use
     * the recipients list instead.
     */
    private String aptComplexID;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    ActivityNewPostBinding binding;
    /**
     * newsUrl holds the news link after a missing scheme has been prefixed. intentStrValue is the
     * post kind from the "post" extra; it is compared case-insensitively throughout and also
     * serves as toolbar text and snackbar prefix. pic_uri is the text form of an attached photo's
     * URI. The save steps attach a photo only while it is non-null, and clearing the image or a
     * successful save sets it back to null.
     */
    private String newsUrl, intentStrValue, pic_uri;
    private Intent intent;
    /**
     * Last dialog built by the camera or calendar click. startGalleryIntent and startCameraIntent
     * dismiss it after starting the next screen, so they expect the camera chooser to have been
     * shown first. The calendar's save and cancel handlers dismiss it the same way.
     */
    private AlertDialog dialog;
    /**
     * Request codes handed to requestPermissions and matched again in onRequestPermissionsResult,
     * which uses them to decide whether the gallery or the camera opens once access is granted.
     */
    private static final int TAKE_A_PHOTO = 62;
    private static final int PICK_A_PHOTO = 34;
    /**
     * Date last picked in the schedule calendar, with the month zero-based as the calendar reports
     * it. isDateChanged tells the calendar's save handler to build the date from these three
     * fields instead of the calendar's own selection. That handler resets it to false after use.
     */
    private int getYear, getMonth, getDayOfMonth;
    private boolean isDateChanged;
    protected ParseHelper parseHelper;
    private GridLayoutManager gridLayoutManager;
    /**
     * sendAnnouncementToApartmentList holds the apartment IDs an announcement goes to. It is saved
     * as the recipients array and handed to the list adapter, so earlier picks show as selected.
     * post_announcement_to_apartment_list is read back from the "mPostAnnouncementToApartmentList"
     * extra. When that list is non-empty, onCreate makes the first field refer to the same list
     * object.
     */
    private ArrayList<String> sendAnnouncementToApartmentList, post_announcement_to_apartment_list;
    /**
     * Marks which text field was touched last, "title" or "message". The touch listeners set it,
     * and hideDefaultContextMenuAfterLongPress uses it to give focus back to that field after the
     * apartment list closes.
     */
    private String editTextTouchedValue;
    /**
     * True while the apartment list overlay is open. onBackPressed checks it to close the overlay
     * instead of finishing the screen, and hideApartmentListLayout resets it.
     */
    boolean isApartmentListLayoutDisplayed;
    private ShowCommunitiesInAllPostsListAdapter showCommunitiesInAllPostsListAdapter;
    /**
     * compositeDisposable collects every community-list subscription so onDestroy can cancel them
     * together. disposable holds only the most recent subscription before it is added.
     */
    private CompositeDisposable compositeDisposable;
    private Disposable disposable;

    /**
     * Defaults set before onCreate: no date picked, list overlay closed, and the title counted as
     * the last touched field, so focus returns to the title when nothing was touched.
     */
    public NewPostActivity(){
        getYear = 0;
        getMonth = 0;
        getDayOfMonth = 0;
        isDateChanged = false;
        isApartmentListLayoutDisplayed = false;
        editTextTouchedValue = "title";
    }

    /**
     * Builds the screen in a fixed order: layout, hint state, kind-specific fields, target
     * apartment, draft restore inside one try block, then the broadcast receiver. The listeners
     * that react to later input are set in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout through data binding. Every later view access goes through this
        // binding, so nothing that uses it may run before this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_post);
        binding.setParseHelper(parseHelper);
        compositeDisposable = new CompositeDisposable();

        // A private preferences file remembers whether the apartment-selection hint was seen. A
        // missing key reads as the empty string, so the hint shows until the apartment button's
        // click handler writes "yes".
        sharedPreferences = binding.getRoot().getContext().getSharedPreferences("selectApartmentInstruction", Context.MODE_PRIVATE);
        if(sharedPreferences.getString("selectApartmentInstructionSeen","").equalsIgnoreCase("yes")){
            binding.selectApartmentInstructionText.setVisibility(View.GONE);
        }else {
            binding.selectApartmentInstructionText.setVisibility(View.VISIBLE);
        }

        // Starts empty so the size checks in the watchers work when no list is restored. The
        // restore code below may swap in the restored list.
        sendAnnouncementToApartmentList = new ArrayList<>();

        intent = getIntent();
        // The "post" extra is required: the layout checks just below call equalsIgnoreCase on it
        // outside the try block, so a launch without it throws before the screen is built.
        intentStrValue = intent.getStringExtra("post");

        // setting default text when the page is loaded
        binding.newPostToolbarText.setText(intentStrValue);

        // hide the image views by default
        binding.postviewlineForImageEvent.setVisibility(View.GONE);
        binding.postcardviewforimageEvent.setVisibility(View.GONE);
        binding.postviewlineForImage.setVisibility(View.GONE);
        binding.postcardviewforimage.setVisibility(View.GONE);

        // Four separate checks, one per kind, and each known value matches exactly one. An
        // announcement keeps the apartment picker button and card. It is the only kind that gets
        // the two-column grid for the community list, and the other kinds hide the button that
        // opens that list.
        if(intentStrValue.equalsIgnoreCase("Announcement")){

            binding.postUrl.setVisibility(View.GONE);
            binding.postLocation.setVisibility(View.GONE);
            binding.postBodyEvent.setVisibility(View.GONE);

            binding.mNewPostToolbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.red_light));
            GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.red_light);

            gridLayoutManager = new GridLayoutManager(this, 2);
            binding.communitiesToChooseFromRecyclerView.setLayoutManager(gridLayoutManager);
        }
        // A message uses the same title, body, switch and calendar as an announcement. It posts to
        // aptComplexID, so the apartment picker is hidden.
        if(intentStrValue.equalsIgnoreCase("Message")){

            binding.postUrl.setVisibility(View.GONE);
            binding.postLocation.setVisibility(View.GONE);
            binding.postBodyEvent.setVisibility(View.GONE);

            binding.fabAllApartments.hide();
            binding.cardviewSelectApartment.setVisibility(View.GONE);

            binding.mNewPostToolbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.red_light));
            GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.red_light);
        }
        // News keeps the URL field and drops the calendar, switch and location, so news posts are
        // never scheduled or marked urgent.
        if(intentStrValue.equalsIgnoreCase("News")){

            binding.postCalendar.setVisibility(View.GONE);
            binding.postLocation.setVisibility(View.GONE);
            binding.postBottomViewLine.setVisibility(View.GONE);
            binding.switchRelativeLayout.setVisibility(View.GONE);
            binding.postBodyEvent.setVisibility(View.GONE);

            binding.fabAllApartments.hide();
            binding.cardviewSelectApartment.setVisibility(View.GONE);

            binding.mNewPostToolbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.holo_orange_light));
            GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.holo_orange_light);
        }
        // An event swaps postBody for postBodyEvent and keeps the location and calendar. Here the
        // picked date becomes the event date rather than a send time.
        if(intentStrValue.equalsIgnoreCase("Event")){

            binding.postUrl.setVisibility(View.GONE);
            binding.postBottomViewLine.setVisibility(View.GONE);
            binding.switchRelativeLayout.setVisibility(View.GONE);
            binding.postBody.setVisibility(View.GONE);

            binding.fabAllApartments.hide();
            binding.cardviewSelectApartment.setVisibility(View.GONE);

            binding.mNewPostToolbar.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
            GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);
        }

        // hide progress bar
        binding.postprogressbar.setVisibility(View.GONE);

        // pick the apartment ID depending on the user's role
        // Regional and company admins get the target apartment from the "aptIDFabIntent" extra.
        // Everyone else posts to their active apartment.
        if(!ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
            // Regional and company admins arrive with the target apartment in "aptIDFabIntent". If
            // that extra is absent, the value is null and the "mAptID" fallback below applies.
            if (!ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                aptComplexID = ParseHelper.getActiveApartment().objectID;
            } else {
                aptComplexID = getIntent().getStringExtra("aptIDFabIntent");
            }
        }else {
                aptComplexID = getIntent().getStringExtra("aptIDFabIntent");
        }

        // get what was written in the edit text
        String postTitle = intent.getStringExtra("mPostTitle");
        // Each of these extras is null when the screen starts without a draft. The restore code
        // below dereferences them inside the try block and relies on its catch for that case.
        String postBody = intent.getStringExtra("mPostBody");
        String postSwitchNormOrUrgent = intent.getStringExtra("mPostNotiSwitch");
        String postUrl = intent.getStringExtra("mPostUrl");
        String postLocation = intent.getStringExtra("mPostLocation");
        pic_uri = intent.getStringExtra("mImageToPost");
        String postDate = intent.getStringExtra("mPostDate");
        String postDateHidden = intent.getStringExtra("mPostDateHidden");
        post_announcement_to_apartment_list = intent.getStringArrayListExtra("mPostAnnouncementToApartmentList");

        // Second source for the apartment, used when the role-based choice gave null, for example
        // an admin launch without "aptIDFabIntent".
        if(aptComplexID == null){
            aptComplexID = intent.getStringExtra("mAptID");
        }

        // set them to their places
        try {
            // A null pic_uri is logged as the text null. The first null draft extra dereferenced
            // after this line raises a NullPointerException that jumps to the catch below. That
            // skips every remaining restore step, including button state, focus and image.
            Log.d("sportsclip", pic_uri + " haha");
            // Both tests mean the same thing, non-empty. With an empty extra the field keeps its
            // current text.
            if (!postDate.equalsIgnoreCase("") && postDate.length() > 0) {
                binding.newPostToolbarDate.setText(postDate);
            }
            if (!postDateHidden.equalsIgnoreCase("") && postDateHidden.length() > 0) {
                binding.newPostToolbarDateHidden.setText(postDateHidden);
            }
            if (!postTitle.equalsIgnoreCase("") && postTitle.length() > 0) {
                binding.postTitle.setText(postTitle);
            }
            // Events restore the body into postBodyEvent and also restore the location. Other
            // kinds restore postBody, and news also restores the link. The location extra is read
            // only for events, so a null location does not stop the restore for other kinds.
            if(!intentStrValue.equalsIgnoreCase("Event")) {
                if (!postBody.equalsIgnoreCase("") && postBody.length() > 0) {
                    binding.postBody.setText(postBody);
                }
                if (intentStrValue.equalsIgnoreCase("News")) binding.postUrl.setText(postUrl);
            }else {
                if (!postBody.equalsIgnoreCase("") && postBody.length() > 0) {
                    binding.postBodyEvent.setText(postBody);
                }
                if (!postLocation.equalsIgnoreCase("") && postLocation.length() > 0) {
                    binding.postLocation.setText(postLocation);
                }
            }
            // Announcement posting starts disabled. It is re-enabled further down only when a
            // restored recipient list is non-empty and the title and body have text.
            if(intentStrValue.equalsIgnoreCase("Announcement")) {
                binding.post.setEnabled(false);
                binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                // Checks the extras bundle and the list extra before touching
                // post_announcement_to_apartment_list, so a missing list leaves the button
                // disabled instead of throwing.
                if (intent.getExtras() != null && intent.getStringArrayListExtra("mPostAnnouncementToApartmentList") != null) {
                    // if there were picked communities, then do this
                    if (post_announcement_to_apartment_list.size() > 0) {
                        // save the picked communities list for later
                        sendAnnouncementToApartmentList = post_announcement_to_apartment_list;

                        // and display the selected
                        if (binding.newPostToolbarDate.getText().length() > 0) {
                            // The scheduled date and the kind label share the toolbar, so the
                            // label is hidden while a date is shown.
                            binding.newPostToolbarText.setVisibility(View.GONE);
                        } else {
                            binding.newPostToolbarText.setVisibility(View.VISIBLE);
                        }

                        // With recipients restored, the title and body alone decide. Example:
                        // title "Pool closed" with a blank body gives a trimmed body of length 0,
                        // so the button stays disabled.
                        if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") && (binding.postBody.getText().toString().trim().length() > 0) && (!binding.postBody.getText().toString().trim().equalsIgnoreCase(""))) {
                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    } else {
                        // This branch is reached only with an empty restored list. The size test
                        // in the check below is then false, so the button always ends disabled
                        // here.
                        if (binding.newPostToolbarDate.getText().length() > 0) {
                            binding.newPostToolbarText.setVisibility(View.GONE);
                        } else {
                            binding.newPostToolbarText.setVisibility(View.VISIBLE);
                        }

                        if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") && (binding.postBody.getText().toString().trim().length() > 0) && (!binding.postBody.getText().toString().trim().equalsIgnoreCase("") && post_announcement_to_apartment_list.size() > 0)) {
                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    }
                }
            }
            // Restores urgency for the kinds that have the switch. The label "Normal" means
            // unchecked with the muted colour, and any other non-empty label counts as urgent. The
            // trailing spaces only pad the label, because the save step trims it before comparing
            // with "Urgent".
            if(intentStrValue.equalsIgnoreCase("Message") || intentStrValue.equalsIgnoreCase("Announcement")) {
                if (!postSwitchNormOrUrgent.equalsIgnoreCase("") && postSwitchNormOrUrgent.length() > 0) {
                    if (postSwitchNormOrUrgent.equalsIgnoreCase("Normal")) {
                        binding.postSwitch.setText(postSwitchNormOrUrgent + "           ");
                        binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.epproach_background));
                        binding.postSwitch.setChecked(false);
                    } else {
                        binding.postSwitch.setText(postSwitchNormOrUrgent + "            ");
                        binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                        binding.postSwitch.setChecked(true);
                    }
                }
            }
            // Initial button state after restoring fields. Message needs title and body.
            // Announcement also needs at least one selected apartment. News also needs its URL, if
            // any, to be valid after the scheme is added.
            if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") && (binding.postBody.getText().toString().trim().length() > 0) && (!binding.postBody.getText().toString().trim().equalsIgnoreCase(""))) {
                if (intentStrValue.equalsIgnoreCase("News")) {
                    newsUrl = binding.postUrl.getText().toString().toLowerCase();
                    if (newsUrl.length() > 0 && !newsUrl.matches("^(http://|https://).*$")) {
                        newsUrl = "http://" + newsUrl;
                    }
                    if(newsUrl.length() > 0){
                        if(isURLValid(newsUrl)){
                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        }else {
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    }else {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    }
                }else if(intentStrValue.equalsIgnoreCase("Announcement")){
                    // By this point sendAnnouncementToApartmentList holds the restored picks, if
                    // there were any.
                    if(sendAnnouncementToApartmentList.size() > 0) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    }else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                }else {
                    binding.post.setEnabled(true);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                }
            }
            // Event rule, checked separately from the block above: title, event body, date and
            // location must all be non-blank. postBodyEvent is not restored for other kinds. This
            // check can only enable the button, never disable it.
            if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") && (binding.postBodyEvent.getText().toString().trim().length() > 0) && (!binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase("")) && (binding.newPostToolbarDate.getText().toString().length() > 0) && (!binding.newPostToolbarDate.getText().toString().trim().equalsIgnoreCase("")) && (binding.postLocation.getText().toString().trim().length() > 0) && (!binding.postLocation.getText().toString().trim().equalsIgnoreCase("")))  {
                binding.post.setEnabled(true);
                binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
            }

            // focus on one of the edit text
            if(!intentStrValue.equalsIgnoreCase("Event")) {
                // Focus goes to the first empty field of title and body, or to the body when both
                // have text. Title only gives the body, body only gives the title, and neither
                // gives the title. Events use the same restored body extra for their event body
                // field.
                if (postTitle.length() > 0 && postBody.equalsIgnoreCase("")) {
                    binding.postBody.requestFocus();
                } else if (postTitle.equalsIgnoreCase("") && postBody.length() > 0) {
                    binding.postTitle.requestFocus();
                } else if (postTitle.length() > 0 && postBody.length() > 0) {
                    binding.postBody.requestFocus();
                } else {
                    binding.postTitle.requestFocus();
                }
            }else{
                if (postTitle.length() > 0 && postBody.equalsIgnoreCase("")) {
                    binding.postBodyEvent.requestFocus();
                } else if (postTitle.equalsIgnoreCase("") && postBody.length() > 0) {
                    binding.postTitle.requestFocus();
                } else if (postTitle.length() > 0 && postBody.length() > 0) {
                    binding.postBodyEvent.requestFocus();
                } else {
                    binding.postTitle.requestFocus();
                }

            }
            if(!intentStrValue.equalsIgnoreCase("Event")) {
                // Non-event kinds show the photo in the shared image card. Events use their own
                // card and image view.
                if (!pic_uri.equalsIgnoreCase("") && pic_uri.length() > 0) {
                    binding.postviewlineForImage.setVisibility(View.VISIBLE);
                    binding.postcardviewforimage.setVisibility(View.VISIBLE);
                    Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
                    // Cancelling any pending load and dropping Picasso's memory-cache entry for
                    // this URI makes the view read the file again. Otherwise it could show an
                    // earlier bitmap cached under the same URI.
                    Picasso.with(getApplicationContext()).invalidate(pic_uri);
                    Picasso.with(binding.getRoot().getContext()).load(pic_uri).into(binding.newPostActivityImage);
                }
            }else{
                if (!pic_uri.equalsIgnoreCase("") && pic_uri.length() > 0) {
                    binding.postviewlineForImageEvent.setVisibility(View.VISIBLE);
                    binding.postcardviewforimageEvent.setVisibility(View.VISIBLE);
                    Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImageEvent);
                    Picasso.with(getApplicationContext()).invalidate(pic_uri);
                    Picasso.with(binding.getRoot().getContext()).load(pic_uri).into(binding.newPostActivityImageEvent);
                }
            }

        }catch (NullPointerException npe){
            // Reached when any draft extra is missing. The screen keeps whatever was restored
            // before the failing line.
            Log.d("npeError", npe.getMessage());
        }

        // The selection-count receiver is registered here and again in onRestart, and unregistered
        // in onPause.
        registerBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops receiving selection-count broadcasts while the screen is paused.
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(broadcastReceiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Re-registers the receiver when the screen returns after being stopped, matching the
        // unregister in onPause.
        registerBroadcast();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onResume() {
        // All click, touch, text and time listeners are installed on each resume. The
        // setOn…Listener calls replace the earlier listener. Handlers read fields at event time,
        // so they see state changed by onCreate or by saves.
        super.onResume();

        // remove the scheduled date upon clicking it
        binding.newPostToolbarDate.setOnClickListener(v -> {
            // Tapping an empty date does nothing. With a date set, a confirmation appears that
            // reuses the logout alert layout with its second button hidden, so the choices are
            // DELETE or dismissing the dialog.
            if(!binding.newPostToolbarDate.getText().toString().isEmpty()) {
                GeneralHelper.hideKeyboard(NewPostActivity.this);
                AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);
                LogoutAlertBinding lab = DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext())
                        , R.layout.logout_alert, null, false);
                lab.alertTitleId.setText("Remove Scheduled Date");
                lab.logoutTextID.setText("Are you sure you want to remove the scheduled date?");
                lab.noLogoutID.setVisibility(View.GONE);
                lab.yesLogoutID.setText("DELETE");
                builder.setView(lab.getRoot());
                final AlertDialog dialog = builder.create();
                dialog.show();
                lab.yesLogoutID.setOnClickListener(v1 -> {
                    // Both the shown date and the hidden UTC string are cleared, so the next save
                    // carries no schedule or event date. Clearing the text fires the date watcher,
                    // which disables posting. The check below runs after it and sets the final
                    // state.
                    binding.newPostToolbarDate.setText("");
                    binding.newPostToolbarDateHidden.setText("");
                    if(intentStrValue.equalsIgnoreCase("Announcement")) {
                        binding.newPostToolbarText.setVisibility(View.VISIBLE);
                        binding.newPostToolbarText.setText(intentStrValue);
                    }
                    dialog.dismiss();
                    // The button is re-evaluated without the date. Non-events need title and body,
                    // announcements also a picked apartment; events need title, body, location and
                    // date, so clearing an event's date always disables posting.
                    if(!intentStrValue.equalsIgnoreCase("Event")) {
                        // Example: a message with a title and body goes back to enabled. An
                        // announcement with a title and body but no picked apartment stays
                        // disabled.
                        if (!binding.postTitle.getText().toString().isEmpty() && !binding.postBody.getText().toString().isEmpty()
                                && (!intentStrValue.equalsIgnoreCase("Announcement") || sendAnnouncementToApartmentList.size() > 0)) {
                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    }else {
                        if (!binding.postTitle.getText().toString().isEmpty() && !binding.postBodyEvent.getText().toString().isEmpty() &&
                                !binding.postLocation.getText().toString().isEmpty() && !binding.newPostToolbarDate.getText().toString().isEmpty()) {
                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    }
                });

            }
        });

        // to check which EditText is selected
        binding.postTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the field still gets its usual
                // focus and cursor handling. Only the last-touched marker is recorded.
                editTextTouchedValue = "title";
                return false;
            }
        });
        binding.postBody.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                editTextTouchedValue = "message";
                return false;
            }
        });

        // saves post
        binding.post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click already arrives on the main thread, and runOnUiThread runs the
                // Runnable at once in that case. The save steps therefore run synchronously inside
                // the click.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The four kind checks are separate ifs, and only the one matching
                        // intentStrValue runs. Each reads the inputs, prepares the optional photo,
                        // locks the form, builds the Parse object and saves it in the background.
                        if (intentStrValue.equalsIgnoreCase("Announcement")) {
                            String title = binding.postTitle.getText().toString().trim();
                            String message = binding.postBody.getText().toString().trim();
                            String switchText = binding.postSwitch.getText().toString().trim();
                            ParseUser user = ParseHelper.getParseUserWithErrorCheck();
                            String schedule_time = binding.newPostToolbarDateHidden.getText().toString().trim();

                            InputStream imageStream = null;
                            ParseFile messageImage = null;
                            if(pic_uri != null){

                                try {
                                    // A missing file is only printed. imageStream stays null, and
                                    // the decode check below then stops the save with a message.
                                    imageStream = getContentResolver().openInputStream(Uri.parse(pic_uri));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                                if (bitmap == null) {
                                    Snackbar.make(binding.postBottomLayout, "The picked photo can't be read.", Snackbar.LENGTH_SHORT).show();
                                    return;
                                }
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // The picked image is decoded and recompressed as JPEG at quality
                                // 50 before upload. If the stream could not be opened, the decode
                                // receives null and the post waits for another photo or none.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                byte[] image = stream.toByteArray();
                                // Builds a file name from the current local time. The pattern
                                // gives eight date digits, a space and a colon-separated time;
                                // stripping the non-digits leaves fourteen digits, which are
                                // followed by messageImage.png.
                                String timeStamp = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault()).format(new Date());
                                String timeStamp2 = timeStamp.replaceAll("\\D", ""); // Removes non-digits
                                messageImage = new ParseFile(timeStamp2 + "messageImage.png", image);
                            }

                            boolean isSwitchTurnedOn = false;
                            // The switch label is trimmed, so its padding spaces do not matter.
                            // Only the label Urgent marks the message as critical.
                            if (switchText.equalsIgnoreCase("Urgent")) {
                                isSwitchTurnedOn = true;
                            }

                            // The button and inputs are disabled before the background save so the
                            // same post cannot be sent twice while the request is in flight. They
                            // are enabled again when the save succeeds or fails.
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                            binding.postprogressbar.setVisibility(View.VISIBLE);
                            binding.postTitle.setEnabled(false);
                            binding.postBody.setEnabled(false);

                            ParseObject postMessage = new ParseObject("Message");
                            // Announcements carry no aptComplexID; they are addressed through the
                            // recipients array. addAllUnique adds only IDs not already present, so
                            // a duplicate pick is stored once.
                            postMessage.addAllUnique("recipients", sendAnnouncementToApartmentList);
                            postMessage.put("userWhoPosted", user);
                            postMessage.put("messageTitle", title);
                            postMessage.put("messageContent", message);
                            postMessage.put("isCritical", isSwitchTurnedOn);
                            postMessage.put("isAnnouncement", true);
                            if(messageImage != null){
                                postMessage.put("messagePhoto", messageImage);
                            }
                            // Each of the three tests is true exactly when schedule_time is
                            // non-empty, so the schedule fields are written only when a date was
                            // picked. The value is the UTC minute string from toISOUTCString,
                            // stored with scheduleSent false and scheduleMessage true.
                            if(!schedule_time.isEmpty() || !schedule_time.equalsIgnoreCase("") || schedule_time.length() > 0) {
                                postMessage.put("scheduleTime", schedule_time);
                                postMessage.put("scheduleSent", false);
                                postMessage.put("scheduleMessage", true);
                            }
                            postMessage.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {

                                        // reset all the fields and cursor focus
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        // On success every input is cleared. Clearing the title
                                        // also runs its watcher, which disables posting, and this
                                        // branch does not re-enable the button. The button stays
                                        // disabled until new text satisfies the watchers.
                                        binding.postTitle.setText("");
                                        binding.postBody.setText("");
                                        binding.newPostToolbarDateHidden.setText("");
                                        binding.newPostToolbarDate.setText("");
                                        // Resets urgency only when it was set. It restores the
                                        // Normal label here and the muted colour a few lines
                                        // below.
                                        if (binding.postSwitch.isChecked()) {
                                            binding.postSwitch.setChecked(false);
                                            binding.postSwitch.setText("Normal           ");
                                        }
                                        binding.postviewlineForImage.setVisibility(View.GONE);
                                        binding.postcardviewforimage.setVisibility(View.GONE);
                                        pic_uri = null;
                                        Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
                                        binding.postTitle.requestFocus();
                                        binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.epproach_background));

                                        // After a restored list was adopted, both fields name the
                                        // same list object, so this clear and the next can act on
                                        // one list. The size guard then makes the second clear do
                                        // nothing.
                                        if(post_announcement_to_apartment_list != null && post_announcement_to_apartment_list.size() > 0){
                                            post_announcement_to_apartment_list.clear();
                                        }

                                        if(sendAnnouncementToApartmentList.size() > 0){
                                            sendAnnouncementToApartmentList.clear();
                                        }

                                        binding.newPostToolbarText.setVisibility(View.VISIBLE);

                                        // The adapter exists only after the community list has
                                        // loaded once. Before that, this call throws and the catch
                                        // logs it, leaving nothing to unselect.
                                        try{
                                            showCommunitiesInAllPostsListAdapter.unSelectAllApartments();
                                        }catch (NullPointerException npe){
                                            Log.e("errorNPE", npe.getMessage());
                                        }

                                        Snackbar snackbar = Snackbar.make(binding.postBottomLayout, intentStrValue + " sent successfully!", Snackbar.LENGTH_SHORT);
                                        View snackBarView = snackbar.getView();
                                        snackBarView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                                        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        snackbar.show();
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                    } else {
                                        // On failure the text stays in place and the inputs and
                                        // button are enabled again, so the user can retry the same
                                        // post.
                                        Log.d("errorAnnouncement", e.getMessage());
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        Snackbar.make(binding.postBottomLayout, intentStrValue + " not sent: " + e.getMessage(), Snackbar.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        // The message save mirrors the announcement path but targets one
                        // apartment. aptComplexID is written as a string and as an Apartment
                        // pointer, with no recipients array or announcement flag.
                        if (intentStrValue.equalsIgnoreCase("Message")) {
                            String title = binding.postTitle.getText().toString().trim();
                            String message = binding.postBody.getText().toString().trim();
                            String switchText = binding.postSwitch.getText().toString().trim();
                            ParseUser user = ParseHelper.getParseUserWithErrorCheck();
                            String schedule_time = binding.newPostToolbarDateHidden.getText().toString().trim();

                            InputStream imageStream = null;
                            ParseFile messageImage = null;
                            if(pic_uri != null){

                                try {
                                    imageStream = getContentResolver().openInputStream(Uri.parse(pic_uri));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                                if (bitmap == null) {
                                    Snackbar.make(binding.postBottomLayout, "The picked photo can't be read.", Snackbar.LENGTH_SHORT).show();
                                    return;
                                }
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                byte[] image = stream.toByteArray();
                                String timeStamp = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault()).format(new Date());
                                String timeStamp2 = timeStamp.replaceAll("\\D", ""); // Removes non-digits
                                messageImage = new ParseFile(timeStamp2 + "messageImage.png", image);
                            }

                            boolean isSwitchTurnedOn = false;
                            if (switchText.equalsIgnoreCase("Urgent")) {
                                isSwitchTurnedOn = true;
                            }

                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                            binding.postprogressbar.setVisibility(View.VISIBLE);
                            binding.postTitle.setEnabled(false);
                            binding.postBody.setEnabled(false);

                            ParseObject postMessage = new ParseObject("Message");
                            postMessage.put("aptComplexID", aptComplexID);
                            postMessage.put("userWhoPosted", user);
                            postMessage.put("messageTitle", title);
                            postMessage.put("messageContent", message);
                            postMessage.put("isCritical", isSwitchTurnedOn);
                            // createWithoutData builds a pointer from the ID alone, without
                            // fetching the apartment.
                            postMessage.put("aptComplexPointer", ParseObject.createWithoutData("Apartment", aptComplexID));
                            if(messageImage != null){
                                postMessage.put("messagePhoto", messageImage);
                            }
                            if(!schedule_time.isEmpty() || !schedule_time.equalsIgnoreCase("") || schedule_time.length() > 0) {
                                postMessage.put("scheduleTime", schedule_time);
                                postMessage.put("scheduleSent", false);
                                postMessage.put("scheduleMessage", true);
                            }
                            postMessage.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {

                                        // reset all the fields and cursor focus
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        // Same reset as for announcements, minus the recipient
                                        // lists, which messages do not use.
                                        binding.postTitle.setText("");
                                        binding.postBody.setText("");
                                        binding.newPostToolbarDateHidden.setText("");
                                        binding.newPostToolbarDate.setText("");
                                        if (binding.postSwitch.isChecked()) {
                                            binding.postSwitch.setChecked(false);
                                            binding.postSwitch.setText("Normal           ");
                                        }
                                        binding.postviewlineForImage.setVisibility(View.GONE);
                                        binding.postcardviewforimage.setVisibility(View.GONE);
                                        pic_uri = null;
                                        Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
                                        binding.postTitle.requestFocus();
                                        binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.epproach_background));

                                        Snackbar snackbar = Snackbar.make(binding.postBottomLayout, intentStrValue + " sent successfully!", Snackbar.LENGTH_SHORT);
                                        View snackBarView = snackbar.getView();
                                        snackBarView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                                        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        snackbar.show();
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                    } else {
                                        Log.d("newPostActivityError", e.getMessage());
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        Snackbar.make(binding.postBottomLayout, intentStrValue + " not sent: " + e.getMessage(), Snackbar.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        // Event save. The hidden date field holds the picked time as a UTC string,
                        // and it is parsed back with a UTC formatter so eventDate is the same
                        // instant that was picked.
                        if(intentStrValue.equalsIgnoreCase("Event")) {
                            String title = binding.postTitle.getText().toString().trim();
                            String body = binding.postBodyEvent.getText().toString().trim();
                            ParseUser user = ParseHelper.getParseUserWithErrorCheck();
                            String event_date = binding.newPostToolbarDateHidden.getText().toString().trim();
                            ParseFile eventImage = null;

                            InputStream imageStream = null;
                            // Same photo handling as the other kinds, except that the file name
                            // ends in eventImage.png.
                            if(pic_uri != null){

                                try {
                                    imageStream = getContentResolver().openInputStream(Uri.parse(pic_uri));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                                if (bitmap == null) {
                                    Snackbar.make(binding.postBottomLayout, "The picked photo can't be read.", Snackbar.LENGTH_SHORT).show();
                                    return;
                                }
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                byte[] image = stream.toByteArray();
                                String timeStamp = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault()).format(new Date());
                                String timeStamp2 = timeStamp.replaceAll("\\D", ""); // Removes non-digits
                                eventImage = new ParseFile(timeStamp2 + "eventImage.png", image);
                            }

                            // Location is locked too, because events have a third input.
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                            binding.postprogressbar.setVisibility(View.VISIBLE);
                            binding.postTitle.setEnabled(false);
                            binding.postBodyEvent.setEnabled(false);
                            binding.postLocation.setEnabled(false);

                            ParseObject postEvent = new ParseObject("Event");
                            postEvent.put("aptComplexID", aptComplexID);
                            postEvent.put("userWhoPosted", user);
                            postEvent.put("eventTitle", title);
                            postEvent.put("eventContent", body);
                            postEvent.put("aptComplexPointer", ParseObject.createWithoutData("Apartment", aptComplexID));
                            // Location is written only when it has non-blank text.
                            if(!binding.postLocation.getText().toString().trim().equalsIgnoreCase("") && binding.postLocation.getText().length() > 0){
                                postEvent.put("eventLocation", binding.postLocation.getText().toString().trim());
                            }
                            if(eventImage != null){
                                postEvent.put("eventPhoto", eventImage);
                            }
                            Date event_date_in_UTC = null;
                            if(!event_date.isEmpty()) {
                                // Example: the stored string for 07:00 UTC parses to the instant
                                // 07:00 UTC, which a device at UTC+02:00 shows as 09:00. A parse
                                // failure is only printed and leaves eventDate unset.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
                                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                                try {
                                    event_date_in_UTC = sdf.parse(event_date);
                                    postEvent.put("eventDate", event_date_in_UTC);
                                } catch (java.text.ParseException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            TimeZone timeZone = TimeZone.getDefault();
                            // Records the device zone's offset in minutes at the event instant, so
                            // any summer-time change by that date counts. A zone at UTC+05:30
                            // gives 330, and one at UTC-04:00 gives -240. This line reads the
                            // parsed date, so it expects a picked date, which every event check
                            // requires before enabling posting.
                            int offsetInMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(timeZone.getOffset(event_date_in_UTC.getTime()));
                            postEvent.put("utcOffset", offsetInMinutes);

                            postEvent.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        // reset all the fields and cursor focus
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        // The event reset clears the title, event body, location
                                        // and both date fields, and hides the event image card.
                                        binding.postTitle.setText("");
                                        binding.postBodyEvent.setText("");
                                        binding.postLocation.setText("");
                                        binding.newPostToolbarDateHidden.setText("");
                                        binding.newPostToolbarDate.setText("");
                                        binding.postviewlineForImageEvent.setVisibility(View.GONE);
                                        binding.postcardviewforimageEvent.setVisibility(View.GONE);
                                        pic_uri = null;
                                        Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
                                        binding.postTitle.requestFocus();

                                        Snackbar snackbar = Snackbar.make(binding.postBottomLayout, intentStrValue + " sent successfully!", Snackbar.LENGTH_SHORT);
                                        View snackBarView = snackbar.getView();
                                        snackBarView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                                        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        snackbar.show();
                                        binding.postTitle.setEnabled(true);
                                        binding.postBodyEvent.setEnabled(true);
                                        binding.postLocation.setEnabled(true);
                                    } else {
                                        Log.d("newPostActivityError", e.getMessage());
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setEnabled(true);
                                        binding.postBodyEvent.setEnabled(true);
                                        binding.postLocation.setEnabled(true);
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        Snackbar.make(binding.postBottomLayout, intentStrValue + " not sent: " + e.getMessage(), Snackbar.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                        if(intentStrValue.equalsIgnoreCase("News")) {
                            String title = binding.postTitle.getText().toString().trim();
                            String body = binding.postBody.getText().toString().trim();
                            ParseUser user = ParseHelper.getParseUserWithErrorCheck();
                            newsUrl = binding.postUrl.getText().toString().trim();
                            if (newsUrl.length() > 0 && !newsUrl.toLowerCase().matches("^(http://|https://).*$")) {
                                newsUrl = "http://" + newsUrl;
                            }
                            ParseFile newsImage = null;

                            InputStream imageStream = null;
                            if(pic_uri != null){

                                try {
                                    imageStream = getContentResolver().openInputStream(Uri.parse(pic_uri));
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                                if (bitmap == null) {
                                    Snackbar.make(binding.postBottomLayout, "The picked photo can't be read.", Snackbar.LENGTH_SHORT).show();
                                    return;
                                }
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                byte[] image = stream.toByteArray();
                                String timeStamp = new SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault()).format(new Date());
                                String timeStamp2 = timeStamp.replaceAll("\\D", ""); // Removes non-digits
                                newsImage = new ParseFile(timeStamp2 + "newsImage.png", image);
                            }

                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                            binding.postprogressbar.setVisibility(View.VISIBLE);
                            binding.postTitle.setEnabled(false);
                            binding.postBody.setEnabled(false);
                            binding.postUrl.setEnabled(false);

                            ParseObject postNews = new ParseObject("News");
                            postNews.put("aptComplexID", aptComplexID);
                            postNews.put("userWhoPosted", user);
                            postNews.put("newsTitle", title);
                            postNews.put("newsContent", body);
                            postNews.put("aptComplexPointer", ParseObject.createWithoutData("Apartment", aptComplexID));
                            // articleURL is written only when a link was entered. An empty link
                            // leaves the field off the object.
                            if(newsUrl.length() > 0){
                                postNews.put("articleURL", newsUrl);
                            }
                            if(newsImage != null){
                                postNews.put("newsPhoto", newsImage);
                            }
                            postNews.saveInBackground(new SaveCallback() {
                                @Override
                                public void done(ParseException e) {
                                    if (e == null) {
                                        // reset all the fields and cursor focus
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        // The news reset clears the link too. This kind has no
                                        // date or switch to reset.
                                        binding.postTitle.setText("");
                                        binding.postBody.setText("");
                                        binding.postUrl.setText("");
                                        binding.postviewlineForImage.setVisibility(View.GONE);
                                        binding.postcardviewforimage.setVisibility(View.GONE);
                                        pic_uri = null;
                                        Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
                                        binding.postTitle.requestFocus();

                                        Snackbar snackbar = Snackbar.make(binding.postBottomLayout, intentStrValue + " sent successfully!", Snackbar.LENGTH_SHORT);
                                        View snackBarView = snackbar.getView();
                                        snackBarView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                                        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        snackbar.show();
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                        binding.postUrl.setEnabled(true);
                                    } else {
                                        Log.d("newPostActivityError", e.getMessage());
                                        binding.postprogressbar.setVisibility(View.GONE);
                                        binding.postTitle.setEnabled(true);
                                        binding.postBody.setEnabled(true);
                                        binding.postUrl.setEnabled(true);
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                        Snackbar.make(binding.postBottomLayout, intentStrValue + " not sent: " + e.getMessage(), Snackbar.LENGTH_LONG).show();
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });

        // clear uri on clicking the trash icon
        binding.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the photo only hides the card and drops pic_uri. The save steps then
                // skip the upload.
                binding.postviewlineForImage.setVisibility(View.GONE);
                binding.postcardviewforimage.setVisibility(View.GONE);
                pic_uri = null;
                Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImage);
            }
        });
        // Event counterpart, working on the event image card.
        binding.clearImageEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.postviewlineForImageEvent.setVisibility(View.GONE);
                binding.postcardviewforimageEvent.setVisibility(View.GONE);
                pic_uri = null;
                Picasso.with(getApplicationContext()).cancelRequest(binding.newPostActivityImageEvent);
            }
        });

        // camera
        binding.postCamera.setOnClickListener(new View.OnClickListener() {
            // Builds the gallery-or-camera chooser from the choose_photo layout and keeps it in
            // the dialog field. startGalleryIntent and startCameraIntent dismiss it after
            // launching the next screen.
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NewPostActivity.this, R.style.AlertDialogTheme);
                ChoosePhotoBinding cpb = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext())
                        , R.layout.choose_photo, null, false);
                cpb.choosePhotoText.setText("Choose an action");
                cpb.userPhotoInAlertDialog.setVisibility(View.GONE);
                builder.setView(cpb.getRoot());
                dialog = builder.create();
                dialog.show();
                cpb.uploadAPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery needs storage access. Without it, a request is made under
                        // PICK_A_PHOTO and the answer arrives in onRequestPermissionsResult; both
                        // rationale branches make the same request. With access already granted,
                        // the gallery flow starts at once.
                        if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(NewPostActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                ActivityCompat.requestPermissions(NewPostActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        PICK_A_PHOTO);
                            } else {
                                ActivityCompat.requestPermissions(NewPostActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        PICK_A_PHOTO);
                            }
                        } else {
                            try {
                                startGalleryIntent();
                            } catch (ActivityNotFoundException anfe) {
                                Toast.makeText(getApplicationContext(), "Activity not found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                cpb.takeAPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The camera needs camera access, handled the same way under TAKE_A_PHOTO.
                        if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(NewPostActivity.this,
                                    Manifest.permission.CAMERA)) {
                                ActivityCompat.requestPermissions(NewPostActivity.this,
                                        new String[]{Manifest.permission.CAMERA},
                                        TAKE_A_PHOTO);
                            } else {
                                ActivityCompat.requestPermissions(NewPostActivity.this,
                                        new String[]{Manifest.permission.CAMERA},
                                        TAKE_A_PHOTO);
                            }
                        } else {
                            try {
                                startCameraIntent();
                            } catch (ActivityNotFoundException anfe) {
                                Toast.makeText(getApplicationContext(), "Activity not found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });

        // when text is changed in postTitle EditText
        binding.postTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Title watcher, applying the rule of the current kind; s is the title's new text.
                // Events need title, event body, date and location. Announcements need title, body
                // and at least one picked apartment. Messages and news need title and body.
                // Example: an announcement with a title and body but no apartment stays disabled.
                if(intentStrValue.equalsIgnoreCase("Event")) {
                    if (s.length() > 0 && !s.toString().trim().equalsIgnoreCase("") && !(binding.postTitle.getText().toString().trim().equalsIgnoreCase(""))
                            && (binding.postBodyEvent.getText().toString().trim().length() > 0) && (!binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase(""))
                            && (binding.newPostToolbarDate.getText().toString().trim().length() > 0) && (!binding.newPostToolbarDate.getText().toString().trim().equalsIgnoreCase(""))
                            && (binding.postLocation.getText().toString().trim().length() > 0) && (!binding.postLocation.getText().toString().trim().equalsIgnoreCase(""))) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                }else {
                    if(intentStrValue.equalsIgnoreCase("Announcement")) {
                        if (s.length() > 0 && !s.toString().trim().equalsIgnoreCase("") && !(binding.postTitle.getText().toString().trim().equalsIgnoreCase(""))
                                && (binding.postBody.getText().toString().trim().length() > 0) && (!binding.postBody.getText().toString().trim().equalsIgnoreCase(""))
                                && sendAnnouncementToApartmentList.size() > 0) {
                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    }else {
                        if (s.length() > 0 && s.toString().trim().length() > 0 && !s.toString().trim().equalsIgnoreCase("") && !(binding.postTitle.getText().toString().trim().equalsIgnoreCase(""))
                                && (binding.postBody.getText().toString().trim().length() > 0) && (!binding.postBody.getText().toString().trim().equalsIgnoreCase(""))) {
                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        } else {
                            binding.post.setEnabled(false);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // when text is changed in postBody EditText
        binding.postBody.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Body watcher. For events postBody is hidden and their body goes through the
                // event watcher instead. Announcements also need a picked apartment, and other
                // kinds need only a non-blank title.
                if(intentStrValue.equalsIgnoreCase("Announcement")) {
                    if (s.length() > 0 && !s.toString().trim().equalsIgnoreCase("") && !(binding.postBody.getText().toString().trim().equalsIgnoreCase(""))
                            && (binding.postTitle.getText().toString().trim().length() > 0) && (!binding.postTitle.getText().toString().trim().equalsIgnoreCase(""))
                            && sendAnnouncementToApartmentList.size() > 0) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                }else {
                    if (s.length() > 0 && s.toString().trim().length() > 0 && !s.toString().trim().equalsIgnoreCase("") && !(binding.postBody.getText().toString().trim().equalsIgnoreCase(""))
                            && (binding.postTitle.getText().toString().trim().length() > 0) && (!binding.postTitle.getText().toString().trim().equalsIgnoreCase(""))) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // when text is changed in postBody EditText for Event
        binding.postBodyEvent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Event body watcher: all four event fields must be non-blank.
                if (s.length() > 0 && !s.toString().trim().equalsIgnoreCase("") && !(binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase(""))
                        && (binding.postTitle.getText().toString().trim().length() > 0) && (!binding.postTitle.getText().toString().trim().equalsIgnoreCase(""))
                        && (binding.newPostToolbarDate.getText().toString().trim().length() > 0) && (!binding.newPostToolbarDate.getText().toString().trim().equalsIgnoreCase(""))
                        && (binding.postLocation.getText().toString().trim().length() > 0) && (!binding.postLocation.getText().toString().trim().equalsIgnoreCase(""))) {
                    binding.post.setEnabled(true);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                } else {
                    binding.post.setEnabled(false);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // when text is changed in postDate EditText for Event
        binding.newPostToolbarDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Date watcher. It runs for every kind whenever the date text changes, including
                // programmatic setText, and it applies the event rule. For other kinds
                // postBodyEvent is hidden and not restored, so this watcher disables posting. The
                // code that sets or clears a date re-checks afterwards to set the real state.
                if (s.length() > 0 && !s.toString().trim().equalsIgnoreCase("") && !(binding.newPostToolbarDate.getText().toString().trim().equalsIgnoreCase(""))
                        && (binding.postTitle.getText().toString().trim().length() > 0) && (!binding.postTitle.getText().toString().trim().equalsIgnoreCase(""))
                        && (binding.postBodyEvent.getText().toString().trim().length() > 0) && (!binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase(""))
                        && (binding.postLocation.getText().toString().trim().length() > 0) && (!binding.postLocation.getText().toString().trim().equalsIgnoreCase(""))) {
                    binding.post.setEnabled(true);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                } else {
                    binding.post.setEnabled(false);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // when text is changed in postLocation EditText for Event
        binding.postLocation.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Location watcher, with the same four-field event rule.
                if (s.length() > 0 && !s.toString().trim().equalsIgnoreCase("") && !(binding.postLocation.getText().toString().trim().equalsIgnoreCase(""))
                        && (binding.postTitle.getText().toString().trim().length() > 0) && (!binding.postTitle.getText().toString().trim().equalsIgnoreCase(""))
                        && (binding.postBodyEvent.getText().toString().trim().length() > 0) && (!binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase(""))
                        && (binding.newPostToolbarDate.getText().toString().trim().length() > 0) && (!binding.newPostToolbarDate.getText().toString().trim().equalsIgnoreCase(""))) {
                    binding.post.setEnabled(true);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                } else {
                    binding.post.setEnabled(false);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // when text is changed in postUrl EditText for News
        binding.postUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !s.toString().trim().equalsIgnoreCase("") && !(binding.postUrl.getText().toString().toLowerCase().trim().equalsIgnoreCase(""))) {
                    // Checked with the scheme that the save step adds when none was typed.
                    if(isURLValid((s.toString().trim().toLowerCase().matches("^(http://|https://).*$") ? "" : "http://") + s.toString().trim())) {
                        if ((binding.postTitle.getText().toString().trim().length() > 0) && (!binding.postTitle.getText().toString().trim().equalsIgnoreCase(""))
                                && (binding.postBody.getText().toString().trim().length() > 0) && (!binding.postBody.getText().toString().trim().equalsIgnoreCase(""))) {
                            binding.post.setEnabled(true);
                            binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        }
                    }else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                }else if((binding.postTitle.getText().toString().trim().length() > 0) && (!binding.postTitle.getText().toString().trim().equalsIgnoreCase(""))
                        && (binding.postBody.getText().toString().trim().length() > 0) && (!binding.postBody.getText().toString().trim().equalsIgnoreCase(""))) {
                    binding.post.setEnabled(true);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                } else {
                    binding.post.setEnabled(false);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // set up a calendar for calendar icon to schedule a post
        binding.postCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Schedule dialog with a calendar tab and a time tab from schedule_message_alert.
                // It is kept in the dialog field so save and cancel can dismiss it.
                AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);
                final ScheduleMessageAlertBinding sma = DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext())
                        , R.layout.schedule_message_alert, null, false);

                builder.setView(sma.getRoot());
                dialog = builder.create();
                dialog.show();

                // The minimum date is set one second in the past so today can still be chosen.
                // Past days are blocked, and the save check rejects a past time on today.
                sma.datePicker.setMinDate(System.currentTimeMillis() - 1000);
                // Starts on the date tab and attaches the listener that records picked days.
                getDateFromCalendarView(sma.datePicker, sma.dateID);
                sma.dateID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back to the date tab: the calendar is shown, the time picker hidden and
                        // its tab greyed.
                        getDateFromCalendarView(sma.datePicker, sma.dateID);
                        sma.timePicker.setVisibility(View.INVISIBLE);
                        sma.timeID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                });

                sma.timeID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Time tab: the time picker is shown and the two tabs swap colours.
                        sma.timePicker.setVisibility(View.VISIBLE);
                        sma.timeID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                        sma.dateID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                });

                sma.timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                    @Override
                    public void onTimeChanged(TimePicker view, int hour, int minute) {
                        if(intentStrValue.equalsIgnoreCase("Message") || intentStrValue.equalsIgnoreCase("Announcement")) {
                            // Messages and announcements are scheduled on quarter hours. 7 becomes
                            // 15, 16 becomes 30, 31 becomes 45, and 46 to 59 become 0 of the next
                            // hour (of the same hour at 23); a minute of 0 is left alone. Each
                            // target maps to itself, so if setting it calls this listener again
                            // the value stays put. Events keep the exact minute.
                            if ((minute >= 1) && (minute <= 15)) {
                                view.setMinute(15);
                            } else if ((minute >= 16) && (minute <= 30)) {
                                view.setMinute(30);
                            } else if ((minute >= 31) && (minute <= 45)) {
                                view.setMinute(45);
                            } else if ((minute >= 46) && (minute <= 59)) {
                                view.setMinute(0);
                                if (hour < 23) {
                                    view.setHour(hour + 1);
                                }
                            }
                        }
                        // Save is enabled and highlighted on any time change.
                        sma.saveID.setEnabled(true);
                        sma.saveID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                    }
                });

                // set the time and date for Message and Event
                sma.saveID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CalendarView months are zero-based, so one is added. The string built
                        // from the picked fields has no zero padding. For example, third month,
                        // seventh day and 9:05 give a string ending in -3-7T9:5, which the parser
                        // below still reads as 09:05 on that day.
                        int month_in_natural = getMonth + 1;
                        String str_of_date_time;
                        if (isDateChanged) {
                            str_of_date_time = getYear + "-" + month_in_natural + "-" + getDayOfMonth + "T" + sma.timePicker.getHour() + ":" + sma.timePicker.getMinute();
                            isDateChanged = false;
                        } else {
                            // No day was picked since the last save, so the calendar's current
                            // selection is used, formatted in the device zone.
                            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(sma.datePicker.getDate()));
                            str_of_date_time = date + "T" + sma.timePicker.getHour() + ":" + sma.timePicker.getMinute();
                        }

                        // Parsed without setting a zone, so the picked wall-clock time is read in
                        // the device's local zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm",
                                Locale.getDefault());
                        try {
                            Date converted_date = sdf.parse(str_of_date_time);
                            // Compared in whole seconds. The picker works to the minute, so
                            // picking the current minute gives second zero, which has already
                            // passed: at 10:20:30 a pick of 10:20 is rejected.
                            long present_time = new Date().getTime() / 1000;
                            long scheduled_time = converted_date.getTime() / 1000;
                            if (present_time > scheduled_time) {
                                Snackbar snackbar = Snackbar.make(sma.getRoot().getRootView(), "Please select date and time in future!", Snackbar.LENGTH_SHORT);
                                View snackBarView = snackbar.getView();
                                snackBarView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                                snackbar.show();
                            } else {
                                // Display text in the default locale: abbreviated day and month,
                                // day of month, and an apostrophe before a two-digit year, since
                                // the doubled quote is an escaped literal quote. A 12-hour time
                                // with AM or PM follows.
                                String dateFormat = "EEE. MMM d, ''yy h:mm a";
                                SimpleDateFormat sdf_forUI = new SimpleDateFormat(dateFormat);
                                String formatted_date = sdf_forUI.format(converted_date);
                                // hide the hint in the toolbar when scheduled date is set and vice-versa
                                binding.newPostToolbarDateHidden.setText(toISOUTCString(converted_date));
                                // The saves send the hidden UTC string; the visible text is for
                                // the user only. Example: 09:00 on a device at UTC+02:00 is stored
                                // as T07:00. Setting the visible date fires its watcher, so the
                                // checks below run afterwards to settle the button.
                                binding.newPostToolbarDate.setText(formatted_date);
                                dialog.dismiss();
                                // Announcements hide the kind label in favour of the date and also
                                // need a picked apartment. Other kinds try the message and news
                                // rule on postBody first, then the event rule on postBodyEvent and
                                // location, with the date just set.
                                if(intentStrValue.equalsIgnoreCase("Announcement")) {
                                    binding.newPostToolbarText.setVisibility(View.GONE);
                                    if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") && (binding.postBody.getText().toString().trim().length() > 0) && (!binding.postBody.getText().toString().trim().equalsIgnoreCase("")) && sendAnnouncementToApartmentList.size()>0) {
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                    } else {
                                        binding.post.setEnabled(false);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                                    }
                                }else {
                                    if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") && (binding.postBody.getText().toString().trim().length() > 0) && (!binding.postBody.getText().toString().trim().equalsIgnoreCase(""))) {
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                    } else if (binding.postTitle.getText().toString().trim().length() > 0 && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("") && (binding.postBodyEvent.getText().toString().trim().length() > 0) && (!binding.postBodyEvent.getText().toString().trim().equalsIgnoreCase("")) && (binding.postLocation.getText().toString().trim().length() > 0) && (!binding.postLocation.getText().toString().trim().equalsIgnoreCase(""))) {
                                        binding.post.setEnabled(true);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                                    }else {
                                        binding.post.setEnabled(false);
                                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                                    }
                                }
                            }
                        } catch (java.text.ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });

                sma.cancelID.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only closes the dialog. The toolbar date and the hidden string
                        // keep their earlier values.
                        dialog.dismiss();
                    }
                });
            }
        });

        // set switch onClick
        binding.postSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch has already toggled when its click listener runs, so isChecked gives
                // the new state. Unchecked shows Normal in the muted colour, and checked shows
                // Urgent in teal. The padded label is trimmed before the save compares it.
                if (binding.postSwitch.isChecked() == false) {
                    binding.postSwitch.setText("Normal           ");
                    binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.epproach_background));
                } else {
                    binding.postSwitch.setText("Urgent            ");
                    binding.postSwitch.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));
                }
            }
        });

        binding.fabAllApartments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first opening the hint stays visible and "yes" is stored. On later
                // openings it is hidden, and onCreate hides it from then on.
                if(sharedPreferences.getString("selectApartmentInstructionSeen","").equalsIgnoreCase("yes")){
                    binding.selectApartmentInstructionText.setVisibility(View.GONE);
                }else {
                    binding.selectApartmentInstructionText.setVisibility(View.VISIBLE);
                    editor = sharedPreferences.edit();
                    editor.putString("selectApartmentInstructionSeen", "yes");
                    editor.apply();
                }
                // Hides the compose controls by scaling them to zero, then animates the apartment
                // list in along with the search bar.
                hideView(binding.postBottomLayout);
                hideView(binding.post);
                hideView(binding.newPostToolbarText);
                NewCQAnimation.showAnimationInAction(binding.apartmentsListLayout);

                // show the search bar here
                GeneralHelper.showSearchBar(binding.newPostSearchViewRelativeLayout);

                binding.postCommunitiesListSearchViewID.setQueryHint("Communities I manage");

                isApartmentListLayoutDisplayed = true;

                binding.progressBarCommunitiesToChooseFrom.setVisibility(View.VISIBLE);

                // Loads the communities again on every opening. The new adapter receives
                // sendAnnouncementToApartmentList, so earlier picks show as selected.
                showCommunitiesListToSendAnnouncement();

                // Select All appears after a 500 ms delay. The post button is made invisible while
                // the list is open, and the toolbar shows a hint instead of the kind.
                showView(binding.newPostSelectAll, 500);
                showView(binding.newPostCancel, 0);
                binding.post.setVisibility(View.INVISIBLE);
                binding.newPostToolbarText.setText("Click logo next to your name");
                showView(binding.newPostToolbarText, 0);
            }
        });

        binding.cardviewSelectApartment.setOnClickListener(new SelectFromClickListener(this));

        // Chooses the action from the button's current label.
        // showCommunitiesListToSendAnnouncement and the broadcast receiver switch that label
        // between Select All and Unselect All, so those strings are part of the logic.
        binding.newPostSelectAll.setOnClickListener(v -> {
            if(binding.newPostSelectAll.getText().toString().equalsIgnoreCase("Select All")){
                showCommunitiesInAllPostsListAdapter.selectAllApartments();
            }else if(binding.newPostSelectAll.getText().toString().equalsIgnoreCase("Unselect All")){
                showCommunitiesInAllPostsListAdapter.unSelectAllApartments();
            }
        });

        // closes the list view
        binding.newPostCancel.setOnClickListener(v -> {
            // Cancel always closes the list. The other label, Done, closes it only when at least
            // one apartment is picked and keeps it open otherwise. In every case focus returns to
            // the last touched field and the keyboard is hidden.
            if(binding.newPostCancel.getText().toString().equalsIgnoreCase("cancel")){
                hideApartmentListLayout();
                GeneralHelper.hideSearchBar(binding.newPostSearchViewRelativeLayout);
            }else{
                if(sendAnnouncementToApartmentList.size() > 0) {
                    hideApartmentListLayout();
                    GeneralHelper.hideSearchBar(binding.newPostSearchViewRelativeLayout);
                }
            }

            hideDefaultContextMenuAfterLongPress();
            GeneralHelper.hideKeyboard(NewPostActivity.this);
        });

        binding.postCommunitiesListSearchViewID.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                try {
                    // Filtering goes through the adapter. Before the first load the adapter is
                    // null and the exception is swallowed. Returning false lets the search view
                    // apply its own handling as well.
                    showCommunitiesInAllPostsListAdapter.searchApartment(newText);
                }catch (NullPointerException npe){
                    npe.getMessage();
                }
                return false;
            }
        });

        // Runs once per resume, after every listener is set.
        clearSearchView();
    }

    /**
     * Looks up the SearchView's inner text field by its id and passes it, along with the root
     * layout, to GeneralHelper to clear the search.
     */
    private void clearSearchView(){
        // clear the search
        EditText searchEditText = findViewById(R.id.search_src_text);
        GeneralHelper.clearSearchView(binding.postCommunitiesListSearchViewID,
                searchEditText, NewPostActivity.this,
                binding.newPostActivityRootLayout);
    }

    @Override
    public void onBackPressed() {
        // Only announcements can have the list open. In that case back closes the list and search
        // bar, refocuses the last touched field and calls the list's onScrolled hook. In every
        // other case it finishes the screen.
        if(intentStrValue.equalsIgnoreCase("Announcement")) {
            if (isApartmentListLayoutDisplayed){
                hideApartmentListLayout();
                GeneralHelper.hideSearchBar(binding.newPostSearchViewRelativeLayout);
                hideDefaultContextMenuAfterLongPress();
                binding.communitiesToChooseFromRecyclerView.onScrolled(0,-1);
            }else {
                finish();
            }
        }else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only announcements can open the list that adds subscriptions, so only they dispose the
        // container.
        if(intentStrValue.equalsIgnoreCase("Announcement")){
            if(!compositeDisposable.isDisposed()){
                compositeDisposable.dispose();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each code requests one permission, so only the first result is read. An empty result, as
        // after an interrupted request, counts as denied.
        switch (requestCode) {
            case PICK_A_PHOTO: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        startGalleryIntent();
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getApplicationContext(), "Activity not found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A denial shows an explanation dialog, and nothing is retried.
                    showReasonToGrantPermission("Gallery Access", "Without permission to use your photo gallery," +
                            " you won't be able to pick profile photo.");
                }
                break;
            }
            case TAKE_A_PHOTO: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        startCameraIntent();
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(getApplicationContext(), "Activity not found!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showReasonToGrantPermission("Camera Access", "Without permission to use your camera," +
                            " you won't be able to take a snap for profile photo.");
                }
                break;
            }
            default:
                // Other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void startGalleryIntent(){
        // Sends the draft to CropProfilePhotoActivity along with the gallery mode, this screen's
        // name and the kind. The title, both date strings and aptComplexID always go. Also sent:
        // urgency for messages and announcements, the lowercased link for news, picked apartments
        // for announcements, and the body from postBody, or for events from postBodyEvent plus
        // location.
        Intent open_gallery = new Intent(binding.getRoot().getContext(), CropProfilePhotoActivity.class);
        open_gallery.putExtra("intentToOpen", "openGallery");
        open_gallery.putExtra("comingFrom", "NewPostActivity");
        // Taking to CropProfilePhotoActivity includes these extras:
        open_gallery.putExtra("postTitle", binding.postTitle.getText().toString().trim());
        open_gallery.putExtra("postDateHidden", binding.newPostToolbarDateHidden.getText().toString());
        open_gallery.putExtra("postDate", binding.newPostToolbarDate.getText().toString());
        open_gallery.putExtra("aptID", aptComplexID);

        if(!intentStrValue.equalsIgnoreCase("Event")) {
            if (intentStrValue.equalsIgnoreCase("Message") || intentStrValue.equalsIgnoreCase("Announcement")) {
                open_gallery.putExtra("notiSwitch", binding.postSwitch.getText().toString().trim());
            }
            if (intentStrValue.equalsIgnoreCase("News")) {
                newsUrl = binding.postUrl.getText().toString().toLowerCase().trim();
                open_gallery.putExtra("postUrl", newsUrl);
            }
            if(intentStrValue.equalsIgnoreCase("Announcement")) {
                open_gallery.putStringArrayListExtra("postAnnouncementToApartmentList", sendAnnouncementToApartmentList);
            }
            open_gallery.putExtra("postBody", binding.postBody.getText().toString().trim());
        }else {
            open_gallery.putExtra("postBody", binding.postBodyEvent.getText().toString().trim());
            open_gallery.putExtra("postLocation", binding.postLocation.getText().toString().trim());
        }
        open_gallery.putExtra("post", intentStrValue.trim());

        // The chooser in the dialog field is dismissed only after the next screen starts. This
        // method expects that dialog to exist.
        startActivity(open_gallery);
        dialog.dismiss();
    }

    /**
     * Camera counterpart of startGalleryIntent, with the same extras and openCamera as the mode.
     */
    private void startCameraIntent(){
        Intent open_camera = new Intent(NewPostActivity.this, CropProfilePhotoActivity.class);
        // need to know whether to open gallery or camera
        open_camera.putExtra("intentToOpen", "openCamera");
        open_camera.putExtra("comingFrom", "NewPostActivity");

        open_camera.putExtra("postTitle", binding.postTitle.getText().toString().trim());
        open_camera.putExtra("postDateHidden", binding.newPostToolbarDateHidden.getText().toString());
        open_camera.putExtra("postDate", binding.newPostToolbarDate.getText().toString());
        open_camera.putExtra("aptID", aptComplexID);

        if(!intentStrValue.equalsIgnoreCase("Event")) {
            if (intentStrValue.equalsIgnoreCase("Message") || intentStrValue.equalsIgnoreCase("Announcement")) {
                open_camera.putExtra("notiSwitch", binding.postSwitch.getText().toString().trim());
            }
            if (intentStrValue.equalsIgnoreCase("News")) {
                newsUrl = binding.postUrl.getText().toString().toLowerCase().trim();
                open_camera.putExtra("postUrl", newsUrl);
            }
            if(intentStrValue.equalsIgnoreCase("Announcement")) {
                open_camera.putStringArrayListExtra("postAnnouncementToApartmentList", sendAnnouncementToApartmentList);
            }
            open_camera.putExtra("postBody", binding.postBody.getText().toString().trim());
        }else {
            open_camera.putExtra("postBody", binding.postBodyEvent.getText().toString().trim());
            open_camera.putExtra("postLocation", binding.postLocation.getText().toString().trim());
        }
        open_camera.putExtra("post", intentStrValue.trim());

        startActivity(open_camera);
        dialog.dismiss();
    }

    /**
     * Plain dialog titled with the access name, with one Got it button that only closes it.
     */
    private void showReasonToGrantPermission(final String access, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);
        builder.setTitle(access)
                .setMessage(message)
                .setPositiveButton("Got it",null)
                .create()
                .show();
    }

    /**
     * Formats a Date as a UTC string to the minute, dropping seconds. Example: an instant at 14:45
     * on a device at UTC-04:00 becomes T18:45 after its date. The calendar save stores this
     * string, and the event save parses it back with the same UTC pattern.
     */
    public static String toISOUTCString(Date date) {
        // The string that you want to use as a time zone ID
        String timeZoneId = "UTC";
        TimeZone tz = TimeZone.getTimeZone(timeZoneId);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm",
                Locale.getDefault());
        df.setTimeZone(tz);
        return df.format(date);
    }

    /**
     * Shows the calendar, highlights the date tab and replaces the day listener. Each pick stores
     * the year, zero-based month and day in fields and sets isDateChanged.
     */
    private void getDateFromCalendarView(CalendarView calendarView, TextView textView){

        calendarView.setVisibility(View.VISIBLE);
        textView.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.teal_color));

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                getYear = year;
                getMonth = month;
                getDayOfMonth = dayOfMonth;
                isDateChanged = true;
            }
        });
    }

    private boolean isURLValid(String url){

        Pattern p = Pattern.compile("^(http://|https://)[-a-zA-Z0-9+&@#/%?=~_|,!:.;]*[-a-zA-Z0-9+@#/%=&_|]");
        Matcher m = p.matcher(url);

        if(m.matches() != true){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Scales a view up from zero after an optional delay. Only the scale is animated and
     * visibility is untouched, so callers set visibility separately where needed.
     */
    final void showView(View view, long startDelay) {
        view.setScaleX(0);
        view.setScaleY(0);
        view.animate()
                .scaleX(1)
                .scaleY(1)
                .setStartDelay(startDelay)
                .start();
    }

    /**
     * Scales a view down to zero. The view keeps its visibility and its layout space.
     */
    final void hideView(View view) {
        view.setScaleX(1);
        view.setScaleY(1);
        view.animate()
                .scaleX(0)
                .scaleY(0)
                .start();
    }

    /**
     * Reverses the list opening. The list animates out, the compose bar, post button and apartment
     * button return, Cancel is hidden, and the toolbar label is set back to the kind.
     */
    private void hideApartmentListLayout(){
        binding.newPostSelectAll.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
        NewCQAnimation.hideAnimationInAction(binding.apartmentsListLayout);
        isApartmentListLayoutDisplayed = false;
        binding.postBottomLayout.setVisibility(View.VISIBLE);
        binding.fabAllApartments.show();
        showView(binding.postBottomLayout, 100);
        showView(binding.post,0);
        hideView(binding.newPostCancel);
        binding.post.setVisibility(View.VISIBLE);
        binding.newPostCancel.setVisibility(View.INVISIBLE);
        binding.newPostToolbarText.setText(intentStrValue);
        showView(binding.newPostToolbarText, 0);
    }

    final void showCommunitiesListToSendAnnouncement(){
        binding.progressBarCommunitiesToChooseFrom.setVisibility(View.VISIBLE);

        // The labels follow the current picks. With any apartment picked the buttons read Done and
        // Unselect All, otherwise Cancel and Select All.
        if(sendAnnouncementToApartmentList.size() > 0){
            binding.newPostCancel.setText("Done");
            binding.newPostSelectAll.setText("Unselect All");
        }else {
            binding.newPostCancel.setText("Cancel");
            binding.newPostSelectAll.setText("Select All");
        }

        // The community query runs on the io scheduler and results are handled on the main thread.
        // A failure is logged and ends the progress bar.
        disposable = getObservableDataOfListOfCommunities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<List<NewCommunityList>>() {
            @Override
            public void accept(List<NewCommunityList> newCommunityLists) throws Exception {
                binding.progressBarCommunitiesToChooseFrom.setVisibility(View.GONE);
                // An empty result disables Select All and leaves any earlier adapter in place.
                // Otherwise the list is sorted by apartment name with String.compareTo, which puts
                // capitals before lowercase letters.
                if(newCommunityLists.size() > 0) {
                    // sort the list
                    Collections.sort(newCommunityLists, (p1, p2) -> p1.getmApartmentName().compareTo(p2.getmApartmentName())); // Ascending
                    binding.newPostSelectAll.setEnabled(true);
                    binding.newPostSelectAll.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    // A new adapter is built on each load and is given
                    // sendAnnouncementToApartmentList, the same list the interface callback
                    // refills.
                    showCommunitiesInAllPostsListAdapter = new ShowCommunitiesInAllPostsListAdapter(newCommunityLists, binding.getRoot().getContext(), sendAnnouncementToApartmentList);
                    binding.communitiesToChooseFromRecyclerView.setAdapter(showCommunitiesInAllPostsListAdapter);
                    showCommunitiesInAllPostsListAdapter.notifyDataSetChanged();
                }else {
                    binding.newPostSelectAll.setEnabled(false);
                    binding.newPostSelectAll.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e("newcommunitieslist", throwable.getMessage());
            }
        }).subscribe(newCommunityLists -> { }, throwable -> binding.progressBarCommunitiesToChooseFrom.setVisibility(View.GONE));
        // Kept in the container so onDestroy can cancel a load that is still running.
        compositeDisposable.add(disposable);
    }

    private Observable<List<NewCommunityList>> getObservableDataOfListOfCommunities(){
        // defer postpones both Parse calls until subscription, so they run on the io thread chosen
        // by subscribeOn rather than on the main thread where the Observable is built. just emits
        // the single list and completes.
        return Observable.defer(() -> Observable.just(ParseHelper.getDataOfAllApartments(ParseHelper.getAllListOfApartmentsIDs(), binding.getRoot().getContext())));
    }
    /**
     * Receives broadcasts that carry a selection count, under the action registered in
     * registerBroadcast.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras()!= null) {
                // The count arrives as a string. parseInt expects digits, so a missing or
                // non-numeric count throws.
                int numberOfApartmentsSelected = Integer.parseInt(intent.getStringExtra("selectedCommunitiesCountFrom"));
                // A positive count switches the labels to Done and Unselect All and leaves the
                // title and body to decide the button. Zero switches the labels back and disables
                // posting.
                if (numberOfApartmentsSelected > 0) {
                    binding.newPostCancel.setText("Done");
                    binding.newPostSelectAll.setText("Unselect All");
                    if (binding.postTitle.getText().toString().trim().length() > 0
                            && !binding.postTitle.getText().toString().trim().equalsIgnoreCase("")
                            && binding.postBody.getText().toString().trim().length() > 0
                            && !binding.postBody.getText().toString().trim().equalsIgnoreCase("")) {
                        binding.post.setEnabled(true);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    } else {
                        binding.post.setEnabled(false);
                        binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                    }
                } else {
                    binding.newPostCancel.setText("Cancel");
                    binding.newPostSelectAll.setText("Select All");
                    binding.post.setEnabled(false);
                    binding.post.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                }
            }
        }
    };

    /**
     * Listens only for the selected-communities action on the local broadcast manager, so these
     * broadcasts stay inside the app.
     */
    private void registerBroadcast(){
        // Register to receive messages.
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).registerReceiver(broadcastReceiver,
                new IntentFilter("selected-communities-broadcast-select-from"));
    }

    /**
     * Adapter callback. The list is refilled in place rather than replaced, so the adapter and any
     * alias keep referring to the same object. An empty input leaves it empty, and the same list
     * is returned.
     */
    @Override
    public List<String> getIdOfApartmentToSendAnnouncementList(List<String> listOfSelectedApartments) {

        if(sendAnnouncementToApartmentList.size() > 0){
            sendAnnouncementToApartmentList.clear();
        }
        for(int i = 0; i < listOfSelectedApartments.size(); i++){
            sendAnnouncementToApartmentList.add(listOfSelectedApartments.get(i));
        }
        return sendAnnouncementToApartmentList;
    }
    /**
     * Makes both fields focusable by touch again and gives focus to the last touched one. A marker
     * other than title or message focuses neither field.
     */
    private void hideDefaultContextMenuAfterLongPress(){
        binding.postBody.setFocusableInTouchMode(true);
        binding.postTitle.setFocusableInTouchMode(true);
        if(editTextTouchedValue.equalsIgnoreCase("title")){
            binding.postTitle.requestFocus();
        }else if(editTextTouchedValue.equalsIgnoreCase("message")){
            binding.postBody.requestFocus();
        }
    }
}
