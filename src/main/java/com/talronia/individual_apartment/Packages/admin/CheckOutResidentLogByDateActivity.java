/*
 * Shows a resident's picked-up packages at one apartment complex, grouped by check-out day.
 * onCreate chooses the complex ID, opens a non-cancellable loading dialog and subscribes to
 * getObservableData. Its deferred call to getCheckedOutLogData pages through Parse "Package" rows
 * on an IO thread. On the main thread the results are bucketed into a map of day to logs for the
 * adapter, and the dialog closes on either outcome. The resident's ID and display name arrive as
 * intent extras, and compositeDisposable holds the subscription until onDestroy.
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

public class CheckOutResidentLogByDateActivity extends AppCompatActivity {

    private TextView residentNameTextView;
    private DJDecorRecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private String apartmentID;
    private AlertDialog inProgressDialog;
    private Disposable disposable;
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out_resident_log_by_date);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.teal_color);

        compositeDisposable = new CompositeDisposable();

        // These admin and regional roles take the complex ID from the intent extra; every other
        // role falls back to ParseHelper.getSelectedApartmentID().
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = getIntent().getStringExtra("aptIDCheckOutResidentNameLogIntent");
        } else {
            apartmentID = ParseHelper.getSelectedApartmentID();
        }

        residentNameTextView = findViewById(R.id.residentNameInCheckOutLogToolbarID);

        mRecyclerView = findViewById(R.id.recyclerview_log_checkout_by_date_ID);

        // The layout manager is attached before any adapter exists; the list stays empty until the
        // query finishes.
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(CheckOutResidentLogByDateActivity.this, R.style.AlertDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(CheckOutResidentLogByDateActivity.this);
        View dialogView = inflater.inflate(R.layout.loading_alert, null);
        dialogbuilder.setView(dialogView);
        inProgressDialog = dialogbuilder.create();
        inProgressDialog.show();
        // Cannot be cancelled; the result or the error consumer below dismisses it.
        inProgressDialog.setCancelable(false);

        // The Parse paging runs on an IO thread and the list is handled on the main thread. The
        // work happens in doOnNext, leaving subscribe's onNext empty.
        disposable = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<PackageLog>>() {
                    @Override
                    public void accept(List<PackageLog> checkedOutLogsByDay) throws Exception {

                        // group the logs by their checked-out day
                        Map<String, List<PackageLog>> logHash = new HashMap<>();
                        for (PackageLog packageLog : checkedOutLogsByDay) {
                            // The grouping key is the string form of the midnight-truncated
                            // check-out date, so same-day pickups fall into one list; the HashMap
                            // holds the days in no particular order.
                            if (!logHash.containsKey(packageLog.getCheckedDate().toString())) {
                                logHash.put(packageLog.getCheckedDate().toString(), new ArrayList<PackageLog>());
                            }
                            logHash.get(packageLog.getCheckedDate().toString()).add(packageLog);

                        }

                        FragmentCheckInOutResidentByDateLogAdapter adapter =
                                new FragmentCheckInOutResidentByDateLogAdapter(CheckOutResidentLogByDateActivity.this, logHash);
                        mRecyclerView.getRecyclerView().setAdapter(adapter);
                        mRecyclerView.setHideFloatingView(false);
                        adapter.notifyDataSetChanged();
                        // Closed only once the adapter is attached, so the loading view covers the
                        // empty list until then.
                        inProgressDialog.dismiss();


                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Logs; the error consumer below ends the dialog, and no adapter is set.
                        throwable.printStackTrace();
                        Log.d("CORLDA", "failed at " + throwable.getMessage());

                    }
                })
                .subscribe(checkedOutLogsByDay -> { }, throwable -> {
                    // Runs for any failure, including the Parse exception wrapped in
                    // getCheckedOutLogData, so it does not reach RxJava's global error handler.
                    inProgressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "The package log could not be loaded. Please try again.", Toast.LENGTH_SHORT).show();
                });

        // Lets onDestroy dispose the subscription, so a late result cannot touch the views of a
        // destroyed activity.
        compositeDisposable.add(disposable);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume. English-locale upper-casing keeps the header the same in any
        // device language, and with no name extra the toolbar text is left as is.
        String residentName = getIntent().getStringExtra("checkOutLogUserName");
        if (residentName != null) {
            residentNameTextView.setText(residentName.toUpperCase(Locale.ENGLISH) + "\nPackage Checked-Outs");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the composite also disposes the query subscription, so a result arriving after
        // destruction is dropped.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    /**
     * Collects every picked-up Package row for this resident and complex, oldest check-out first,
     * in pages of 100. Each row then becomes a PackageLog with its object ID, package type and
     * check-out day. The calls block, and Parse errors are rethrown unchecked for the Observable
     * to report.
     */
    private List<PackageLog> getCheckedOutLogData(String selectedApartmentID) {
        List<PackageLog> logList = new ArrayList<>();
        List<ParseObject> packageListParse = new ArrayList<>();


        ParseQuery<ParseObject> logCheckedOutQuery = new ParseQuery<ParseObject>("Package");
        // A ParseUser holding only an object ID works as a pointer, letting the recipient
        // constraint match rows that point at that user.
        ParseUser userPointer = new ParseUser();
        userPointer.setObjectId(getIntent().getStringExtra("checkOutLogUserID"));

        // A not-equal test also keeps rows that have no hidePackage value; only rows set to true
        // are left out.
        logCheckedOutQuery.whereNotEqualTo("hidePackage", true);
        logCheckedOutQuery.whereEqualTo("pickedUp", true);
        logCheckedOutQuery.addAscendingOrder("checkedOutDate");
        logCheckedOutQuery.whereEqualTo("aptComplexID", selectedApartmentID);
        logCheckedOutQuery.whereEqualTo("recipient", userPointer);

        int skipCount = 0;
        int limitCount = 100;
        logCheckedOutQuery.setLimit(limitCount);

        try {
            List<ParseObject> parseObjectList = logCheckedOutQuery.find();
            packageListParse.addAll(parseObjectList);
            // keep paging while the last page came back full
            while (parseObjectList.size() >= limitCount) {
                // Example: 230 matches come back as 100, 100 and 30, and the short last page ends
                // the loop. If the total is a multiple of 100, one extra query returns 0 rows.
                skipCount += limitCount;
                // A fresh query repeats the same constraints with the next skip.
                logCheckedOutQuery = new ParseQuery<ParseObject>("Package");
                logCheckedOutQuery.whereNotEqualTo("hidePackage", true);
                logCheckedOutQuery.whereEqualTo("pickedUp", true);
                logCheckedOutQuery.addAscendingOrder("checkedOutDate");
                logCheckedOutQuery.whereEqualTo("aptComplexID", selectedApartmentID);
                logCheckedOutQuery.whereEqualTo("recipient", userPointer);
                logCheckedOutQuery.setSkip(skipCount);
                logCheckedOutQuery.setLimit(limitCount);
                parseObjectList = logCheckedOutQuery.find();
                packageListParse.addAll(parseObjectList);

            }


            for (ParseObject parseObject : packageListParse) {
                Date d = parseObject.getDate("checkedOutDate");
                String packageObjectId = parseObject.getObjectId();
                String packageType = parseObject.getString("packageType");
                PackageLog packageLog = new PackageLog();
                // Date.toString() reads weekday, month, day, time, zone and year, so keeping
                // tokens 0, 1, 2 and 5 drops the time and zone. Parsing the result gives midnight
                // of that day in the default zone.
                String[] split = d.toString().split(" ");
                String dateInString = split[0] + " " + split[1] + " " + split[2] + " " + split[5];
                // The English locale matches Date.toString(), whose names are always English.
                SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd yyyy", Locale.ENGLISH);
                try {
                    Date dateToParse = formatter.parse(dateInString);
                    packageLog.setCheckedDate(dateToParse);
                } catch (ParseException e) {
                    // On failure the stack trace is printed, and the log still goes in with no
                    // check-out date set.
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
        // Deferring keeps getCheckedOutLogData from running while the Observable is built on the
        // main thread. It runs at subscription time on the IO scheduler, and again for each new
        // subscriber.
        return Observable.defer(() -> Observable.just(getCheckedOutLogData(apartmentID)));

    }
}
