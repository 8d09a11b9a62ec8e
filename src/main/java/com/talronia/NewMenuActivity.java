/*
 * Runs the main feed screen shown after login. onCreate reads the active apartment on an RxJava io
 * thread. On the main thread it then picks the apartment id by role, inflates the drawer header,
 * starts the paged feed load and sets up the package banner and door unlock. onResume repeats that
 * apartment check and, 500 ms later, wires the drawer entries, images, sign-on links and custom
 * links; onRefreshData re-reads page one and the package state. Feed pages flow through
 * getObservableData into messageNewsEventItemList, which the adapter shows newest first. Rx
 * subscriptions collect in compositeDisposable, and the package and unlock dialogs share the
 * dialog field.
 */
package com.talronia;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.talronia.adapters.CustomLinkListAdapter;
import com.talronia.adapters.NewMsgNewsEventsAdapter;
import com.talronia.animation.NewCQAnimation;
import com.talronia.databinding.ActivityNewMenuBinding;
import com.talronia.databinding.AlertForPackageBinding;
import com.talronia.databinding.DormakabaAlertBinding;
import com.talronia.databinding.LogoutAlertBinding;
import com.talronia.databinding.MenuHeaderBinding;
import com.talronia.dormakaba.Dormakaba;
import com.talronia.forms.FormsByYearActivity;
import com.talronia.helpers.CustomLink;
import com.talronia.helpers.DirectMessage.DirectMessageHelper;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.MessageHelper;
import com.talronia.helpers.MessageNewsEventsHelper;
import com.talronia.individual_apartment.DirectMessage.ChatActivity;
import com.talronia.individual_apartment.DirectMessage.ConversationUserListActivity;
import com.talronia.individual_apartment.Packages.admin.PackageMenuActivity;
import com.talronia.individual_apartment.general_user.NewAccountActivity;
import com.talronia.individual_apartment.general_user.NewCommunityContactActivity;
import com.talronia.individual_apartment.general_user.NewEventActivity;
import com.talronia.individual_apartment.general_user.NewMessageActivity;
import com.talronia.individual_apartment.general_user.NewNewsActivity;
import com.talronia.individual_apartment.general_user.NewPostActivity;
import com.talronia.models.CMQApartment;
import com.talronia.models.NewCMQMessageNewsEventItem;
import com.talronia.parse.ParseHelper;
import com.talronia.paylease.NewPayLeaseActivity;
import com.talronia.sTwoLock.STwoLockActivity;
import com.talronia.smartHome.NewSmartHomeActivity;
import com.talronia.smartHome.NewSmartHomeWebviewActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the feed adapter's load-more listener. mNewMenuActivity is reassigned in each onCreate,
 * so the static reference points at the instance created last.
 */
public class NewMenuActivity extends AppCompatActivity implements NewMsgNewsEventsAdapter.OnLoadMoreMessageNewsEventDataListener {

    /**
     * Built once per instance from ParseHelper.getObjectId() when the activity object is
     * constructed; this one-element array is the recipient list passed to each MessageHelper
     * package call made from the package dialog.
     */
    String[] recipients = {ParseHelper.getObjectId()};
    /**
     * Kept as a field because unlockDoor builds its dialog from it; the package dialog and the
     * logout dialog use local builders instead.
     */
    private AlertDialog.Builder builder;
    /**
     * Shared by the package dialog from packageAction and the unlock dialog from unlockDoor,
     * holding whichever was created last; the door receiver, the unlock countdown,
     * packagePendingCheck and packageAction dismiss whatever it holds at that moment.
     */
    private AlertDialog dialog;
    /**
     * count limits how many pages the chain requests after the first one. nextPage is the next page
     * number and starts at 1.
     */
    private int count = 0;
    private int nextPage = 1;
    /**
     * Holds one apartment id once onCreate's setup callback has run: the intent extra
     * apartmentIdSelectedToGoTo for REGIONAL_ADMIN, COMPANY_ADMIN and REGIONAL_STAFF, otherwise
     * the active apartment's objectID. Feed pages, the package query, the conversation list and
     * the S2 lock button all read it.
     */
    private String[] aptComplexIdArray;
    /**
     * workOrderUrl, payLeaseUrl, realPageUrl and epproachSupportUrl are filled in by Parse
     * cloud-function callbacks and stay null until the callback returns; each matching click
     * listener launches nothing while its URL is null or empty.
     */
    private String workOrderUrl;
    private String payLeaseUrl;
    private String realPageUrl;
    private String epproachSupportUrl;
    /**
     * Fetched during onCreate's setup and handed to GeneralHelper.checkBluetoothIsDisabled each
     * time unlockDoor runs.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Created by unlockDoor for each unlock attempt and cancelled by the door receiver once the
     * lock reports that it is unlocked.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created in onCreate only for users whose apartment hasKaba and whose kabaReservationNumber
     * is non-blank; unlockDoor and logout call into it.
     */
    private Dormakaba dormakaba;
    /**
     * These three come from intent extras for the admin and regional roles and are forwarded as
     * extras to the screens opened from the drawer; for the other roles only the name is set, from
     * the active apartment.
     */
    private String apartmentIDOfTheSelectedApartment;
    private String apartmentNameOfTheSelectedApartment;
    private String apartmentImageFileSelectedToGoTo;
    //shared preferences for logout
    private SharedPreferences mSharedPref;
    private SharedPreferences.Editor mSharedPrefEditor;
    /**
     * selectedAptIdArray is assigned in onResume just before the custom-link Observable is
     * subscribed, because getCustomLinkList reads it at the moment that subscription runs.
     */
    private String[] selectedAptIdArray;
    private String selectedAptId;

    /**
     * Raised by onRefreshData on the main thread and lowered, never below zero, as each refresh
     * result is merged on the main thread.
     */
    int numOfNotification = 0;
    private int mResult = 0;
    protected ParseHelper parseHelper;
    ActivityNewMenuBinding binding;
    private MenuHeaderBinding menuHeaderBinding;
    public static NewMenuActivity mNewMenuActivity;
    private MessageHelper messageHelper;
    /**
     * The list the feed adapter shows. It is created in onCreate's setup, grown page by page and
     * re-sorted newest first by createdDate, and refreshes insert new items at its head; the
     * adapter holds this same list, so changes appear after a notify call.
     */
    List<NewCMQMessageNewsEventItem> messageNewsEventItemList;
    private LinearLayoutManager layoutManager;
    private LinearLayoutManager moreLayoutManager;
    private List<NewCMQMessageNewsEventItem> paginatedListOfMessageNewsEventItem;
    protected Timer timer;
    /**
     * Null until displayMessagesNewsEvents runs for the first page and replaced by a new adapter
     * each time that method runs; onRefreshData checks it for null before inserting items.
     */
    NewMsgNewsEventsAdapter newMsgNewsEventsAdapter;
    /**
     * Collects the screen's Rx subscriptions so that onDestroy, or a successful logout, disposes
     * them together.
     */
    protected CompositeDisposable compositeDisposable;
    protected Disposable disposable;
    /**
     * Apartment record loaded in onCreate for aptComplexIdArray. Its flags decide which drawer
     * entries and lock buttons appear, and it supplies the custom link titles and URLs and the
     * header image.
     */
    private CMQApartment cmq_Apartment;
    private AlertForPackageBinding alertForPackageBinding;
    /**
     * Holds the fbdidsp flag recording that the Firebase instance id has already been reset once.
     */
    SharedPreferences firebaseDeleteInstanceSharedPref;
    SharedPreferences.Editor firebaseDeleteInstanceEditor;

    /**
     * Called by the adapter when the list reaches its end. It fetches nothing: it asks the adapter
     * to redraw the list, which the page chain keeps filling, and hands the count back unchanged.
     */
    @Override
    public int onLoadMoreMessageNewsEventData(int totalItemCount) {
        displayMoreMessagesNewsEvents();
        return totalItemCount;
    }

