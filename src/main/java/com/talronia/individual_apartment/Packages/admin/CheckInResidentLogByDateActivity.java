/*
 * Shows a resident's checked-in packages at one apartment complex, grouped by check-in day.
 * onCreate picks the complex ID, shows a blocking loading dialog and subscribes to
 * getObservableData, which pages through the Parse "Package" class on an IO thread via
 * getCheckedInLogData. Back on the main thread, the logs are grouped into a map keyed by day and
 * handed to the adapter, and the dialog closes on success or failure. The resident's ID and name
 * come from intent extras, and compositeDisposable holds the subscription until onDestroy.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talronia.R;
import com.talronia.adapters.FragmentCheckInOutResidentByDateLogAdapter;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.PackageLog;
import com.talronia.parse.ParseHelper;
import com.darkjaguar.dj_decor.header.DJDecorRecyclerView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CheckInResidentLogByDateActivity extends AppCompatActivity {

    private DJDecorRecyclerView recyclerView;
    private String apartmentID;
    private TextView residentNameTextView;
    private Disposable disposable;
    private CompositeDisposable compositeDisposable;
    private AlertDialog inProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_resident_log_by_date);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);

        compositeDisposable = new CompositeDisposable();

        // For these three roles the complex comes from the launching intent; any other role uses
        // ParseHelper.getSelectedApartmentID().
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = getIntent().getStringExtra("aptIDCheckInResidentNameLogIntent");
        } else {
            apartmentID = ParseHelper.getSelectedApartmentID();
        }

        residentNameTextView = findViewById(R.id.residentNameInCheckInLogToolbarID);


        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(CheckInResidentLogByDateActivity.this, R.style.AlertDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(CheckInResidentLogByDateActivity.this);
        View dialogView = inflater.inflate(R.layout.loading_alert, null);
        dialogbuilder.setView(dialogView);
        inProgressDialog = dialogbuilder.create();
        // Cannot be cancelled; the result or the error consumer below dismisses it.
        inProgressDialog.show();
        inProgressDialog.setCancelable(false);


        recyclerView = findViewById(R.id.recyclerview_log_checkin_by_date_ID);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.getRecyclerView().setLayoutManager(layoutManager);

        // Inside the anonymous Consumer, this refers to the Consumer, so the activity is captured
        // here for the adapter.
        final CheckInResidentLogByDateActivity activity = this;
        // subscribeOn runs the blocking Parse queries on an IO thread, and observeOn brings the
        // result back to the main thread, where views and the dialog may be touched. The list is
        // handled in doOnNext, so subscribe's onNext is empty and only its error handler does
        // work.
        disposable = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<PackageLog>>() {
                    @Override
                    public void accept(List<PackageLog> checkedinLogsByDay) throws Exception {

                        // group the logs by their checked-in day
                        Map<String, List<PackageLog>> logHash = new HashMap<>();
                        for (PackageLog packageLog : checkedinLogsByDay) {
                            // Keys are the Date.toString() of the day-truncated check-in date, so
                            // packages checked in on the same local day share a key; the HashMap
                            // keeps no key order.
                            if (!logHash.containsKey(packageLog.getCheckedDate().toString())) {
                                logHash.put(packageLog.getCheckedDate().toString(), new ArrayList<PackageLog>());
                            }
                            logHash.get(packageLog.getCheckedDate().toString()).add(packageLog);

                        }

                        FragmentCheckInOutResidentByDateLogAdapter adapter =
                                new FragmentCheckInOutResidentByDateLogAdapter(activity, logHash);
                        recyclerView.getRecyclerView().setAdapter(adapter);
                        recyclerView.setHideFloatingView(false);
                        adapter.notifyDataSetChanged();

                        // Dismissed only after the adapter is set, so the dialog covers the list
                        // until it has data.
                        inProgressDialog.dismiss();


                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logs; the error consumer below ends the dialog, and no adapter is set.
                        Log.d("CORLDA1", "failed at " + throwable.getMessage());

                    }
                })
                .subscribe(checkedinLogsByDay -> { }, throwable -> {
                    inProgressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "The package log could not be loaded. Please try again.", Toast.LENGTH_SHORT).show();
                });

        // Held so onDestroy can cancel the subscription and stop a late result from touching a
        // destroyed activity.
        compositeDisposable.add(disposable);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume, so the header is set again each time the screen returns.
        // Locale.ENGLISH keeps upper-casing independent of the device language, and without the
        // extra the header is left unchanged.
        String residentName = getIntent().getStringExtra("checkInLogUserName");
        if (residentName != null) {
            residentNameTextView.setText(residentName.toUpperCase(Locale.ENGLISH) + "\nPackage Checked-Ins");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    /**
     * Loads every matching Package row in pages of 100, then maps each to a PackageLog holding the
     * object ID, package type and check-in day. The calls block, and a Parse failure is rethrown
     * unchecked, which the Observable delivers as an error.
     */
    private List<PackageLog> getCheckedInLogData(String selectedApartmentID) {
        List<PackageLog> logList = new ArrayList<>();
        List<ParseObject> packageListParse = new ArrayList<>();

        ParseQuery<ParseObject> logQuery = new ParseQuery<ParseObject>("Package");

        // A ParseUser with only an object ID acts as a pointer, so the recipient constraint
        // matches rows pointing at that user without fetching the user.
        ParseUser userPointer = new ParseUser();
        userPointer.setObjectId(getIntent().getStringExtra("checkInLogUserID"));

        // Not-equal also matches rows with no hidePackage value, so only rows explicitly set to
        // true are left out.
        logQuery.whereNotEqualTo("hidePackage", true);
        logQuery.whereEqualTo("isCheckedIn", true);
        logQuery.addDescendingOrder("checkedInDate");
        logQuery.whereEqualTo("aptComplexID", selectedApartmentID);
        logQuery.whereEqualTo("recipient", userPointer);
        int skipCount = 0;
        int limitCount = 100;
        logQuery.setLimit(limitCount);

        try {
            List<ParseObject> parseObjectList = logQuery.find();
            packageListParse.addAll(parseObjectList);
            // keep paging while the last page came back full
            while (parseObjectList.size() >= limitCount) {
                // Worked example: with 250 matches, the pages return 100, 100 and 50, and the loop
                // stops after the 50. With exactly 200, a third query returns 0 rows before the
                // loop stops.
                skipCount += limitCount;
                // A fresh query repeats the same constraints with the next skip.
                logQuery = new ParseQuery<ParseObject>("Package");
                logQuery.whereNotEqualTo("hidePackage", true);
                logQuery.whereEqualTo("isCheckedIn", true);
                logQuery.addDescendingOrder("checkedInDate");
                logQuery.whereEqualTo("aptComplexID", selectedApartmentID);
                logQuery.whereEqualTo("recipient", userPointer);
                logQuery.setSkip(skipCount);
                logQuery.setLimit(limitCount);
                parseObjectList = logQuery.find();
                packageListParse.addAll(parseObjectList);
            }


            for (ParseObject parseObject : packageListParse) {
                Date d = parseObject.getDate("checkedInDate");
                String packageObjectId = parseObject.getObjectId();
                String packageType = parseObject.getString("packageType");

                PackageLog packageLog = new PackageLog();
                // Date.toString() lists weekday, month, day, time, zone and year separated by
                // spaces, so tokens 0, 1, 2 and 5 drop the time and zone. Parsing that string
                // yields midnight of the same day in the default time zone.
                String[] split = d.toString().split(" ");
                String dateInString = split[0] + " " + split[1] + " " + split[2] + " " + split[5];
                // The English locale matches Date.toString(), whose day and month names are always
                // English.
                SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd yyyy", Locale.ENGLISH);
                try {
                    Date dateToParse = formatter.parse(dateInString);
                    packageLog.setCheckedDate(dateToParse);
                } catch (ParseException e) {
                    // A parse failure is only printed; the log is still added, but without a
                    // checked date.
                    e.printStackTrace();
                }


                packageLog.setPackageID(packageObjectId);
                packageLog.setPackageTypeName(packageType);

                logList.add(packageLog);
            }


        } catch (com.parse.ParseException e) {
            throw new RuntimeException(e);
        }


        return logList;
    }

    public Observable<List<PackageLog>> getObservableData() {
        // defer postpones the blocking getCheckedInLogData call until subscription, so it runs on
        // the subscribeOn IO thread. A plain just(...) would run it at once on the calling main
        // thread. Each subscription queries afresh.
        return Observable.defer(() -> Observable.just(getCheckedInLogData(apartmentID)));

    }
}
