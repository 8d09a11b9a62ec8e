/*
 * Shows packages whose recipients have not been notified, grouped into one row per recipient and
 * unit, and lets staff mark them notified. onCreate shows a loading dialog and calls
 * refreshNotificationQueue, which runs loadNotifPackageQueueList on an io thread through
 * getObservableData and hands the rows to a new adapter on the main thread. A local
 * "custom-message" broadcast carries a checked count, and the receiver uses it to swap the
 * send-all and send-selected buttons. The click listener classes in this package drive a send
 * through sendOutNotification, reading the package-private buttons, dialog, flags and network
 * snapshot held here, and then reload through refreshNotificationQueue.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.NotificationPackageQueueAdapter;
import com.talronia.databinding.ActivityNotificationQueueBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NotificationPackageQueue;
import com.talronia.parse.ParseHelper;
import com.google.android.material.snackbar.Snackbar;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class NotificationQueueActivity extends AppCompatActivity implements NotificationPackageQueueAdapter.NotificationPackageQueueInterface {
    private CoordinatorLayout coordinatorLayout;
    private TextView textView;

    /**
     * Replaced by getAllItems on every load, and SendAllClickListener calls selectAllNotification
     * on it, so it stays null until the first load has reached the main thread.
     */
    NotificationPackageQueueAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    /**
     * Package-private so the click listeners can show it; it is closed by
     * refreshNotificationQueue's callbacks or by the listeners' error and no-network branches.
     */
    AlertDialog inProgressDialog;
    private AlertDialog.Builder inProgressBuilder;

    private ConnectivityManager conMan;
    /**
     * Snapshot taken once in onCreate, and null when there is no active network. The listeners
     * read only this value, so a network change after launch is not seen until the activity is
     * created again.
     */
    NetworkInfo networkInfo;

    /**
     * mSendAllNotification sends every row and sendNotificationButton the checked ones; each
     * handler here that shows one of them hides the other.
     */
    Button mSendAllNotification, sendNotificationButton;
    /**
     * Set true by SendAllClickListener and false by SendButtonClickListener. While it is true, the
     * receiver keeps send-all shown even when the checked count is above zero.
     */
    boolean isSendAllNotificationTapped = false;
    /**
     * Set by sendOutNotification after its loop on the single scheduler's thread; the listeners'
     * reload refreshes the screen only when it is true.
     */
    boolean isSendingNotificationDone = false;

    /**
     * Holds every load subscription so onDestroy can dispose them together; disposable keeps only
     * the most recent one.
     */
    CompositeDisposable compositeDisposable;
    Disposable disposable;

    /**
     * Rows that sendOutNotification marks. It is filled only through
     * getAllNotificationPackageQueueList and is read on the single scheduler's thread while a send
     * runs.
     */
    private final List<NotificationPackageQueue> mNotifPackageQueueList = new ArrayList<>();
    private AlertDialog successDialog;
    private AlertDialog.Builder successBuilder;

    /**
     * Snackbar text shown by showSnackBar when the mobile connection is not LTE.
     */
    private String mResponse = "Please connect to either WiFi or 4G or LTE network.";

    /**
     * Set during each load on the io thread, then passed to the adapter and back to
     * PackageMenuActivity.
     */
    private String apartment_id;

    private ActivityNotificationQueueBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding supplies getParseHelper, which loadNotifPackageQueueList uses to choose the
        // apartment by role.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_queue);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color); // Status bar background color
        compositeDisposable = new CompositeDisposable();
        // Registered before the first load so count broadcasts can reach the buttons; onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("custom-message"));

        coordinatorLayout = findViewById(R.id.relativeNotificationLayoutID);
        textView = findViewById(R.id.notification_textID);
        mSendAllNotification = findViewById(R.id.cv_notificationQueue1ID);
        sendNotificationButton = findViewById(R.id.cv_notificationQueue);

        recyclerView = findViewById(R.id.notification_queue_recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setNestedScrollingEnabled(false);

        inProgressBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View inProgressView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.loading_alert, null);
        inProgressBuilder.setView(inProgressView);

        // The dialog is non-cancelable, so it stays over the screen until the first load's result
        // or error closes it.
        inProgressDialog = inProgressBuilder.create();
        inProgressDialog.show();
        inProgressDialog.setCancelable(false);

        successBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        View successView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.package_sent_notification_successfully_alert, null);
        successBuilder.setView(successView);
        successDialog = successBuilder.create();

        // getActiveNetworkInfo returns null with no active network, and every listener branch
        // checks for that null.
        conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = conMan.getActiveNetworkInfo();
        
        // Starts the first load; the rows and button states appear only when it completes.
        refreshNotificationQueue();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // New listener instances are set on each resume, and each holds this activity so it can
        // read the shared fields.
        sendNotificationButton.setOnClickListener(new SendButtonClickListener(this));

        mSendAllNotification.setOnClickListener(new SendAllClickListener(this));
    }

    /**
     * Marks each queued package as isRecipientNotified and saves it, on the single scheduler's
     * thread, so that a reload subscribed there afterwards runs once the marking is done. A
     * ParseException on one entry is logged and the loop goes on with the next.
     * isSendingNotificationDone is set only after every entry has been tried.
     */
    final void sendOutNotification(){
        Schedulers.single().scheduleDirect(() -> {
            ParseQuery<ParseObject> parcelQuery = ParseQuery.getQuery("Package");
            // The hidden and orphaned filters match those in loadNotifPackageQueueList, so only
            // packages that could have been listed get marked.
            parcelQuery.whereNotEqualTo("orphanedPackage", true);
            parcelQuery.whereNotEqualTo("hidePackage", true);
            for(int i=0; i< mNotifPackageQueueList.size(); i++){
                // whereContainedIn on the same key replaces the previous objectId constraint. The
                // query therefore runs once per queued row and matches that row's packages.
                parcelQuery.whereContainedIn("objectId", mNotifPackageQueueList.get(i).getPackageIDs());
                try {
                    List<ParseObject> parcelList = parcelQuery.find();
                    try{
                        // put changes each match only in memory; saveAll below writes all of this
                        // row's packages in a single call.
                        for(ParseObject parcel : parcelList){
                            parcel.put("isRecipientNotified", true);
                        }
                    } catch (NullPointerException npe){
                        Log.d("npeNQA", npe.getMessage());
                    }
                    ParseObject.saveAll(parcelList);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            isSendingNotificationDone = true;
        });
    }

    @Override
    public void onBackPressed() {
        // Only the receiver enables this button, and only for a checked count above zero, so
        // leaving with rows checked asks for confirmation first; otherwise the activity leaves at
        // once.
        if(sendNotificationButton.isEnabled()){
            AlertDialog.Builder builder = new AlertDialog.Builder(NotificationQueueActivity.this, R.style.AlertDialogTheme);
            View view = LayoutInflater.from(NotificationQueueActivity.this).inflate(R.layout.package_send_notification_cancellation_alert, null);

            TextView yesTV = view.findViewById(R.id.yesOnBackPressedID);
            TextView noTV = view.findViewById(R.id.noOnBackPressedID);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.show();
            // Non-cancelable, so only the yes and no texts close this dialog.
            dialog.setCancelable(false);
            yesTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    adapter = new NotificationPackageQueueAdapter();
                    adapter.setNumOfCheckBoxSelectedToZero();
                    goBackToPackageMenuActivity();
                }
            });
            noTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            goBackToPackageMenuActivity();
        }
    }

    @Override
    public List<NotificationPackageQueue> getAllNotificationPackageQueueList(List<NotificationPackageQueue> packages) {
        if (mNotifPackageQueueList.size() > 0) {
            mNotifPackageQueueList.clear();
        }
        mNotifPackageQueueList.addAll(packages);
        return mNotifPackageQueueList;
    }

    /**
     * Runs on an io thread through getObservableData. It queries packages that are not hidden, not
     * orphaned and whose recipient is not yet notified, newest first, for the apartment chosen by
     * role. If the query fails, the subscriber gets the error.
     */
    private List<NotificationPackageQueue> loadNotifPackageQueueList() {
        // notifPackageQueue holds the grouped rows to return; packageDetailsList holds one entry
        // per package, in query order.
        List<NotificationPackageQueue> notifPackageQueue = new ArrayList<>();

        List<NotificationPackageQueue> packageDetailsList = new ArrayList<>();

        ParseQuery<ParseObject> parcelQuery = ParseQuery.getQuery("Package");
        parcelQuery.whereNotEqualTo("hidePackage", true);
        parcelQuery.whereNotEqualTo("orphanedPackage", true);
        parcelQuery.whereEqualTo("isRecipientNotified", false);
        parcelQuery.addDescendingOrder("createdAt");

        // Admin and regional staff roles take the apartment from the launching intent's extra, and
        // any other role uses ParseHelper's selected apartment. goBackToPackageMenuActivity puts
        // the same extra back.
        if( binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            apartment_id = getIntent().getStringExtra("aptIDPackageNotificationIntent");
        } else if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")){
            apartment_id = getIntent().getStringExtra("aptIDPackageNotificationIntent");
        } else {
            apartment_id = ParseHelper.getSelectedApartmentID();
        }

        parcelQuery.whereEqualTo("aptComplexID", apartment_id);

        // include asks Parse to return each recipient with its package, so fetchIfNeeded below
        // usually finds the data already present.
        parcelQuery.include("recipient");
        try{
            List<ParseObject> parcelList = parcelQuery.find();
            for(ParseObject parcel: parcelList){
                NotificationPackageQueue packageDetails = new NotificationPackageQueue();
                // setAptName receives the package's aptComplexID, while setAptComplexID below
                // takes the recipient's.
                packageDetails.setAptName((String) parcel.get("aptComplexID"));
                packageDetails.setPackageID(parcel.getObjectId());
                packageDetails.setBuildingUnit((String) parcel.get("buildingUnit"));
                ParseObject recipient = parcel.getParseObject("recipient");
                try{
                    packageDetails.setFullName(recipient.fetchIfNeeded().getString("fullName"));
                    packageDetails.setUserName(recipient.fetchIfNeeded().getString("username"));
                    packageDetails.setUserID(recipient.getObjectId());
                    packageDetails.setAptComplexID(recipient.getString("aptComplexID"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                packageDetailsList.add(packageDetails);
            }
        } catch (ParseException e) {
            // Wrapped as unchecked so it leaves the defer supplier in getObservableData and
            // reaches the subscriber's error handler.
            throw new RuntimeException(e);
        }
        
        // Keep one entry per recipient, name and unit
        List<String> checkCursor = new ArrayList<>();
        // Entries with the same userID, fullName and buildingUnit collapse into one. For example,
        // three packages for one user in unit 4B give one row, while the same user in 4B and 5C
        // gives two. Query order is kept, so the first occurrence wins. userID, fullName and
        // buildingUnit are copied over, and each row keeps the ids of all its packages.
        for(int i=0; i<packageDetailsList.size(); i++){
            String id = packageDetailsList.get(i).getUserID()  + "," +
                    packageDetailsList.get(i).getFullName() + "," +
                    packageDetailsList.get(i).getBuildingUnit();
            if(!checkCursor.contains(id)){
                checkCursor.add(id);
                NotificationPackageQueue packageQueue = new NotificationPackageQueue();
                packageQueue.setUserID(packageDetailsList.get(i).getUserID());
                packageQueue.setFullName(packageDetailsList.get(i).getFullName());
                packageQueue.setBuildingUnit(packageDetailsList.get(i).getBuildingUnit());
                notifPackageQueue.add(packageQueue);
            }
            // checkCursor and notifPackageQueue grow together, so a key's index in checkCursor is
            // its row's index. Each package id is appended to its row, the first one included.
            notifPackageQueue.get(checkCursor.indexOf(id)).addPackageID(packageDetailsList.get(i).getPackageID());
        }
        return notifPackageQueue;
    }

    /**
     * defer calls loadNotifPackageQueueList only on subscription, so the blocking query runs on
     * whichever subscribeOn scheduler the caller picks. Observable.just alone would run it at once
     * on the calling thread. Each subscription runs a fresh query and emits one list.
     */
    public Observable<List<NotificationPackageQueue>> getObservableData(){
        return Observable.defer(() -> Observable.just(loadNotifPackageQueueList()));
    }

    /**
     * On the main thread it rebuilds the adapter and dismisses the loading dialog. With rows, only
     * the send-all button is offered. With none, the empty text shows and the activity finishes
     * after 1.5 s. When loading fails, the dialog goes and send-all is disabled.
     */
    public void refreshNotificationQueue(){
        // Each call overwrites disposable, but the earlier subscription stays in
        // compositeDisposable until onDestroy.
        disposable = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(dataPackage -> {
                    getAllItems(NotificationQueueActivity.this, dataPackage, apartment_id);
                    inProgressDialog.dismiss();

                    // The send-selected button stays hidden here and appears only when the
                    // receiver gets a checked count above zero.
                    if(dataPackage.size() > 0) {
                        mSendAllNotification.setEnabled(true);
                        mSendAllNotification.setVisibility(View.VISIBLE);
                        mSendAllNotification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red_light));
                        mSendAllNotification.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
                        textView.setVisibility(View.GONE);
                        sendNotificationButton.setEnabled(false);
                        sendNotificationButton.setVisibility(View.GONE);
                        sendNotificationButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
                        sendNotificationButton.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
                    } else {
                        mSendAllNotification.setEnabled(false);
                        mSendAllNotification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
                        mSendAllNotification.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
                        textView.setVisibility(View.VISIBLE);
                        sendNotificationButton.setEnabled(false);
                        sendNotificationButton.setVisibility(View.GONE);
                        sendNotificationButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));
                        sendNotificationButton.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

                        // FinishActivityTask runs on the Timer's background thread after 1500 ms.
                        new Timer().schedule(new FinishActivityTask(NotificationQueueActivity.this), 1500L);
                    }
                })
                .doOnError(throwable -> {
                    Log.d("NQA", "Failed!");
                    throwable.printStackTrace();
                })
                .subscribe(dataPackage -> { }, throwable -> {
                    inProgressDialog.dismiss();
                    mSendAllNotification.setEnabled(false);
                    Toast.makeText(getApplicationContext(), "The packages could not be loaded. Please try again.", Toast.LENGTH_SHORT).show();
                });
                compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        // Disposing stops delivery from loads still in flight. Work that sendOutNotification hands
        // to Schedulers.single() is not tracked here and still runs.
        if(!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    private void goBackToPackageMenuActivity(){
        Intent intent = new Intent(NotificationQueueActivity.this, PackageMenuActivity.class);
        // Passes apartment_id back under the same extra key that the admin and staff roles read in
        // loadNotifPackageQueueList.
        intent.putExtra("aptIDPackageNotificationIntent", apartment_id);
        // set the clear top and clear task flags
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void getAllItems(Context context, List<NotificationPackageQueue> notificationPackageQueue, String apartmentID) {
        // Each load builds a new adapter over that load's rows, and the layout manager made in
        // onCreate is reused.
        adapter = new NotificationPackageQueueAdapter(context, notificationPackageQueue, apartmentID);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the checked count from the string extra "numOfCheckedItem" and swaps the two buttons;
     * a broadcast without that extra is ignored.
     */
    public final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String bundleText = intent.getExtras().getString("numOfCheckedItem");
            if(bundleText != null) {
                if (Integer.parseInt(bundleText) > 0) {
                    // Once send-all has been tapped, a count above zero keeps send-all in place
                    // instead of switching to send-selected.
                    if(!isSendAllNotificationTapped){
                        sendNotificationButton.setEnabled(true);
                        sendNotificationButton.setVisibility(View.VISIBLE);
                        sendNotificationButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red_light));
                        sendNotificationButton.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

                        // Disable the mSendAllNotification
                        mSendAllNotification.setEnabled(false);
                        mSendAllNotification.setVisibility(View.GONE);
                    } else {
                        mSendAllNotification.setEnabled(true);
                        mSendAllNotification.setVisibility(View.VISIBLE);
                        sendNotificationButton.setEnabled(false);
                        sendNotificationButton.setVisibility(View.GONE);
                    }
                } else {
                    // A count of zero or below restores send-all.
                    disableSendNotificationButton();
                }
            }
        }
    };

    /**
     * Hides send-selected in divider colours and brings send-all back, enabled and red.
     */
    private void disableSendNotificationButton(){
        sendNotificationButton.setEnabled(false);
        sendNotificationButton.setVisibility(View.GONE);
        sendNotificationButton.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.divider));
        sendNotificationButton.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.darker_gray));

        // Enable the mSendAllNotification
        mSendAllNotification.setEnabled(true);
        mSendAllNotification.setVisibility(View.VISIBLE);
        mSendAllNotification.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red_light));
        mSendAllNotification.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
    }

    /**
     * Called by the click listeners when the mobile connection is not LTE; it shows mResponse in
     * teal text on white.
     */
    final void showSnackBar(){
        Snackbar snackbar;
        snackbar = Snackbar.make(coordinatorLayout, mResponse, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(NotificationQueueActivity.this, android.R.color.white));
        TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarText.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.teal_color));
        snackbar.show();
    }
}