    /**
     * Holds the first page from getMoreMsgNewsEventData and is later replaced by each refresh's
     * page one; onRefreshData compares object ids against it to tell which fetched items are new.
     */
    List<NewCMQMessageNewsEventItem> newMNEItemList = new ArrayList<>();
    /**
     * Builds the binding and helpers, starts the one-time Firebase reset, wires the retry button
     * and subscribes to the apartment check whose main-thread callback performs the rest of the
     * setup. Every later step goes through binding, so the content view must be set first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Start Databinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_menu);
        // Stored on the binding because later code reads the helpers back through
        // binding.getMsgNewsEventsHelper() and binding.getParseHelper(); getObservableData fails
        // at subscription if the first one is missing.
        binding.setMsgNewsEventsHelper(new MessageNewsEventsHelper());
        binding.setParseHelper(parseHelper);

        // Created before any subscription below is added to it.
        compositeDisposable = new CompositeDisposable();

        //change status bar color
        GeneralHelper.setStatusBarColor(getWindow(), binding.getRoot().getContext(), R.color.home_toolbar_color);

        // Prepared here and handed to the drawer header's custom-link RecyclerView once the header
        // is inflated in the setup callback.
        moreLayoutManager = new LinearLayoutManager(this);

        //start shimmer effect
        binding.mainFeedLoadingContainer.startShimmer();

        //reset the Firebase instance id once
        disposable = getFirebaseRegistrationServiceObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> {

                })
                .doOnComplete(() -> {})
                .doOnError(throwable -> {})
                .subscribe();
        // The Firebase reset Observable above is used only for its side effect:
        // triggerFirebaseRegistrationService runs on the io thread when subscribed, and the
        // emitted value and any error are ignored.
        compositeDisposable.add(disposable);

        mNewMenuActivity = this;

        // Setup the RecyclerView
        layoutManager = new LinearLayoutManager(this);

        // Retry shows the progress bar and runs retryToStartActivity on the io thread. On
        // PARSE_EXCEPTION the problem layout stays and the button comes back for another try; on
        // any other id the app schedules NewSplashActivity and ends its own process, so start-up
        // runs again from the beginning.
        binding.retryButton.setOnClickListener(view -> {
            // show retry progressbar
            binding.retryProgressbar.setVisibility(View.VISIBLE);
            // hide retry button
            binding.retryButton.setVisibility(View.GONE);

            //getting the value from the observable
            disposable = getRetryValueObservableData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(s -> {
                        if (s.equalsIgnoreCase(ParseHelper.PARSE_EXCEPTION)) {
                            binding.networkProblemLayout.setVisibility(View.VISIBLE);
                            //hide retry progressbar
                            binding.retryProgressbar.setVisibility(View.GONE);
                            //SHOW retry button
                            binding.retryButton.setVisibility(View.VISIBLE);
                        } else {
                            binding.networkProblemLayout.setVisibility(View.VISIBLE);

                            //Restart the app
                            Intent mStartActivity = new Intent(NewMenuActivity.this, NewSplashActivity.class);
                            // The flags clear the existing task, so the splash screen becomes the
                            // only activity in a fresh stack.
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // FLAG_ONE_SHOT lets this PendingIntent be sent only once; request
                            // code 0 identifies it to the system.
                            PendingIntent mPendingIntent = PendingIntent.getActivity(NewMenuActivity.this.getBaseContext(), 0, mStartActivity, PendingIntent.FLAG_ONE_SHOT);
                            AlarmManager mgr = (AlarmManager) NewMenuActivity.this.getBaseContext().getSystemService(Context.ALARM_SERVICE);
                            // The alarm fires 100 ms from now on the wall clock, and it has to be
                            // set before System.exit because nothing after that call runs.
                            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                            NewMenuActivity.this.finish();
                            // Exit status 2 ends the whole process; the alarm set above then
                            // launches the splash screen in a new one.
                            System.exit(2);
                        }
                    })
                    .doOnError(throwable -> {
                    })
                    .subscribe();
            compositeDisposable.add(disposable);

        });

        // Reads the active apartment id on the io thread and builds the screen on the main thread
        // once it has a usable one.
        disposable = getRetryObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> {
                    // PARSE_EXCEPTION is the id ParseHelper reports when the apartment could not
                    // be loaded; the screen then shows only the network problem layout.
                    if (s.equalsIgnoreCase(ParseHelper.PARSE_EXCEPTION)) {
                        binding.networkProblemLayout.setVisibility(View.VISIBLE);
                    } else {
                        // hide parseException layout
                        binding.networkProblemLayout.setVisibility(View.GONE);

                        // The feed RecyclerView and MessageHelper are set up before any page is
                        // requested, because the page callbacks and packageAction use both.
                        binding.newMenuRecyclerview.setLayoutManager(layoutManager);
                        messageHelper = new MessageHelper();
                        binding.setMessageHelper(messageHelper);
                        // Initialize data source
                        messageNewsEventItemList = new ArrayList<>();
                        paginatedListOfMessageNewsEventItem = new ArrayList<>();

                        // These three roles act on an apartment picked before this screen and
                        // passed as intent extras. Example: a COMPANY_ADMIN opened with
                        // apartmentIdSelectedToGoTo "A1" gets aptComplexIdArray ["A1"] and the
                        // post FAB here, while a REGIONAL_STAFF with the same extra gets the same
                        // id but the go-up FAB instead.
                        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                            Intent intent = getIntent();
                            apartmentIDOfTheSelectedApartment = intent.getStringExtra("apartmentIdSelectedToGoTo");
                            apartmentNameOfTheSelectedApartment = intent.getStringExtra("apartmentNameSelectedToGoTo");
                            apartmentImageFileSelectedToGoTo = intent.getStringExtra("apartmentImageFileSelectedToGoTo");
                            aptComplexIdArray = new String[]{apartmentIDOfTheSelectedApartment};
                            if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                binding.showAllFabButtonsID.hide();
                                //show the go-up button while scrolling the RecyclerView
                                handleScrollUpFAB();
                            } else {
                                binding.showAllFabButtonsID.show();
                            }
                        } else {
                            // Other roles use the active apartment. A null active apartment or
                            // role throws NullPointerException, which sends the user to the login
                            // screen flagged as a logout.
                            try {
                                // A null objectID and the PARSE_EXCEPTION id both show the problem
                                // layout and leave aptComplexIdArray unassigned here.
                                if (binding.getParseHelper().getActiveApartment().objectID != null) {
                                    if (!binding.getParseHelper().getActiveApartment().objectID.equalsIgnoreCase(ParseHelper.PARSE_EXCEPTION)) {
                                        aptComplexIdArray = new String[]{binding.getParseHelper().getActiveApartment().objectID};
                                        apartmentNameOfTheSelectedApartment = binding.getParseHelper().getActiveApartment().name;

                                        // hide parseException layout
                                        binding.networkProblemLayout.setVisibility(View.GONE);
                                    } else {
                                        binding.networkProblemLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    binding.networkProblemLayout.setVisibility(View.VISIBLE);
                                }
                                //check if the user is admin for showing fab button or not
                                if (binding.getParseHelper().isAdmin()) {
                                    // Admins keep the post FAB; other users get the go-up button
                                    // that appears while scrolling.
                                    binding.showAllFabButtonsID.show();
                                } else {
                                    binding.showAllFabButtonsID.hide();
                                    //show the go-up button while scrolling the RecyclerView
                                    handleScrollUpFAB();
                                }
                            } catch (NullPointerException exception) {
                                // Starts login with LOGGING_OUT_KEY on a cleared task; the
                                // callback does not return here, so the steps below still run.
                                Intent intent = new Intent(NewMenuActivity.this, NewMainLoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra(NewSplashActivity.LOGGING_OUT_KEY, true);
                                startActivity(intent);
                                exception.printStackTrace();
                            }
                        }
                        try {
                            // A NullPointerException here is only logged and leaves cmq_Apartment
                            // null; the drawer helpers that read it wrap those reads in
                            // NullPointerException catches.
                            cmq_Apartment = GeneralHelper.getApartmentComplex(aptComplexIdArray);
                        } catch (NullPointerException e) {
                            Log.e("nullPErr", "" + e.getMessage());
                        }

                        // Always expand appbarlayout when landing to the NewMenuActivity
                        binding.menuAppBarLayout.setExpanded(true);

                        // This callback already runs on the main thread, so runOnUiThread executes
                        // the block at once and menuHeaderBinding exists before the next lines use
                        // it. The header is inflated without a parent and then added to the
                        // drawer's navigation view.
                        runOnUiThread(() -> {
                            menuHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()),
                                    R.layout.menu_header, null, false);
                            menuHeaderBinding.moreRecyclerViewID.setLayoutManager(moreLayoutManager);
                            binding.drawerMenu.addHeaderView(menuHeaderBinding.getRoot());
                        });
                        //hide direct message for interested party
                        if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                            // Every role except INTERESTED_PARTY gets the direct message entry.
                            menuHeaderBinding.directMessageRelativeLayoutID.setVisibility(View.VISIBLE);
                        } else {
                            menuHeaderBinding.directMessageRelativeLayoutID.setVisibility(View.GONE);
                        }
                        try {
                            if (!binding.getParseHelper().isAdmin()) {
                                // Non-admins whose apartment hasEppSup see the support entry, and
                                // its sign-on URL is requested from the supportPlaceholder cloud
                                // function.
                                if (binding.getParseHelper().getActiveApartment().hasEppSup) {
                                    menuHeaderBinding.epproachSupportRelativeLayoutID.setVisibility(View.VISIBLE);
                                    ParseCloud.callFunctionInBackground("supportPlaceholder", new HashMap<String, String>(), new FunctionCallback<HashMap>() {
                                        @Override
                                        public void done(HashMap map, ParseException e) {
                                            // A failed call can deliver a null map, so the URL is
                                            // read only from a non-null map and otherwise stays
                                            // null.
                                            epproachSupportUrl = map != null ? (String) map.get("sso_url") : null;
                                            if (e == null && epproachSupportUrl != null && epproachSupportUrl.length() > 0) {
                                                Log.d("epproachSupportPage", epproachSupportUrl);
                                            } else {
                                                try {
                                                    e.printStackTrace();
                                                } catch (NullPointerException npe) {
                                                    Log.e("npeEpproachSupport", npe.getMessage());
                                                }
                                            }
                                        }
                                    });

                                } else {
                                    menuHeaderBinding.epproachSupportRelativeLayoutID.setVisibility(View.GONE);
                                }
                            }
                            // Bound for every user; a tap before the URL has arrived, or after a
                            // failed call, launches nothing.
                            menuHeaderBinding.epproachSupportRelativeLayoutID.setOnClickListener(view -> {
                                Intent intent = new Intent(NewMenuActivity.this, NewPayLeaseActivity.class);
                                intent.putExtra("payLeaseUrl", epproachSupportUrl);
                                intent.putExtra("type", "Epproach Support");
                                if (epproachSupportUrl != null && epproachSupportUrl.length() > 0) {
                                    startActivity(intent);
                                }
                            });

                            // Admin roles other than REGIONAL_STAFF and STAFF get the post FAB and
                            // no feed animation; REGIONAL_STAFF and STAFF get the feed animation
                            // view with the FAB hidden. For non-admins the FAB is hidden.
                            if (binding.getParseHelper().isAdmin()) {
                                if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF") && !binding.getParseHelper().getRole().toString().equalsIgnoreCase("STAFF")) {
                                    runOnUiThread(() -> {
                                        binding.showAllFabButtonsID.show();
                                        binding.feedAnimationView.setVisibility(View.GONE);
                                    });
                                } else {
                                    runOnUiThread(() -> {
                                        binding.showAllFabButtonsID.hide();
                                        binding.feedAnimationView.setVisibility(View.VISIBLE);
                                    });
                                }
                            } else {
                                binding.showAllFabButtonsID.hide();
                            }
                            // Opens the options card together with the tap-catching overlay; a tap
                            // on the overlay or on hideAllFabButtonsID closes both again.
                            binding.showAllFabButtonsID.setOnClickListener(view -> {
                                binding.cardviewForOptions.setVisibility(View.VISIBLE);
                                //showing screen layout for touch operation
                                showScreenLayout();
                                runOnUiThread(() -> {
                                    binding.cardviewForOptions.setCardBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.light_blue_color));
                                    binding.cardviewForOptions.setRadius(20);
                                });
                                NewCQAnimation.showAnimationInAction(binding.cardviewForOptions);
                            });
                            binding.hideAllFabButtonsID.setOnClickListener(view -> {
                                NewCQAnimation.hideAnimationInAction(binding.cardviewForOptions);
                                hideScreenLayout();
                            });

                            // The package banner is for roles other than COMPANY_ADMIN,
                            // REGIONAL_ADMIN and INTERESTED_PARTY; the same role filter guards
                            // packageAction in getMoreMsgNewsEventData and onRefreshData and the
                            // receiver cleanup in onPause.
                            if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") &&
                                    !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") &&
                                    !binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                                packageAction();
                            }
                            // Starts the paged feed load from nextPage, which is 1 on a freshly
                            // created screen.
                            getMoreMsgNewsEventData();

                            if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") &&
                                    !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") &&
                                    !binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                                // The door unlock object exists only when the apartment hasKaba
                                // and the user's kabaReservationNumber is non-blank, so for
                                // everyone else dormakaba stays null.
                                if (binding.getParseHelper().getActiveApartment().hasKaba && ParseUser.getCurrentUser().getString("kabaReservationNumber") != null && ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length() > 0) {
                                    dormakaba = new Dormakaba(NewMenuActivity.this);
                                }
                            }
                            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            // Registered here and again in onResume; onPause, onStop and onDestroy
                            // unregister it, and LocalBroadcastManager ignores an unregister for a
                            // receiver it no longer holds.
                            GeneralHelper.registerBroadcastForDormakabaToUnlockDoor(binding.getRoot().getContext(), doorUnlockedBroadcastReceiver);
                            // Passed to dormakaba.triggerDigitalCard in unlockDoor and cancelled
                            // by the door receiver once the lock opens.
                            timer = new Timer();

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .doOnNext(s -> {

                })
                .subscribe();
        compositeDisposable.add(disposable);

    }

    /**
     * defer postpones the read until subscription, so each subscriber gets the apartment id
     * current at that moment, read on the io thread chosen by subscribeOn.
     */
    private Observable<String> getRetryObservableData() {
        return Observable.defer(() -> Observable.just(
                ParseHelper.getActiveApartment().objectID
        ));
    }

    /**
     * Wraps triggerFirebaseRegistrationService so it runs when subscribed, on the subscriber's
     * scheduler, rather than when the Observable is built.
     */
    private Observable<String> getFirebaseRegistrationServiceObservableData() {
        return Observable.defer(() -> Observable.just(triggerFirebaseRegistrationService()));
    }

    /**
     * Starts DeleteInstanceIDForFirebaseTask when the preference file is missing or its fbdidsp
     * flag is not "yes"; once the task has written "yes", later launches skip the reset until that
     * file is cleared. The returned string only feeds the Observable.
     */
    private String triggerFirebaseRegistrationService() {
        // Checks the XML file on disk to tell whether this preference store has ever been written.
        File firebaseDeleteInstanceIDSharedPrefFile = new File(getApplicationInfo().dataDir + "/shared_prefs/firebaseDeleteInstanceIDSharedPref.xml");
        if (!firebaseDeleteInstanceIDSharedPrefFile.exists()) {
            //call first
            new DeleteInstanceIDForFirebaseTask().execute();
        } else {
            //check the shared preference value
            firebaseDeleteInstanceSharedPref = getSharedPreferences("firebaseDeleteInstanceIDSharedPref", Context.MODE_PRIVATE);
            String keyExist = "no";
            // A missing key falls back to "no", so it counts as not yet reset.
            String key = firebaseDeleteInstanceSharedPref.getString("fbdidsp", keyExist);
            if (!key.equalsIgnoreCase("yes")) {
                //call deletion task of Firebase Instance
                new DeleteInstanceIDForFirebaseTask().execute();
            }
        }

        return "done";
    }

