/*
 * Loads one resident's checked-in, non-hidden packages in one apartment complex and shows them
 * grouped by calendar day of check-in. onCreateView prepares the list, shows a non-cancellable
 * loading dialog, and picks the complex ID. onViewCreated subscribes to getObservableData, which
 * runs getCheckedInLogData on an I/O thread. The resident's ID and building unit come from the
 * fragment arguments. The packages are then grouped by day on the main thread and handed to the
 * adapter, and onDestroy disposes the subscription.
 */
package com.talronia.individual_apartment.Packages.admin.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talronia.R;
import com.talronia.adapters.FragmentCheckInOutResidentByDateLogAdapter;
import com.talronia.models.PackageLog;
import com.talronia.parse.ParseHelper;
import com.darkjaguar.dj_decor.header.DJDecorRecyclerView;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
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
import java.util.concurrent.Callable;

public class SearchCheckInLogFragment extends Fragment {

    /**
     * The layout manager and adapter are set on the RecyclerView this view wraps, not on the view
     * itself.
     */
    private DJDecorRecyclerView recyclerView;

    private Disposable disposable;

    private CompositeDisposable compositeDisposable;

    private AlertDialog inProgressDialog;

    private String apartmentID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_search_check_in_log, container, false);
        recyclerView = view.findViewById(R.id.fragment_recyclerview_log_checkin_by_date_ID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        LayoutInflater activityInflater = LayoutInflater.from(getActivity());
        final View customAlertLayout = activityInflater.inflate(R.layout.loading_alert, null);
        alertBuilder.setView(customAlertLayout);
        inProgressDialog = alertBuilder.create();
        // The dialog is shown before the query starts and cannot be cancelled; the result or the
        // error closes it.
        inProgressDialog.show();
        inProgressDialog.setCancelable(false);

        if(ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            // For these three roles, compared ignoring case, the complex ID comes from the
            // arguments under this key. Other roles use the complex selected in ParseHelper.
            apartmentID = getArguments().getString("aptIDPackageLogDataAfterSearchIntent");
        } else{
            apartmentID = ParseHelper.getSelectedApartmentID();
        }
        compositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The query runs on an I/O thread and its one list is processed on the main thread.
        disposable = getObservableData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<List<PackageLog>>() {
            @Override
            public void accept(List<PackageLog> packageLogs) throws Exception {
                Log.d("donutData", packageLogs.size() + " size");

                // Groups packages by the text of their day-truncated date, so all packages checked
                // in on the same calendar day share one key. A HashMap keeps no key order.
                Map<String, List<PackageLog>> packageLogMap = new HashMap<>();

                for (PackageLog myPackage : packageLogs) {
                    if (!packageLogMap.containsKey(myPackage.getCheckedDate().toString())) {
                        packageLogMap.put(myPackage.getCheckedDate().toString(), new ArrayList<PackageLog>());
                    }

                    packageLogMap.get(myPackage.getCheckedDate().toString()).add(myPackage);
                }

                FragmentCheckInOutResidentByDateLogAdapter fragmentCheckInOutResidentByDateLogAdapter = new
                        FragmentCheckInOutResidentByDateLogAdapter(getActivity(), packageLogMap);
                recyclerView.getRecyclerView().setAdapter(fragmentCheckInOutResidentByDateLogAdapter);
                // Shows the wrapper's floating view once data is present.
                recyclerView.setHideFloatingView(false);
                fragmentCheckInOutResidentByDateLogAdapter.notifyDataSetChanged();

                inProgressDialog.dismiss();
            }
        }).subscribe(packageLogs -> { }, throwable -> {
            throwable.printStackTrace();
            inProgressDialog.dismiss();
            Toast.makeText(getActivity(), "The package log could not be loaded. Please try again.", Toast.LENGTH_SHORT).show();
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    /**
     * Blocking network work that must run off the main thread. Requires the arguments "userID" and
     * "userBuildingUnit".
     */
    private List<PackageLog> getCheckedInLogData(String apartmentComplexID){
        List<PackageLog> dataList = new ArrayList<>();
        List<ParseObject> tempList = new ArrayList<>();
        final ParseQuery<ParseObject> packageQuery = ParseQuery.getQuery("Package");
        // An unsaved ParseUser that carries only the object ID, so the recipient constraint can
        // compare by pointer.
        ParseUser parseUser = new ParseUser();
        String userID = getArguments().getString("userID");
        String buildingUnit = getArguments().getString("userBuildingUnit");
        parseUser.setObjectId(userID);
        // whereNotEqualTo also matches packages with no hidePackage value, not just false.
        packageQuery.whereNotEqualTo("hidePackage", true);
        packageQuery.whereEqualTo("isCheckedIn", true);
        packageQuery.addDescendingOrder("checkedInDate");
        packageQuery.whereEqualTo("aptComplexID", apartmentComplexID);
        packageQuery.whereEqualTo("recipient", parseUser);
        packageQuery.whereEqualTo("buildingUnit", buildingUnit);
        // Pages of 100 are fetched until a short page arrives. Example: 100 matches give a full
        // page followed by an empty one.
        int limit = 100;
        int skip = 0;
        packageQuery.setLimit(limit);
        try {
            List<ParseObject> nextBatch = packageQuery.find();
            tempList.addAll(nextBatch);
            while (nextBatch.size() >= limit) {
                skip += limit;
                final ParseQuery<ParseObject> nextPageQuery = ParseQuery.getQuery("Package");
                nextPageQuery.whereNotEqualTo("hidePackage", true);
                nextPageQuery.whereEqualTo("isCheckedIn", true);
                nextPageQuery.addDescendingOrder("checkedInDate");
                nextPageQuery.whereEqualTo("aptComplexID", apartmentComplexID);
                nextPageQuery.whereEqualTo("recipient", parseUser);
                nextPageQuery.whereEqualTo("buildingUnit", buildingUnit);
                nextPageQuery.setSkip(skip);
                nextPageQuery.setLimit(limit);
                nextBatch = nextPageQuery.find();
                tempList.addAll(nextBatch);
            }
            for (ParseObject parcel : tempList) {
                // A package without checkedInDate makes toString throw NullPointerException, which
                // fails the whole load and shows the error toast.
                Date checkInDate = parcel.getDate("checkedInDate");
                String objId = parcel.getObjectId();
                String packageTypeName = parcel.getString("packageType");

                PackageLog packageLog = new PackageLog();
                // Date.toString produces tokens in the order weekday, month, day, time, zone and
                // year. Keeping tokens 0, 1, 2 and 5 drops the time and zone. The result parses to
                // midnight in the default time zone, so times on one day collapse to the same
                // Date.
                String [] separateDated = checkInDate.toString().split(" ");
                String unparsedFormattedDateString = separateDated[0]+" "+separateDated[1]+" "+separateDated[2]+" "+separateDated[5];
                // Date.toString always uses English day and month names, which is why the pattern
                // is parsed with the English locale.
                SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd yyyy", Locale.ENGLISH);
                try {
                    Date checkedDate = formatter.parse(unparsedFormattedDateString);
                    packageLog.setCheckedDate(checkedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                packageLog.setPackageID(objId);
                packageLog.setPackageTypeName(packageTypeName);

                dataList.add(packageLog);
            }
        } catch (com.parse.ParseException e) {
            // A Parse failure reaches the subscriber as an error.
            throw new RuntimeException(e);
        }
        return dataList;

    }

    /**
     * defer delays the query until subscription, so it runs on the I/O thread. just emits the list
     * once and completes.
     */
    public Observable<List<PackageLog>> getObservableData(){
        return Observable.defer(new Callable<ObservableSource<? extends List<PackageLog>>>() {
            @Override
            public ObservableSource<? extends List<PackageLog>> call() throws Exception {
                return Observable.just(getCheckedInLogData(apartmentID));
            }
        });
    }
}