    /**
     * Writes the fbdidsp flag before deleting the Firebase instance id, so the reset counts as
     * done even when deleteInstanceId then throws, and it is not attempted again on a later
     * launch. As an inner class it uses the activity's preference fields directly.
     */
    @SuppressLint("StaticFieldLeak")
    private class DeleteInstanceIDForFirebaseTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... aVoid) {
            try {
                firebaseDeleteInstanceSharedPref = getSharedPreferences("firebaseDeleteInstanceIDSharedPref", Context.MODE_PRIVATE);
                // apply updates the in-memory store at once and writes the file in the background
                // without waiting.
                firebaseDeleteInstanceEditor = firebaseDeleteInstanceSharedPref.edit().putString("fbdidsp", "yes");
                firebaseDeleteInstanceEditor.apply();

                // deleteInstanceId is a blocking network call, which is why it runs in
                // doInBackground; it drops the current instance id along with its tokens.
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "hello";
        }
    }

    /**
     * Ends the unlock flow when a local broadcast carries the extra
     * sendBroadcastAfterTheDoorIsUnlocked equal to "unlocked", ignoring case; broadcasts without
     * extras, with an empty value or with any other value are ignored.
     */
    BroadcastReceiver doorUnlockedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getExtras() != null) {
                String messageDeliveredBool = intent.getStringExtra("sendBroadcastAfterTheDoorIsUnlocked");
                if (messageDeliveredBool != null && !messageDeliveredBool.equalsIgnoreCase("")) {
                    if (messageDeliveredBool.equalsIgnoreCase("unlocked")) {
                        // Both timers are stopped so neither the card trigger nor the countdown
                        // acts after the door has opened.
                        timer.cancel();
                        countDownTimer.cancel();

                        // dialog holds whichever dialog was stored last, normally the unlock
                        // dialog from unlockDoor; it is dismissed only while showing.
                        if (dialog != null) {
                            if (dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Runs on every onStart and asks on a background thread for the token until getToken returns
     * non-null, once a second for ten seconds at most: without Play services or a network there
     * is none, and the token then arrives later through onNewToken. It is static, so it holds no
     * reference to the activity. The returned string is not used.
     */
    private static class FreshInstanceIDForFirebaseTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... aVoid) {

            String token = FirebaseInstanceId.getInstance().getToken();
            // Up to eleven getToken calls with ten one-second sleeps between them; a token on the
            // first call skips the loop, and a token on the third call ends it after two sleeps.
            for (int tries = 0; token == null && tries < 10; tries++) {
                SystemClock.sleep(1000);
                token = FirebaseInstanceId.getInstance().getToken();
            }
            return "Sup Sup";
        }
    }

    /**
     * Hides the loading overlay; going through runOnUiThread lets packageAction and the page
     * callbacks call it from any thread.
     */
    private void setViewAction() {
        runOnUiThread(() -> binding.newMenuActivityOverlayID.setVisibility(View.GONE));
    }

    /**
     * Decides the package banner. PARSE_EXCEPTION shows the problem layout; with the package
     * service enabled, a pending package shows the banner and binds the tap that opens the package
     * dialog, while no pending package hides the banner and closes any open dialog. The overlay is
     * hidden at the end in every case.
     */
    private void packageAction() {
        if (binding.getParseHelper().getActiveApartment().objectID.equalsIgnoreCase(ParseHelper.PARSE_EXCEPTION)) {
            // show parse exception layout
            binding.networkProblemLayout.setVisibility(View.VISIBLE);
        } else if (binding.getParseHelper().getActiveApartment().hasPackageServiceEnabled) {
            // hide parse exception layout
            binding.networkProblemLayout.setVisibility(View.GONE);
            // check for pending package
            if (messageHelper.checkIfPackageIsPending()) {
                runOnUiThread(() -> binding.feedAnimationView.setVisibility(View.VISIBLE));

                // Setting the listener replaces any earlier one, so running packageAction again on
                // each page and refresh still leaves a single tap handler.
                binding.feedAnimationView.setOnClickListener(view -> {
                    //Disable and make view unclickable for a short while
                    binding.feedAnimationView.setEnabled(false);
                    // The banner is disabled for 500 ms to absorb repeated taps; the Timer runs on
                    // its own thread, so re-enabling goes back through runOnUiThread.
                    binding.feedAnimationView.setClickable(false);
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            //Enable view and make clickable
                            runOnUiThread(() -> {
                                binding.feedAnimationView.setEnabled(true);
                                binding.feedAnimationView.setClickable(true);
                            });
                        }
                    }, 500);
                    //get package delivery price
                    String deliveryPrice = parseHelper.getActiveApartment().deliveryPrice;

                    //to take the package pinCode
                    String pinCode = messageHelper.packagePinCode();
                    // A null pin code means there is nothing to collect, so the banner is hidden
                    // instead of opening a dialog.
                    if (pinCode == null) {
                        binding.feedAnimationView.setVisibility(View.GONE);
                    } else {
                        // The inflated layout is kept in alertForPackageBinding so the button
                        // listeners below can change its views after the dialog is shown.
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewMenuActivity.this, R.style.AlertDialogTheme);
                        alertForPackageBinding = DataBindingUtil.inflate(LayoutInflater.from(NewMenuActivity.this),
                                R.layout.alert_for_package, null, false);

                        //provide pincode to the TextView
                        alertForPackageBinding.packagePinCode.setText("Pin Code: " + pinCode);

                        builder.setView(alertForPackageBinding.getRoot());
                        // Stored in the dialog field so packagePendingCheck, the door receiver and
                        // yesToPackageDelivery can close it.
                        dialog = builder.create();
                        dialog.show();

                        // With hasPackageDelivery the dialog offers delivery; without it the
                        // action row is hidden and the text asks the resident to collect the
                        // package at the office.
                        if (binding.getParseHelper().getActiveApartment().hasPackageDelivery) {
                            // The stored choice picks the starting layout: "" shows the YES and NO
                            // buttons, "NO" shows the Picking up by myself label and "YES" shows
                            // Delivery pending!. Any other value leaves the layout as inflated.
                            String isDelivery = messageHelper.packageDeliveryStatus();
                            if (isDelivery.equalsIgnoreCase("")) {
                                //show Default YES and NO button
                                alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.GONE);
                                alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.VISIBLE);
                                alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.VISIBLE);
                                alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setVisibility(View.GONE);
                                alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setVisibility(View.GONE);
                            } else {
                                if (isDelivery.equalsIgnoreCase("NO")) {
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setText("Picking up by myself!");
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setVisibility(View.GONE);
                                } else if (isDelivery.equalsIgnoreCase("YES")) {
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setText("Delivery pending!");
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setVisibility(View.GONE);
                                    // The text was set just above, so this check always passes and
                                    // the Delivery pending label is disabled, which keeps it from
                                    // starting a reset.
                                    if (alertForPackageBinding.pickingUPPackageIDAlertForPackage.getText().toString().equalsIgnoreCase("Delivery pending!")) {
                                        alertForPackageBinding.pickingUPPackageIDAlertForPackage.setEnabled(false);
                                    }
                                }
                            }

                            // msg and isPackagePending are read once when the dialog opens and
                            // every button below uses these captured values; when no package was
                            // pending, a button calls packagePendingCheck, which re-queries and
                            // closes the dialog.
                            String msg = messageHelper.packageContentInMessage();
                            boolean isPackagePending = messageHelper.checkIfPackageIsPending();

                            // NO records that the resident will collect the package and shows the
                            // label that allows undoing that choice.
                            alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setOnClickListener(noButton -> {
                                //for picking up package by yourself
                                alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.VISIBLE);
                                alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.GONE);
                                alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.GONE);

                                if (isPackagePending) {
                                    // pick up the package in person
                                    messageHelper.pickingUpPackage(recipients, msg, alertForPackageBinding.pickingUPPackageIDAlertForPackage);
                                } else {
                                    //Check if package is still pending
                                    packagePendingCheck();
                                }
                            });
                            // Tapping the label clears the stored choice and brings the YES and NO
                            // buttons back.
                            alertForPackageBinding.pickingUPPackageIDAlertForPackage.setOnClickListener(pickingUpLabel -> {
                                //for resetting package delivery
                                alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.GONE);
                                alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.VISIBLE);
                                alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.VISIBLE);

                                if (isPackagePending) {
                                    // reset the delivery choice
                                    messageHelper.resetPackageDelivery(recipients, msg, alertForPackageBinding.pickingUPPackageIDAlertForPackage);
                                } else {
                                    packagePendingCheck();
                                }
                            });
                            // YES records nothing yet; it swaps in a confirm step quoting the
                            // price. Example: deliveryPrice "5" gives "This will cost $5.". The
                            // confirm listeners are bound again each time YES is pressed.
                            alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setOnClickListener(yesButton -> {
                                alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.GONE);
                                alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.GONE);
                                alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.GONE);

                                alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setVisibility(View.VISIBLE);
                                alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setVisibility(View.VISIBLE);
                                alertForPackageBinding.packageQuestion.setText("Confirm delivery to apartment.\nThis will cost $"+deliveryPrice+".");

                                // Declining the price falls back to pick-up and restores the
                                // original question.
                                alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setOnClickListener(noConfirmButton -> {
                                    //to change question text
                                    alertForPackageBinding.packageQuestion.setText("Do you want this package to be delivered to your apartment?");
                                    //to set to Pick up by myself
                                    if (isPackagePending) {
                                        // pick up the package in person
                                        messageHelper.pickingUpPackage(recipients, msg, alertForPackageBinding.pickingUPPackageIDAlertForPackage);
                                    } else {
                                        packagePendingCheck();
                                    }
                                    // Afterwards only the pick-up label remains, so the resident
                                    // can still tap it to reset the choice.
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setVisibility(View.GONE);
                                    alertForPackageBinding.pickingUPPackageIDAlertForPackage.setVisibility(View.VISIBLE);
                                    alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackage.setVisibility(View.GONE);
                                    alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackage.setVisibility(View.GONE);
                                });
                                // Confirming hides the pin code and the animation area and lets
                                // yesToPackageDelivery update the given views and the dialog.
                                alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm.setOnClickListener(yesConfirmButton -> {

                                    //hide animation layout
                                    alertForPackageBinding.mViewID.setVisibility(View.GONE);
                                    alertForPackageBinding.packagePinCode.setVisibility(View.GONE);
                                    if (isPackagePending) {
                                        //delivery to apartment
                                        Log.d("12oz", msg);
                                        messageHelper.yesToPackageDelivery(recipients, msg,
                                                alertForPackageBinding.thankyouTitle,
                                                alertForPackageBinding.packageQuestion,
                                                alertForPackageBinding.newMessageNotifDeliverNOIDAlertForPackageConfirm,
                                                alertForPackageBinding.newMessageNotifDeliverYESIDAlertForPackageConfirm,
                                                alertForPackageBinding.alertForPackageAnimationView,
                                                alertForPackageBinding.pickingUPPackageIDAlertForPackage,
                                                dialog);
                                    } else {
                                        Log.d("12oz", "NONO clicked");
                                        packagePendingCheck();
                                    }
                                });
                            });
                        } else {
                            alertForPackageBinding.linearActionLayout.setVisibility(View.GONE);
                            alertForPackageBinding.mViewID.setVisibility(View.GONE);

                            alertForPackageBinding.packageQuestion.setText("You have a package to pick up at the office.");
                        }
                    }
                });
            } else {
                // No pending package: the banner is hidden and an open package dialog closed. The
                // dismiss is wrapped because dialog is null until a package or unlock dialog has
                // been created.
                runOnUiThread(() -> binding.feedAnimationView.setVisibility(View.GONE));
                try {
                    dialog.dismiss();
                } catch (NullPointerException e) {
                    Log.e("dialogError", e.getMessage());
                }
            }
        }
        // Runs after every branch, so the overlay is hidden even when the apartment failed to
        // load.
        setViewAction();
    }

    //Chain of method to display data with SHIMMER EFFECT
    final Observable<List<NewCMQMessageNewsEventItem>> getObservableData(int pageNumber) {
        // Deferred so the page fetch runs at subscription, on the io thread, with the captured
        // pageNumber; requireNonNull turns a missing helper into an error at that point.
        return Observable.defer(() ->
                Observable.just(
                        Objects.requireNonNull(binding.getMsgNewsEventsHelper()).getMessageNewsEventsDataValue(aptComplexIdArray, pageNumber)
                )
        );
    }

    /**
     * Loads page nextPage, shows it through a fresh adapter, refreshes the package banner and then
     * hands off to getFeedData, which keeps requesting the following pages.
     */
    public void getMoreMsgNewsEventData() {
        disposable = getObservableData(nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newMNEItemList -> {
                    // The first page becomes the baseline that onRefreshData diffs against.
                    this.newMNEItemList = newMNEItemList;
                    // Pages are appended to the shared list before sorting, so items from all
                    // loaded pages interleave by date.
                    messageNewsEventItemList.addAll(newMNEItemList);
                    // rhs is compared to lhs, so the order is descending: createdDate values 1, 3,
                    // 2 sort to 3, 2, 1.
                    Collections.sort(messageNewsEventItemList, (lhs, rhs) -> rhs.getCreatedDate().compareTo(lhs.getCreatedDate()));
                    // Each run of this callback builds a new adapter over the shared list.
                    displayMessagesNewsEvents();

                    if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") &&
                            !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") &&
                            !binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
                        packageAction();
                    }
                    //hide the overlay
                    setViewAction();
                    nextPage++;
                    // Chained page loading: after page 1, nextPage is 2 and count is 0. Each later
                    // page bumps nextPage and count until the check sees count 54. Pages 1 through
                    // 55 are requested in total, then count returns to 0.
                    if (count <= 53) {
                        getFeedData(nextPage);
                        count++;
                        displayMoreMessagesNewsEvents();
                    } else {
                        count = 0;
                    }
                })
                .subscribe();
        compositeDisposable.add(disposable);
    }

    /**
     * Follow-up page in the chain: it appends and re-sorts like the first page but keeps the
     * current adapter and baseline. Each request starts from the previous page's callback, so
     * pages arrive one after another, never in parallel.
     */
    private void getFeedData(int page) {
        disposable = getObservableData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newMNEItemList -> {
                    messageNewsEventItemList.addAll(newMNEItemList);
                    Collections.sort(messageNewsEventItemList, (lhs, rhs) -> rhs.getCreatedDate().compareTo(lhs.getCreatedDate()));
                    nextPage++;
                    if (count <= 53) {
                        getFeedData(nextPage);
                        count++;
                        displayMoreMessagesNewsEvents();
                    } else {
                        count = 0;
                        // Resetting nextPage to 1 makes a later getMoreMsgNewsEventData start
                        // again from the first page.
                        nextPage = 1;
                    }
                })
                .subscribe();
        compositeDisposable.add(disposable);
    }

    /**
     * Disposes the subscriptions and unregisters the door receiver; LocalBroadcastManager ignores
     * the receiver if onPause or onStop already removed it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        //to unregister the doorUnlockedBroadcastReceiver to receive any more broadcasts.
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(doorUnlockedBroadcastReceiver);
    }

    @Override
    protected void onStop() {
        // The drawer is closed when the screen stops, so it is closed when the user comes back.
        super.onStop();
        //Dismiss Navigation Drawer when this activity stops
        dismissDrawer();
        // Unregistered once the screen is no longer visible; onResume registers it again.
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(doorUnlockedBroadcastReceiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the pool, so that the app's other tasks don't queue behind the wait for the token.
        new FreshInstanceIDForFirebaseTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void dismissDrawer() {
        runOnUiThread(() -> {
            // Closes the drawer only when it is open.
            if (binding.drawerContainer.isDrawerOpen(binding.drawerMenu)) {
                binding.drawerContainer.closeDrawer(binding.drawerMenu);
            }
        });
    }

    /**
     * Rechecks the active apartment on each resume and, when it loaded, re-registers the door
     * receiver and rebinds the drawer, images and links after a 500 ms delay.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //check retry data
        disposable = getRetryObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(s -> {
                    // Same PARSE_EXCEPTION check as in onCreate; on failure nothing is rebound
                    // during this resume.
                    if (s.equalsIgnoreCase(ParseHelper.PARSE_EXCEPTION)) {
                        binding.networkProblemLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.networkProblemLayout.setVisibility(View.GONE);

                        // The delayed block reads menuHeaderBinding and cmq_Apartment, which
                        // onCreate's setup callback assigns; a NullPointerException anywhere in it
                        // is caught at the end and skips the remaining steps.
                        new Handler().postDelayed(() -> {
                            try {
                                // Registered again because onPause and onStop removed it.
                                GeneralHelper.registerBroadcastForDormakabaToUnlockDoor(binding.getRoot().getContext(), doorUnlockedBroadcastReceiver);

                                SharedPreferences digitalKeyDeployedSharedPref = getSharedPreferences("digitalKeyDeployed", Context.MODE_PRIVATE);
                                String deployedDigitalKey = digitalKeyDeployedSharedPref.getString("deployedDigitalKey", "");
                                // Only the value "yes", in any letter case, shows the digital key
                                // image; an empty or any other value hides it.
                                if (deployedDigitalKey.equalsIgnoreCase("") || !deployedDigitalKey.equalsIgnoreCase("yes")) {
                                    //hide menu image
                                    binding.menuImage.setVisibility(View.GONE);
                                    Log.d("isEmpty", "Digital Key is NOT visible");
                                } else {
                                    // show menu image
                                    binding.menuImage.setVisibility(View.VISIBLE);
                                    Log.d("isEmpty", "Digital Key is visible");
                                }

                                //Setup swipe refresher
                                binding.swipeRefreshMenuActivity.setOnRefreshListener(() -> {
                                    // The refresh runs 500 ms after the swipe, while the app bar
                                    // collapses right away.
                                    new Handler().postDelayed(() -> onRefreshData(), 500);

                                    //Collapse the AppBarLayout when user refreshes the feed
                                    binding.menuAppBarLayout.setExpanded(false);
                                });

                                binding.menuNavigationLayout.setOnClickListener(view -> binding.drawerContainer.openDrawer(binding.drawerMenu));

                                // REGIONAL_ADMIN, COMPANY_ADMIN and REGIONAL_STAFF pass the
                                // selected apartment id; other roles add no extra. The news,
                                // events and contact entries below follow the same rule with their
                                // own extra keys.
                                menuHeaderBinding.messageRelativeLayoutID.setOnClickListener(view -> {
                                    Intent intent = new Intent(getApplicationContext(), NewMessageActivity.class);
                                    if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                        intent.putExtra("selectedApartmentIDIntentMsg", apartmentIDOfTheSelectedApartment);
                                    } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                        intent.putExtra("selectedApartmentIDIntentMsg", apartmentIDOfTheSelectedApartment);
                                    }
                                    startActivity(intent);
                                });

                                //after checking if the user is of certain role go to the associated action
                                menuHeaderBinding.directMessageRelativeLayoutID.setOnClickListener(view -> {
                                    // Admin and staff roles open the conversation list for
                                    // aptComplexIdArray[0]; other roles go straight to the chat
                                    // with their apartment.
                                    if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                                            binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF") ||
                                            binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                                            binding.getParseHelper().getRole().toString().equalsIgnoreCase("ADMIN") ||
                                            binding.getParseHelper().getRole().toString().equalsIgnoreCase("STAFF")) {
                                        Intent intent = new Intent(getApplicationContext(), ConversationUserListActivity.class);
                                        intent.putExtra("directMessageAptID", aptComplexIdArray[0]);
                                        startActivity(intent);
                                    } else {
                                        //navigate to the directChatActivity
                                        navigateToChatActivity(binding.getParseHelper().getActiveApartment().objectID, ParseUser.getCurrentUser().getObjectId());
                                    }
                                });

                                menuHeaderBinding.newsRelativeLayoutID.setOnClickListener(view -> {
                                    Intent intent = new Intent(getApplicationContext(), NewNewsActivity.class);
                                    if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                        intent.putExtra("selectedApartmentIDIntentNews", apartmentIDOfTheSelectedApartment);
                                    } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                        intent.putExtra("selectedApartmentIDIntentNews", apartmentIDOfTheSelectedApartment);
                                    }
                                    startActivity(intent);
                                });

                                menuHeaderBinding.eventsRelativeLayoutID.setOnClickListener(view -> {
                                    Intent intent = new Intent(getApplicationContext(), NewEventActivity.class);
                                    if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                        intent.putExtra("selectedApartmentIDIntentEvents", apartmentIDOfTheSelectedApartment);
                                    } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                        intent.putExtra("selectedApartmentIDIntentEvents", apartmentIDOfTheSelectedApartment);
                                    }
                                    startActivity(intent);
                                });

                                menuHeaderBinding.communityContactsRelID.setOnClickListener(view -> {
                                    Intent intent = new Intent(getApplicationContext(), NewCommunityContactActivity.class);
                                    // The header's community info text is passed along, trimmed.
                                    intent.putExtra("communityInfo", menuHeaderBinding.communityInfo.getText().toString().trim());
                                    if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                        intent.putExtra("selectedApartmentIDIntentContactInfo", apartmentIDOfTheSelectedApartment);
                                    } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                        intent.putExtra("selectedApartmentIDIntentContactInfo", apartmentIDOfTheSelectedApartment);
                                    }
                                    startActivity(intent);
                                });

                                menuHeaderBinding.accountRelID.setOnClickListener(view -> goToNewAccountActivity());

                                //for showing relative layout of forms
                                if (!binding.getParseHelper().isAdmin()) {
                                    // Forms appear only for non-admins whose role is none of the
                                    // four listed and whose apartment hasForms.
                                    if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") && !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF") && !binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY") && !binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                        if (binding.getParseHelper().getActiveApartment().hasForms) {
                                            runOnUiThread(() -> menuHeaderBinding.formsID.setVisibility(View.VISIBLE));
                                        } else {
                                            runOnUiThread(() -> menuHeaderBinding.formsID.setVisibility(View.GONE));
                                        }
                                    } else {
                                        runOnUiThread(() -> menuHeaderBinding.formsID.setVisibility(View.GONE));
                                    }
                                } else {
                                    runOnUiThread(() -> menuHeaderBinding.formsID.setVisibility(View.GONE));
                                }
                                // The click is bound for every role, but the entry is visible only
                                // in the case above.
                                menuHeaderBinding.formsID.setOnClickListener(view -> {
                                    Intent intent = new Intent(binding.getRoot().getContext(), FormsByYearActivity.class);
                                    startActivity(intent);
                                });

                                // Each post FAB closes the options card and overlay, then opens
                                // NewPostActivity with its post type. REGIONAL_ADMIN and
                                // COMPANY_ADMIN add aptIDFabIntent; every other role opens it
                                // without an apartment id.
                                binding.fabMessages.setOnClickListener(view -> {
                                    NewCQAnimation.hideAnimationInAction(binding.cardviewForOptions);
                                    //hiding screen layout when we touch on anything else
                                    hideScreenLayout();
                                    Intent intent = new Intent(binding.getRoot().getContext(), NewPostActivity.class);
                                    intent.putExtra("post", "Message");
                                    if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                                        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                            intent.putExtra("aptIDFabIntent", apartmentIDOfTheSelectedApartment);
                                        }
                                    } else {
                                        intent.putExtra("aptIDFabIntent", apartmentIDOfTheSelectedApartment);
                                    }
                                    startActivity(intent);
                                });
                                binding.fabEvents.setOnClickListener(view -> {
                                    NewCQAnimation.hideAnimationInAction(binding.cardviewForOptions);
                                    //hiding screen layout when we touch on anything else
                                    hideScreenLayout();
                                    Intent intent = new Intent(binding.getRoot().getContext(), NewPostActivity.class);
                                    intent.putExtra("post", "Event");
                                    if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                                        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                            intent.putExtra("aptIDFabIntent", apartmentIDOfTheSelectedApartment);
                                        }
                                    } else {
                                        intent.putExtra("aptIDFabIntent", apartmentIDOfTheSelectedApartment);
                                    }
                                    startActivity(intent);
                                });
                                binding.fabNews.setOnClickListener(view -> {
                                    NewCQAnimation.hideAnimationInAction(binding.cardviewForOptions);
                                    //hiding screen layout when we touch on anything else
                                    hideScreenLayout();
                                    Intent intent = new Intent(binding.getRoot().getContext(), NewPostActivity.class);
                                    intent.putExtra("post", "News");
                                    if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                                        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                            intent.putExtra("aptIDFabIntent", apartmentIDOfTheSelectedApartment);
                                        }
                                    } else {
                                        intent.putExtra("aptIDFabIntent", apartmentIDOfTheSelectedApartment);
                                    }
                                    startActivity(intent);
                                });

                                // Shows the package entry for staff and admin roles whose
                                // apartment has the package service.
                                setupPackage(menuHeaderBinding.packageRelativeLayoutID);

                                //for logout method call
                                menuHeaderBinding.logoutRelativeLayoutID.setOnClickListener(view -> logout());

                                // Roles other than REGIONAL_ADMIN and COMPANY_ADMIN take the
                                // header image from cmq_Apartment and the profile photo from
                                // ParseHelper; those two load the image from the intent extra and
                                // the photo from the current Parse user.
                                if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") && !binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                    //check if it is parse exception or not
                                    if (binding.getParseHelper().getActiveApartment().objectID.equalsIgnoreCase(ParseHelper.PARSE_EXCEPTION)) {
                                        binding.networkProblemLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        binding.networkProblemLayout.setVisibility(View.GONE);

                                        //for complex photo on main page
                                        String apartmentImageUrl = null;
                                        // Without a loaded apartment or without an image no URL is
                                        // set, and no image is loaded.
                                        if (cmq_Apartment != null) {
                                            try {
                                                if (cmq_Apartment.image != null) {
                                                    if (!cmq_Apartment.image.getUrl().equalsIgnoreCase(null)) {
                                                        apartmentImageUrl = cmq_Apartment.image.getUrl();
                                                    } else {
                                                        apartmentImageUrl = "no image url";
                                                    }
                                                }
                                            } catch (NullPointerException exc) {
                                                Log.d("onehead", exc.getMessage());
                                            }
                                        }

                                        // Loads the header image only when a URL was found.
                                        if (apartmentImageUrl != null && !apartmentImageUrl.equalsIgnoreCase("no image url")) {
                                            Log.d("apartmentImageUrl", apartmentImageUrl + " haha");
                                            RequestBuilder requestBuilder = Glide.with(NewMenuActivity.this.getApplicationContext())
                                                    .load(apartmentImageUrl).fitCenter()
                                                    .centerCrop();
                                            requestBuilder.into(binding.apartmentImageID);
                                        }
                                    }
                                    //for image on the profile pic
                                    ParseFile picture = binding.getParseHelper().getUserPhoto();
                                    // Skips the profile photo when the user has none or its URL is
                                    // null.
                                    if (picture != null) {
                                        if (picture.getUrl() != null) {
                                            Glide.with(NewMenuActivity.this.getApplicationContext())
                                                    .load(picture.getUrl())
                                                    .into(menuHeaderBinding.ivProfile);
                                        }
                                    }
                                } else {
                                    // complex photo on main page
                                    Log.d("apartmentImageUrl1", apartmentImageFileSelectedToGoTo + " haha");
                                    runOnUiThread(() -> {
                                        RequestBuilder requestBuilder = Glide.with(NewMenuActivity.this.getApplicationContext())
                                                .load(String.valueOf(apartmentImageFileSelectedToGoTo))
                                                .centerCrop();
                                        requestBuilder.into(binding.apartmentImageID);

                                        //for image on the profile pic
                                        try {
                                            if (ParseUser.getCurrentUser().fetchIfNeeded().getParseFile("userPhoto") != null) {
                                                Glide.with(NewMenuActivity.this.getApplicationContext())
                                                        .load(ParseUser.getCurrentUser().fetchIfNeeded().getParseFile("userPhoto").getUrl())
                                                        .into(menuHeaderBinding.ivProfile);
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    });
                                }

                                //open the account from the profile pic
                                menuHeaderBinding.ivProfile.setOnClickListener(view -> goToNewAccountActivity());

                                // Each helper sets the visibility of one drawer entry from
                                // cmq_Apartment and the role, and binds its click.
                                startRealPage();
                                startWorkOrder();
                                startSmartHome();
                                startPayLease();

                                //for custom links
                                if (binding.getParseHelper().getActiveApartment().objectID.equalsIgnoreCase(ParseHelper.PARSE_EXCEPTION)) {
                                    binding.networkProblemLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.networkProblemLayout.setVisibility(View.GONE);
                                    // Custom link 1 needs both a non-empty firstTabTitle and a
                                    // non-empty repairURL, and opens NewPayLeaseActivity with that
                                    // title and URL; custom link 2 below pairs secondTabTitle with
                                    // paymentURL the same way.
                                    if (cmq_Apartment.firstTabTitle != null && cmq_Apartment.firstTabTitle.length() > 0 && !cmq_Apartment.firstTabTitle.equalsIgnoreCase("") && (cmq_Apartment.repairURL != null && cmq_Apartment.repairURL.length() > 0 && !cmq_Apartment.repairURL.equalsIgnoreCase(""))) {
                                        menuHeaderBinding.customLink1RelID.setVisibility(View.VISIBLE);
                                        menuHeaderBinding.customLink1ID.setText(cmq_Apartment.firstTabTitle);
                                        menuHeaderBinding.customLink1RelID.setOnClickListener(view -> {
                                            Intent intent = new Intent(NewMenuActivity.this, NewPayLeaseActivity.class);
                                            intent.putExtra("customTabTitle", "firstTabTitle");
                                            intent.putExtra("tabTitle", cmq_Apartment.firstTabTitle);
                                            intent.putExtra("customTabUrl", cmq_Apartment.repairURL);
                                            startActivity(intent);
                                        });
                                    } else {
                                        menuHeaderBinding.customLink1RelID.setVisibility(View.GONE);
                                    }
                                }
                                // This check runs whatever the apartment id check above found.
                                if (cmq_Apartment.secondTabTitle != null && cmq_Apartment.secondTabTitle.length() > 0 && !cmq_Apartment.secondTabTitle.equalsIgnoreCase("") && (cmq_Apartment.paymentURL != null && cmq_Apartment.paymentURL.length() > 0 && !cmq_Apartment.paymentURL.equalsIgnoreCase(""))) {
                                    menuHeaderBinding.customLink2RelID.setVisibility(View.VISIBLE);
                                    menuHeaderBinding.customLink2ID.setText(cmq_Apartment.secondTabTitle);
                                    menuHeaderBinding.customLink2RelID.setOnClickListener(view -> {
                                        Intent intent = new Intent(NewMenuActivity.this, NewPayLeaseActivity.class);
                                        intent.putExtra("customTabTitle", "secondTabTitle");
                                        intent.putExtra("tabTitle", cmq_Apartment.secondTabTitle);
                                        intent.putExtra("customTabUrl", cmq_Apartment.paymentURL);
                                        startActivity(intent);
                                    });
                                } else {
                                    menuHeaderBinding.customLink2RelID.setVisibility(View.GONE);
                                }

                                // The custom-link list is read for the selected apartment for the
                                // two admin roles and for the active apartment otherwise; it has
                                // to be set before the Observable below is subscribed.
                                if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                    selectedAptId = apartmentIDOfTheSelectedApartment;
                                    selectedAptIdArray = new String[]{selectedAptId};
                                } else {
                                    selectedAptIdArray = new String[]{binding.getParseHelper().getActiveApartment().objectID};
                                }

                                //Chain of method to display data with SHIMMER EFFECT with custom links.
                                disposable = getObservableData()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .doOnNext(customLinks -> {
                                            // The adapter is set only for a non-empty list, so
                                            // with no links the RecyclerView keeps whatever it had
                                            // before.
                                            if (customLinks.size() > 0) {
                                                CustomLinkListAdapter customLinkListAdapter = new CustomLinkListAdapter(customLinks);
                                                menuHeaderBinding.moreRecyclerViewID.setAdapter(customLinkListAdapter);
                                                customLinkListAdapter.notifyDataSetChanged();
                                            }
                                        })
                                        .subscribe();
                                compositeDisposable.add(disposable);

                                //binding of TOUCH GESTURE
                                binding.menuImage.setOnClickListener(view -> {
                                    // Guards against a double tap before unlockDoor builds the
                                    // dialog.
                                    GeneralHelper.preventDoubleClick(binding.menuImage, binding.getRoot().getContext());
                                    runOnUiThread(() -> {
                                        unlockDoor();
                                    });
                                });
                                //for smart home lock
                                startSTwoLocks();
                        } catch (NullPointerException e) {
                            // Only logged; the steps after the one that threw are skipped for this
                            // resume.
                            Log.e("newMenuError", "" + e.getMessage());
                        }

                        }, 500);
                    }
                })
                .doOnNext(s -> {

                })
                .subscribe();
        compositeDisposable.add(disposable);
    }

    /**
     * numOfNotification counts refreshes; the feed re-read consumes them on a Timer thread. The
     * pending-package recheck fires 5000 ms later on a Timer thread, while packageAction runs on
     * the main thread.
     */
    public void onRefreshData() {
        // Each pending refresh runs one page-one fetch in the loop below, so several quick swipes
        // run several fetches.
        ++numOfNotification;

        //Re-read the first page of the feed and put what is new on top
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs the fetch once per pending refresh, each on the io thread with its result
                // handed back to the main thread.
                for (int i = 0; i < numOfNotification; i++) {
                    Log.d("notificationCount", numOfNotification + " count");
                    // Scrolls to the top so items inserted at the head are in view.
                    runOnUiThread(() -> binding.newMenuRecyclerview.scrollToPosition(0));

                    disposable =
                        getObservableData(1).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(newSpannedMNEItemArrayList -> {
                                /*Sort the received items, newest first*/
                                Collections.sort(newSpannedMNEItemArrayList,
                                    (lhs, rhs) -> rhs.getCreatedDate().compareTo(lhs.getCreatedDate()));

                                /* Get String ID each item in different lists*/
                                List<String> new_list = new ArrayList<>();
                                // Collects the object ids of the fetched page, already sorted
                                // newest first.
                                for (int k = 0; k < newSpannedMNEItemArrayList.size(); k++) {
                                    new_list.add(newSpannedMNEItemArrayList.get(k).getObjID());
                                }

                                List<String> old_list = new ArrayList<>();
                                // Ids of the baseline page; removeAll below leaves only ids not
                                // seen before.
                                for (int k = 0; k < newMNEItemList.size(); k++) {
                                    old_list.add(newMNEItemList.get(k).getObjID());
                                }

                                /*Removing old items from newly received new_list*/
                                new_list.removeAll(old_list);
                                // Inserts when any id is new and the first page is shown. Each
                                // remaining new id k must equal the id at index k of the sorted
                                // fetch, so new items at the top are inserted at the same index.
                                // Example: old [C,B,A] and fetched [E,D,C,B,A] give [E,D],
                                // inserted at 0 and 1.
                                if (newMsgNewsEventsAdapter != null && !new_list.isEmpty()) {
                                    for (int k = 0; k < new_list.size(); k++) {
                                        if (new_list.get(k).equalsIgnoreCase(
                                            newSpannedMNEItemArrayList.get(k).getObjID())) {
                                            messageNewsEventItemList.add(k, newSpannedMNEItemArrayList.get(k));
                                        }
                                    }
                                }

                                // notifyDataSetChanged redraws the whole list, which covers the
                                // inserted positions.
                                if (newMsgNewsEventsAdapter != null) {
                                    newMsgNewsEventsAdapter.notifyItemInserted(
                                        messageNewsEventItemList.size());
                                    newMsgNewsEventsAdapter.notifyDataSetChanged();
                                }
                                // Stops the swipe spinner once the fetched page has been merged.
                                binding.swipeRefreshMenuActivity.setRefreshing(false);
                                // The old baseline is cleared and replaced by the fetched page, so
                                // the next refresh compares against this one.
                                newMNEItemList.clear();
                                newMNEItemList = newSpannedMNEItemArrayList;
                                new_list.clear();
                                // Marks this refresh as handled; the clamp keeps the counter from
                                // going negative.
                                --numOfNotification;
                                if (numOfNotification < 0) {
                                    numOfNotification = 0;
                                }
                                Log.d("notificationCount1", numOfNotification + " count");
                            }).subscribe();

                    compositeDisposable.add(disposable);

                }
            }
        }, 0);

        //Check the pending package after a delay
        new Timer().schedule(new TimerTask() {
            // Runs on a Timer thread; packagePendingCheck moves its view changes onto the main
            // thread itself.
            @Override
            public void run() {
                packagePendingCheck();
            }
        }, 5000);

        if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") &&
                !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") &&
                !binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
            // Goes through runOnUiThread because packageAction changes views.
            runOnUiThread(this::packageAction);
        }
    }

    /**
     * Asks MessageHelper on the io thread whether a package is pending, then shows and enables the
     * banner when one is and hides and disables it otherwise; errors are only logged.
     * Independently of that result, whatever dialog is stored in dialog is closed.
     */
    private void packagePendingCheck() {
        disposable = getObservableDataBoolean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isPackagePending -> {
                    if (isPackagePending) {
                        runOnUiThread(() -> {
                            binding.feedAnimationView.setVisibility(View.VISIBLE);
                            //Enable the onclick listener since the package is pending.
                            binding.feedAnimationView.setEnabled(true);
                        });
                    } else {
                        runOnUiThread(() -> {
                            //Disable the onclick listener since the package is not pending.
                            binding.feedAnimationView.setEnabled(false);
                            binding.feedAnimationView.setVisibility(View.GONE);
                        });
                    }
                })
                .subscribe(isPackagePending -> { }, throwable -> Log.e("packagePendingCheck", "" + throwable.getMessage()));
        compositeDisposable.add(disposable);

        //Dismiss the package dialog if it is showing
        runOnUiThread(() -> {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Deferred so the pending check runs at subscription, on the io thread.
     */
    private Observable<Boolean> getObservableDataBoolean() {
        return Observable.defer(() -> Observable.just(
                binding.getMessageHelper().checkIfPackageIsPending()
        ));
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Unregisters the door receiver under the same conditions under which onCreate creates the
     * door unlock object: a role outside the three excluded ones, an apartment with hasKaba and a
     * non-blank reservation number.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("appStatusYO", "onPause");
        //Unregister the door unlocked broadcast for certain users according to their role
        if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") &&
                !binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") &&
                !binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")) {
            try {
                // A null active apartment skips the unregister; a NullPointerException from the
                // user or the role is logged.
                if (binding.getParseHelper().getActiveApartment() != null) {
                    if (binding.getParseHelper().getActiveApartment().hasKaba && ParseUser.getCurrentUser().getString("kabaReservationNumber") != null && ParseUser.getCurrentUser().getString("kabaReservationNumber").trim().length() > 0) {
                        try {
                            LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(doorUnlockedBroadcastReceiver);
                        } catch (NullPointerException e) {
                            Log.e("kabaIDEx", e.getMessage());
                        }
                    }
                }
            } catch (NullPointerException exception) {
                Log.e("aptNullEx", exception.getMessage());
            }
        }
    }

    //when user hits back button from the activity itself
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then an open options card with its overlay, and only
        // after that leaves the screen.
        if (binding.drawerContainer.isDrawerOpen(GravityCompat.START)) {
            binding.drawerContainer.closeDrawer(GravityCompat.START);
        } else {
            if (binding.cardviewForOptions.getVisibility() == View.VISIBLE) {
                NewCQAnimation.hideAnimationInAction(binding.cardviewForOptions);
                hideScreenLayout();
            } else {
                super.onBackPressed();
            }
        }
    }

    //setupPackage
    protected void setupPackage(View packageLayout) {
        // check user role to decide the visibility of the package feature
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("ADMIN") ||
                binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF") ||
                binding.getParseHelper().getRole().toString().equalsIgnoreCase("STAFF")) {
            // For staff and admin roles the Apartment row for aptComplexIdArray[0] is fetched in
            // the background, and the package entry is shown only when its
            // hasPackageServiceEnabled is true.
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Apartment");
            query.whereEqualTo("objectId", aptComplexIdArray[0]);
            query.findInBackground((objects, e) -> {
                // objectId is unique, so at most one object comes back; none on an error.
                for (int i = 0; e == null && i < objects.size(); i++) {
                    if (objects.get(i).getBoolean("hasPackageServiceEnabled")) {
                        try {
                            packageLayout.setVisibility(View.VISIBLE);
                            packageLayout.setOnClickListener(view -> {
                                Intent intent = new Intent(getApplicationContext(), PackageMenuActivity.class);
                                // COMPANY_ADMIN, REGIONAL_STAFF and REGIONAL_ADMIN pass the
                                // selected apartment id; ADMIN and STAFF open the package menu
                                // without it.
                                if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                                    if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                                        intent.putExtra("aptIDPackageIntent", apartmentIDOfTheSelectedApartment);
                                    } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                                        intent.putExtra("aptIDPackageIntent", apartmentIDOfTheSelectedApartment);
                                    }
                                } else {
                                    intent.putExtra("aptIDPackageIntent", apartmentIDOfTheSelectedApartment);
                                }
                                // Handling of button navigation according to the connection
                                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(NewMenuActivity.CONNECTIVITY_SERVICE);
                                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                                if (networkInfo != null) {
                                    // WiFi opens the package menu at once; on mobile only LTE
                                    // does, and other mobile subtypes show the snackbar. Other
                                    // network types and no active network do nothing.
                                    switch (networkInfo.getType()) {
                                        case ConnectivityManager.TYPE_WIFI:
                                            startActivity(intent);
                                            break;
                                        case ConnectivityManager.TYPE_MOBILE:
                                            switch (networkInfo.getSubtype()) {
                                                case TelephonyManager.NETWORK_TYPE_LTE:
                                                    startActivity(intent);
                                                    break;
                                                default:
                                                    // The snackbar gets a white background and teal
                                                    // text, its text view found through the library's
                                                    // snackbar_text id.
                                                    Snackbar mSnackBar = Snackbar.make(binding.drawerContainer, "Please connect to either WiFi or 4G or LTE network.", Snackbar.LENGTH_LONG);
                                                    mSnackBar.getView().setBackgroundColor(ContextCompat.getColor(NewMenuActivity.this, android.R.color.white));
                                                    TextView tv = mSnackBar.getView().findViewById(R.id.snackbar_text);
                                                    tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.teal_color));
                                                    mSnackBar.show();
                                            }
                                    }
                                }
                            });
                        } catch (NullPointerException npe) {
                            Log.d("setupPackage", npe.getMessage());
                        }
                    } else {
                        packageLayout.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Other roles have the package entry hidden.
            try {
                packageLayout.setVisibility(View.GONE);
            } catch (NullPointerException e) {
                Log.d("setupPackage", e.getMessage());
            }
        }
    }

    /**
     * Logout asks for confirmation first. Once the logout succeeds, CompositeDisposable rejects
     * later additions, disposing each new one at once, so no further feed or package subscription
     * from this screen will deliver. A failed logout closes the dialog and leaves the screen as
     * it was.
     */
    public void logout() {
        // A local dialog, so it does not replace the package or unlock dialog held in the field.
        AlertDialog.Builder builder = new AlertDialog.Builder(binding.drawerMenu.getContext(), R.style.AlertDialogTheme);
        LogoutAlertBinding logoutAlertBinding = DataBindingUtil.inflate(
                LayoutInflater.from(binding.drawerMenu.getContext()),
                R.layout.logout_alert, null, false);
        builder.setView(logoutAlertBinding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.show();
        logoutAlertBinding.noLogoutID.setOnClickListener(view -> dialog.dismiss());
        // Confirming hides both buttons and asks ParseHelper to log out; the callback receives a
        // null exception on success.
        logoutAlertBinding.yesLogoutID.setOnClickListener(view -> {
            //hide yes and no button and show logging out text save action
            logoutAlertBinding.yesLogoutID.setVisibility(View.INVISIBLE);
            logoutAlertBinding.noLogoutID.setVisibility(View.INVISIBLE);
            logoutAlertBinding.logoutTextID.setText("Logging out...");
            // Once the request starts the dialog can no longer be cancelled. It is dismissed when
            // the request ends.
            dialog.setCancelable(false);
            binding.getParseHelper().logoutParseUser(e -> {
                if (e == null) {
                    // disposing when logout occurs
                    compositeDisposable.dispose();
                    //delete local database after log out
                    GeneralHelper.deleteAllDataOfAllTableFromRoomDB();

                    // The preference files are checked on disk so that only stores that were
                    // written get cleared.
                    File InstructionSharedPrefFile = new File(getApplicationInfo().dataDir + "/shared_prefs/InstructionSharedPref.xml");
                    File kabaRegisteredSharedPrefFile = new File(getApplicationInfo().dataDir + "/shared_prefs/kabaRegistered.xml");
                    File digitalKeyDeployedSharedPrefFile = new File(getApplicationInfo().dataDir + "/shared_prefs/digitalKeyDeployed.xml");
                    File digitalKeyGeneratorSharedPrefFile = new File(getApplicationInfo().dataDir + "/shared_prefs/digitalKeyGenerator.xml");
                    if (InstructionSharedPrefFile.exists()) {
                        Log.d("KATHMANDU", InstructionSharedPrefFile.getName() + " exist!!!");
                        mSharedPref = getSharedPreferences("InstructionSharedPref", Context.MODE_PRIVATE);
                        String key = mSharedPref.getString("confirmInstruction", "");
                        // The instruction store is cleared only when confirmInstruction is exactly
                        // "Yes"; this comparison is case-sensitive.
                        if (key.equals("Yes")) {
                            mSharedPrefEditor = mSharedPref.edit();
                            mSharedPrefEditor.clear();
                            mSharedPrefEditor.apply();
                        }

                    } else {
                        Log.d("KATHMANDU", "FILE DOES NOT EXIST!");
                    }
                    // The key, digital key and generator stores are cleared whenever their files
                    // exist, without checking any value first.
                    if (kabaRegisteredSharedPrefFile.exists()) {
                        SharedPreferences kabaRegisteredSharedPref = getSharedPreferences("kabaRegistered", Context.MODE_PRIVATE);
                        //clear the shared preference
                        kabaRegisteredSharedPref.edit().clear().apply();
                    } else {
                        Log.d("KATHMANDU", "kabaRegisteredFile DOES NOT EXIST!");
                    }
                    if (digitalKeyDeployedSharedPrefFile.exists()) {
                        SharedPreferences digitalKeyDeployedSharedPref = getSharedPreferences("digitalKeyDeployed", Context.MODE_PRIVATE);
                        //clear the shared preference
                        digitalKeyDeployedSharedPref.edit().clear().apply();
                    } else {
                        Log.d("KATHMANDU", "digitalKeyDeployedFile DOES NOT EXIST!");
                    }
                    if (digitalKeyGeneratorSharedPrefFile.exists()) {
                        SharedPreferences digitalKeyGeneratorSharedPref = getSharedPreferences("digitalKeyGenerator", Context.MODE_PRIVATE);
                        //clear the shared preference
                        digitalKeyGeneratorSharedPref.edit().clear().apply();
                    } else {
                        Log.d("KATHMANDU", "digitalKeyGeneratorFile DOES NOT EXIST!");
                    }

                    //check for legic mobile sdk so that it can un-register dormakaba object
                    if (binding.menuImage.getVisibility() == View.VISIBLE) {
                        // The door unlock SDK manager is unregistered only when the digital key
                        // image is visible, which onResume shows only for a deployed key.
                        dormakaba.getLegicMobileSdkManager().unregister();
                    }

                    Intent intent = new Intent(NewMenuActivity.this, NewMainLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(NewSplashActivity.LOGGING_OUT_KEY, true);
                    // The dialog is closed before the login screen replaces the cleared task, and
                    // overridePendingTransition(0, 0) drops the transition animation.
                    dialog.dismiss();
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                } else {
                    e.printStackTrace();
                    Log.d("ProfileMM", "crashed yo!");
                    dialog.dismiss();
                }
            });
        });

    }

    private void goToNewAccountActivity() {
        // REGIONAL_ADMIN and COMPANY_ADMIN pass the selected apartment id and name to the account
        // screen; other roles pass neither. ActivityNotFoundException is printed instead of ending
        // the app.
        try {
            Intent intent = new Intent(getApplicationContext(), NewAccountActivity.class);
            if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
                intent.putExtra("selectedApartmentIDIntentAccount", apartmentIDOfTheSelectedApartment);
                intent.putExtra("selectedApartmentNameIntentAccount", apartmentNameOfTheSelectedApartment);
            } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
                intent.putExtra("selectedApartmentIDIntentAccount", apartmentIDOfTheSelectedApartment);
                intent.putExtra("selectedApartmentNameIntentAccount", apartmentNameOfTheSelectedApartment);
            }
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    //for displaying message and news and events
    private void displayMessagesNewsEvents() {
        // Builds a new adapter over the shared list, then hides the shimmer, the refresh spinner
        // and the overlay; an IndexOutOfBoundsException during setup is logged.
        try {
            //Initialize and set the NewMsgNewsEvtsAdapter
            newMsgNewsEventsAdapter = new NewMsgNewsEventsAdapter(messageNewsEventItemList, NewMenuActivity.this);
            binding.newMenuRecyclerview.setAdapter(newMsgNewsEventsAdapter);
            //Notify the adapter
            newMsgNewsEventsAdapter.notifyItemInserted(messageNewsEventItemList.size());

            // hide shimmer effect
            binding.mainFeedLoadingContainer.stopShimmer();
            binding.mainFeedLoadingContainer.setVisibility(View.GONE);
            // hide swipe refresh layout progressbar
            binding.swipeRefreshMenuActivity.setRefreshing(false);
            // hide overlay layout
            binding.newMenuActivityOverlayID.setVisibility(View.GONE);
        } catch (IndexOutOfBoundsException iofb) {
            Log.e("iofb", "IndexOutOfBoundsException: " + iofb.getMessage());
        }

    }

    //Paginate the data when user has reached the end of the list
    public void displayMoreMessagesNewsEvents() {
        // Called from the load-more callback and after each chained page.
        try {
            //Notify the adapter: the page is appended and the whole list re-sorted
            newMsgNewsEventsAdapter.notifyDataSetChanged();
        } catch (IllegalStateException ise) {
            Log.e("IllegalStateException", "IllegalStateException: " + ise.getMessage());
        }
    }

    //touch gesture for door unlocking using dormakaba
    private void unlockDoor() {
        // The unlock dialog is stored in the dialog field so the door receiver and the countdown
        // can close it.
        builder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);
        DormakabaAlertBinding dormakabaAlertBinding = DataBindingUtil.inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.dormakaba_alert, null, false);
        builder.setView(dormakabaAlertBinding.getRoot());
        dialog = builder.create();
        // When GeneralHelper.checkBluetoothIsDisabled returns true, the dialog is shown and
        // dormakaba.triggerDigitalCard gets the shared timer and the dialog before the countdown
        // starts; otherwise GeneralHelper.askToEnableBluetooth runs and no dialog appears.
        if (GeneralHelper.checkBluetoothIsDisabled(bluetoothAdapter)) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
            //hide view
            dormakabaAlertBinding.dormakabaKeyGenerateNo.setVisibility(View.GONE);
            // The generate, yes and again buttons are hidden because this dialog only guides the
            // user to hold the phone at the lock.
            dormakabaAlertBinding.dormakabaKeyGenerateYes.setVisibility(View.GONE);
            dormakabaAlertBinding.dormakabaKeyGenerateAgain.setVisibility(View.GONE);
            dormakabaAlertBinding.mViewID.setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
            dormakabaAlertBinding.dormakabaDigitalKeyGenerationQuestion.setText("Hold your phone against\n the lock.");
            //show 10-seconds count down view
            dormakabaAlertBinding.counterLayout.setVisibility(View.VISIBLE);
            dormakabaAlertBinding.alertForDormakabaAnimationView.loop(true);
            dormakabaAlertBinding.alertForDormakabaAnimationView.playAnimation();

            LinearLayout.LayoutParams linearActionLayoutParams =
                    (LinearLayout.LayoutParams) dormakabaAlertBinding.linearActionLayout.getLayoutParams();
            // setMargins takes pixels; the action row's margins are set to zero.
            linearActionLayoutParams.setMargins(0, 0, 0, 0);
            dormakabaAlertBinding.linearActionLayout.setLayoutParams(linearActionLayoutParams);
            LinearLayout.LayoutParams counterLayoutParams =
                    (LinearLayout.LayoutParams) dormakabaAlertBinding.counterLayout.getLayoutParams();
            counterLayoutParams.setMargins(0, 30, 0, 30);
            dormakabaAlertBinding.linearActionLayout.setLayoutParams(counterLayoutParams);

            //triggerDigitalCard
            dormakaba.triggerDigitalCard(timer, dialog);

            // Ten-second countdown that ticks once a second; when it ends the dialog closes,
            // unless the door receiver cancelled it first.
            countDownTimer = new CountDownTimer(10000, 1000) {

                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, so 9400 ms left shows 9 and 999 ms
                    // shows 0.
                    dormakabaAlertBinding.counterText.setText(String.valueOf(millisUntilFinished / 1000));
                }

                public void onFinish() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }.start();
        } else {
            GeneralHelper.askToEnableBluetooth(binding.getRoot().getContext());
        }
    }

    //Chain of method to display data with SHIMMER EFFECT
    private Observable<List<CustomLink>> getObservableData() {
        return Observable.defer(() ->
                Observable.just(
                        getCustomLinkList(selectedAptIdArray)
                )
        );
    }

    /**
     * Collects title and url pairs from the apartment's customLink JSON, an array of objects that
     * each hold a customlink array. Example: [{"customlink":[{"title":"Gym","url":"u"}]}] gives
     * one link. A missing or empty customLink gives an empty list.
     */
    private List<CustomLink> getCustomLinkList(String[] objectId) {
        List<CustomLink> customLinks = new ArrayList<>();
        // The apartment is looked up again by id instead of reusing cmq_Apartment.
        CMQApartment cmqApartment = GeneralHelper.getApartmentComplex(objectId);

        if (cmqApartment.customLink != null) {
            JSONArray parentJSONArray = cmqApartment.customLink;
            if (parentJSONArray.length() > 0) {
                for (int i = 0; i < parentJSONArray.length(); i++) {
                    JSONObject childJSONObject = null;
                    try {
                        childJSONObject = parentJSONArray.getJSONObject(i);
                        // getJSONArray throws JSONException when the key is missing, so an element
                        // without customlink adds nothing and the loop moves to the next element.
                        JSONArray jSONArray = childJSONObject.getJSONArray("customlink");
                        if (jSONArray.length() > 0){
                            for (int j = 0; j < jSONArray.length(); j++) {
                                JSONObject jsonObject = jSONArray.getJSONObject(j);
                                // getString throws for a missing title or url; the rest of that
                                // element is skipped, while links added before it remain.
                                String title = jsonObject.getString("title");
                                String url = jsonObject.getString("url");
                                Log.d("bulldog122", title + " - " + url);
                                CustomLink customLink = new CustomLink(title, url);
                                customLinks.add(customLink);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return customLinks;
    }

    private Observable<String> getRetryValueObservableData() {
        return Observable.defer(() -> Observable.just(
                retryToStartActivity()
        ));
    }

    /**
     * Blocking fetch of the current user and its apartment on the caller's thread, which the Rx
     * chain places on io. Any ParseException, including getFirst finding no row, yields the
     * PARSE_EXCEPTION id instead of an apartment id.
     */
    private String retryToStartActivity(){
        CMQApartment cmqApartment;
        Log.d("queen", "clicked");
        try {
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Apartment");
            query.whereEqualTo("objectId", ParseUser.getCurrentUser().fetch().getString("aptComplexID"));
            ParseObject retObject = query.getFirst();
            cmqApartment = new CMQApartment(retObject);
            Log.d("queen", "under pressure 1");
        } catch (ParseException e) {
            e.printStackTrace();
            cmqApartment = new CMQApartment();
            cmqApartment.objectID = ParseHelper.PARSE_EXCEPTION;
            Log.d("queen", "break free 1");
        }
        // The real id or the sentinel is the value the retry button's callback compares against
        // PARSE_EXCEPTION.
        return cmqApartment.objectID;
    }

    /**
     * Non-admins whose apartment hasRealPage get the pay rent entry, with its sign-on URL from the
     * welcomeHomePayment cloud function; everyone else has it hidden.
     */
    private void startRealPage() {
        try {
            if (!binding.getParseHelper().isAdmin()) {
                //checking out if the apartment has realPage or not
                if (cmq_Apartment.hasRealPage) {
                    // show realPage
                    menuHeaderBinding.payRentRealPageRelativeLayoutID.setVisibility(View.VISIBLE);
                    ParseCloud.callFunctionInBackground("welcomeHomePayment", new HashMap<String, String>(), new FunctionCallback<HashMap>() {
                        @Override
                        public void done(HashMap map, ParseException e) {
                            // A failed call can deliver a null map; the URL then stays null and
                            // the click below launches nothing.
                            realPageUrl = map != null ? (String) map.get("sso_url") : null;
                            if (e == null && realPageUrl != null && realPageUrl.length() > 0) {
                                Log.d("RealPage", realPageUrl);
                            } else {
                                try {
                                    e.printStackTrace();
                                } catch (NullPointerException npe) {
                                    Log.e("npeRealPage", npe.getMessage());
                                }
                            }
                        }
                    });
                } else {
                    // hide realPage
                    menuHeaderBinding.payRentRealPageRelativeLayoutID.setVisibility(View.GONE);
                }
            } else {
                // hide realPage
                menuHeaderBinding.payRentRealPageRelativeLayoutID.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Bound whatever the visibility; it opens NewPayLeaseActivity only once realPageUrl has
        // arrived.
        menuHeaderBinding.payRentRealPageRelativeLayoutID.setOnClickListener(view -> {
            Intent intent = new Intent(NewMenuActivity.this, NewPayLeaseActivity.class);
            intent.putExtra("payLeaseUrl", realPageUrl);
            intent.putExtra("type", "Pay Rent");
            if (realPageUrl != null && realPageUrl.length() > 0) {
                startActivity(intent);
            }
        });
    }

    /**
     * Shown under the same hasRealPage flag as the pay rent entry, with its URL from the
     * welcomeHomeWorkorder cloud function.
     */
    private void startWorkOrder() {
        try {
            if (!binding.getParseHelper().isAdmin()) {
                if (cmq_Apartment.hasRealPage) {
                    // show workOrder
                    menuHeaderBinding.workOrderRelativeLayoutID.setVisibility(View.VISIBLE);
                    ParseCloud.callFunctionInBackground("welcomeHomeWorkorder", new HashMap<String, String>(), new FunctionCallback<HashMap>() {
                        @Override
                        public void done(HashMap map, ParseException e) {
                            workOrderUrl = map != null ? (String) map.get("sso_url") : null;
                            if (e == null && workOrderUrl != null && workOrderUrl.length() > 0) {
                                Log.d("WorkOrderPage", workOrderUrl);
                            } else {
                                try {
                                    e.printStackTrace();
                                } catch (NullPointerException npe) {
                                    Log.e("npeWorkOrder", npe.getMessage());
                                }
                            }
                        }
                    });
                } else {
                    // hide workOrder
                    menuHeaderBinding.workOrderRelativeLayoutID.setVisibility(View.GONE);
                }
            } else {
                // hide workOrder
                menuHeaderBinding.workOrderRelativeLayoutID.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Opens the work order page only after workOrderUrl has arrived and is non-empty.
        menuHeaderBinding.workOrderRelativeLayoutID.setOnClickListener(view -> {
            Intent intent = new Intent(NewMenuActivity.this, NewPayLeaseActivity.class);
            intent.putExtra("payLeaseUrl", workOrderUrl);
            intent.putExtra("type", "Work Order");
            if (workOrderUrl != null && workOrderUrl.length() > 0) {
                startActivity(intent);
            }
        });
    }

    /**
     * Shows smart home only when the apartment hasSmartHomeIntegration: non-admins also need
     * isSmartHomeUser, and admins see it unless their role is REGIONAL_STAFF.
     */
    private void startSmartHome() {
        try {
            if (cmq_Apartment.hasSmartHomeIntegration) {
                if (!binding.getParseHelper().isAdmin()) {
                    if (ParseUser.getCurrentUser().getBoolean("isSmartHomeUser")) {
                        // show smartHome
                        menuHeaderBinding.smartHomeRelativeLayoutID.setVisibility(View.VISIBLE);
                    } else {
                        // hide smartHome
                        menuHeaderBinding.smartHomeRelativeLayoutID.setVisibility(View.GONE);
                    }
                } else {
                    if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
                        // hide smartHome
                        menuHeaderBinding.smartHomeRelativeLayoutID.setVisibility(View.GONE);
                    } else {
                        // show smartHome
                        menuHeaderBinding.smartHomeRelativeLayoutID.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // hide smartHome
                menuHeaderBinding.smartHomeRelativeLayoutID.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        menuHeaderBinding.smartHomeRelativeLayoutID.setOnClickListener(view -> {
            try {
                // COMPANY_ADMIN, REGIONAL_ADMIN and ADMIN open the web view: a non-legacy setup
                // first asks the managerSmartSSO cloud function for a URL and opens only on
                // success, while a legacy setup opens at once. Other roles except INTERESTED_PARTY
                // open the legacy web view or NewSmartHomeActivity.
                if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || binding.getParseHelper().getRole().toString().equalsIgnoreCase("ADMIN")) {
                    Intent smartHomeWebviewIntent = new Intent(NewMenuActivity.this, NewSmartHomeWebviewActivity.class);

                    if (!cmq_Apartment.legacySmartHome) {
                        Map<String, String> parameters = new HashMap<>();
                        // The apartment id is sent only when the array has one; otherwise the
                        // function receives no parameters.
                        if (aptComplexIdArray.length > 0) {
                            parameters.put("aptComplexID", aptComplexIdArray[0]);
                        }
                        Log.d("printParam", parameters.toString());
                        ParseCloud.callFunctionInBackground("managerSmartSSO", parameters, new FunctionCallback<HashMap<String, String>>() {
                            @Override
                            public void done(HashMap<String, String> result, ParseException e) {
                                // Success needs a null exception and a non-empty url; otherwise
                                // nothing opens and the error is printed.
                                if (e == null && result.get("url") != null && result.get("url").length() > 0) {
                                    Log.d("managerSmartSSOURL", "SSO URL received");
                                    smartHomeWebviewIntent.putExtra("managerSmartSSOURL", result.get("url"));
                                    startActivity(smartHomeWebviewIntent);
                                } else {
                                    try {
                                        e.printStackTrace();
                                    } catch (NullPointerException npe) {
                                        Log.e("npeSmartHome", npe.getMessage());
                                    }
                                }
                            }
                        });
                    } else {
                        // The legacy web view gets an empty managerSmartSSOURL extra.
                        smartHomeWebviewIntent.putExtra("managerSmartSSOURL", "");
                        startActivity(smartHomeWebviewIntent);
                    }
                }else if (!binding.getParseHelper().getRole().toString().equalsIgnoreCase("INTERESTED_PARTY")){
                    if (cmq_Apartment.legacySmartHome) {
                        Intent smartHomeLegacyWebviewIntent = new Intent(NewMenuActivity.this, NewSmartHomeWebviewActivity.class);
                        smartHomeLegacyWebviewIntent.putExtra("managerSmartSSOURL", "");
                        startActivity(smartHomeLegacyWebviewIntent);
                    } else {
                        // Non-legacy users other than the three admin roles get the native smart
                        // home screen.
                        Intent smartHomeIntent = new Intent(NewMenuActivity.this, NewSmartHomeActivity.class);
                        startActivity(smartHomeIntent);
                    }
                }
            } catch (NullPointerException npe) {
                Log.e("parErr", "" + npe.getMessage());
            }
        });
    }

    private void startSTwoLocks() {
        // The S2 button's visibility is set 1000 ms later and is left untouched for
        // INTERESTED_PARTY.
        new Handler().postDelayed(() -> {
            if (!binding.getParseHelper().getRole().toString().equals("INTERESTED_PARTY")) {
                try {
                    if (cmq_Apartment.hasSTwo) {
                        // show S2 lock
                        binding.menuImageForSTwoLock.setVisibility(View.VISIBLE);
                    } else {
                        // hide S2 lock
                        binding.menuImageForSTwoLock.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        }, 1000);
        binding.menuImageForSTwoLock.setOnClickListener(view -> {
            List<String> selectedAptComplexIds = new ArrayList<>(Arrays.asList(aptComplexIdArray));
            String selectedAptComplexId = "";
            // Keeps the last id; with the one-element array from onCreate, ["A1"] gives "A1", and
            // an empty array leaves "" so nothing starts.
            for (int i = 0; i < selectedAptComplexIds.size(); i++) {
                selectedAptComplexId = selectedAptComplexIds.get(i);
            }
            if (selectedAptComplexId.length() > 0) {
                Intent intent = new Intent(NewMenuActivity.this, STwoLockActivity.class);
                intent.putExtra("aptComplexValue", selectedAptComplexId);
                startActivity(intent);
            }
        });
    }

    /**
     * Same pattern as the other sign-on entries: for non-admins with hasPayleaseSSO the
     * performPayLeaseSSO cloud function supplies payLeaseUrl, and the click opens
     * NewPayLeaseActivity only once it is non-empty. A PARSE_EXCEPTION apartment shows the problem
     * layout instead.
     */
    private void startPayLease() {
        try {
            if (binding.getParseHelper().getActiveApartment().objectID.equalsIgnoreCase(ParseHelper.PARSE_EXCEPTION)) {
                binding.networkProblemLayout.setVisibility(View.VISIBLE);
            } else {
                binding.networkProblemLayout.setVisibility(View.GONE);
                try {
                    if (!binding.getParseHelper().isAdmin()) {
                        if (cmq_Apartment.hasPayleaseSSO) {
                            // show payRent
                            menuHeaderBinding.payRentRelativeLayoutID.setVisibility(View.VISIBLE);
                            ParseCloud.callFunctionInBackground("performPayLeaseSSO", new HashMap<String, String>(), new FunctionCallback<HashMap>() {
                                @Override
                                public void done(HashMap map, ParseException e) {
                                    payLeaseUrl = map != null ? (String) map.get("sso_url") : null;
                                    if (e == null && payLeaseUrl != null && payLeaseUrl.length() > 0) {
                                        Log.d("Paylease", payLeaseUrl);
                                    } else {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            //hide payRent
                            menuHeaderBinding.payRentRelativeLayoutID.setVisibility(View.GONE);
                        }
                    } else {
                        // hide payRent
                        menuHeaderBinding.payRentRelativeLayoutID.setVisibility(View.GONE);
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            menuHeaderBinding.payRentRelativeLayoutID.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(NewMenuActivity.this, NewPayLeaseActivity.class);
                    intent.putExtra("payLeaseUrl", payLeaseUrl);
                    intent.putExtra("type", "Pay Rent");
                    if (payLeaseUrl != null && payLeaseUrl.length() > 0) {
                        startActivity(intent);
                    }
                }
            });
        } catch (NullPointerException e) {
            Log.e("nullPE", "" + e.getMessage());
        }


    }

    /**
     * Animates the tap-catching overlay away; a NullPointerException is logged.
     */
    private void hideScreenLayout() {
        try {
            NewCQAnimation.hideAnimationInAction(binding.screenLayout);
        } catch (NullPointerException e) {
            Log.e("screenErr", "" + e.getMessage());
        }
    }

    /**
     * Shows the overlay and binds its tap handler, so a tap outside the options card closes it.
     */
    private void showScreenLayout() {
        try {
            NewCQAnimation.showAnimationInAction(binding.screenLayout);
            //hide the overlay when it is tapped
            screenLayoutOnTouchHandler();
        } catch (NullPointerException e) {
            Log.e("screenErr", "" + e.getMessage());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void screenLayoutOnTouchHandler() {
        // The overlay listener is bound only while the overlay is visible; a tap then closes the
        // options card and the overlay.
        if (binding.screenLayout.getVisibility() == View.VISIBLE) {
            binding.screenLayout.setOnClickListener(view -> {
                //hide animation
                NewCQAnimation.hideAnimationInAction(binding.cardviewForOptions);
                //disabling the overlay
                hideScreenLayout();
            });
        }
    }

    //show the go-up button while scrolling the RecyclerView
    private void handleScrollUpFAB() {
        // Scrolling down (dy above 0) shows the go-up button and scrolling up hides it; tapping it
        // jumps to the first item and expands the app bar. Each call adds another scroll listener.
        binding.newMenuRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //show up fab button when scrolling
                //else the fab button is hidden
                if (dy > 0 && binding.newMenuGoUpFAB.getVisibility() != View.VISIBLE) {
                    //Show the FAB
                    binding.newMenuGoUpFAB.show();
                } else if (dy < 0 && binding.newMenuGoUpFAB.getVisibility() == View.VISIBLE) {
                    binding.newMenuGoUpFAB.hide();
                }
            }
        });
        // scroll back to the top
        binding.newMenuGoUpFAB.setOnClickListener(view -> {
            //Setup for the goUpFabAction
            binding.newMenuRecyclerview.scrollToPosition(0);
            binding.newMenuGoUpFAB.hide();

            //Set AppBarLayout expanded on InitialState
            binding.menuAppBarLayout.setExpanded(true);

        });

    }

    private void navigateToChatActivity(String apartmentId, String currentUserId) {
        // Looks up the latest direct message between the apartment and the user and opens
        // ChatActivity for the active apartment whether or not the lookup succeeds; the latest
        // item date is added only when a message was found.
        DirectMessageHelper.Companion.getDirectMessageQuery(apartmentId, currentUserId).getFirstInBackground((object, e) -> {
            Intent intent = new Intent(getApplicationContext(), ChatActivity.class);
            intent.putExtra("sdm_fullname", ParseHelper.getActiveApartment().name);
            intent.putExtra("sdm_apartmentID", ParseHelper.getActiveApartment().objectID);
            intent.putExtra("sdm_recipientID", ParseUser.getCurrentUser().getObjectId());
            // Without an apartment image the picture extra is the noProfilePicture marker.
            if (ParseHelper.getActiveApartment().image != null) {
                intent.putExtra("sdm_profilePicture", ParseHelper.getActiveApartment().image.getUrl());
            } else {
                intent.putExtra("sdm_profilePicture", "noProfilePicture");
            }

            if (e == null) {
                if (object != null) {
                    Date latestItemDate = object.getCreatedAt();
                    intent.putExtra("sdm_latestItemDate", latestItemDate.toString());
                }
                startActivity(intent);
            } else {
                startActivity(intent);
            }

        });
    }
}
