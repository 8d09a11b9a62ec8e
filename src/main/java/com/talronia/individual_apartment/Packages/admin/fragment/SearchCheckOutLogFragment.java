/*
 * Loads one resident's picked-up packages for one unit from the Parse "Package" class and lists
 * them grouped by checked-out day. onCreateView binds the views, shows a loading dialog that
 * cannot be cancelled and resolves the apartment ID. onViewCreated then subscribes to
 * getObservableData, which runs getCheckedOutLogData on an IO thread and delivers the result on
 * the main thread, where it is grouped by day and handed to the adapter. The CompositeDisposable
 * created in onCreateView holds that subscription until onDestroy disposes it. The fragment
 * arguments must carry userID and userBuildingUnit, and admin and staff roles also need the
 * apartment ID argument.
 */
package com.talronia.individual_apartment.Packages.admin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SearchCheckOutLogFragment extends Fragment {


    private DJDecorRecyclerView recyclerView;
    /**
     * Set in onCreateView and read only when the query runs, so it must be resolved before
     * onViewCreated subscribes.
     */
    private String apartmentID;
    private Disposable disposable;
    /**
     * Created in onCreateView, which runs before onViewCreated adds the subscription to it, so the
     * add never meets a null field.
     */
    private CompositeDisposable compositeDisposable;
    private TextView textView;
    private AlertDialog inProgressDialog;
    public SearchCheckOutLogFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_check_out_log, container, false);

        textView = view.findViewById(R.id.search_checkout_log_textID);
        recyclerView = view.findViewById(R.id.fragment_recyclerview_log_checkout_by_date_ID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        alertBuilder.setView(LayoutInflater.from(getActivity()).inflate(R.layout.loading_alert, null));

        // create the alert dialog and show it
        inProgressDialog = alertBuilder.create();
        // The dialog blocks the screen until the data arrives and cannot be cancelled. It is
        // dismissed when the list or an error is delivered.
        inProgressDialog.show();
        inProgressDialog.setCancelable(false);

        // The three regional and company roles take the apartment from the
        // "aptIDPackageLogDataAfterSearchIntent" argument; every other role uses the apartment
        // currently selected in ParseHelper. The comparison ignores case.
        if(ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")){
            apartmentID =  getArguments().getString("aptIDPackageLogDataAfterSearchIntent");
        }else{
            apartmentID = ParseHelper.getSelectedApartmentID();
        }


        compositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The list is handled in doOnNext rather than in subscribe, so the onNext consumer of
        // subscribe is left empty on purpose.
        disposable = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(packageLogList -> {
                    // The empty-state text is shown only when the query returned no rows; the
                    // adapter is still built, with an empty map.
                    if(packageLogList.size()>0){
                        textView.setVisibility(View.GONE);
                    }else{
                        textView.setVisibility(View.VISIBLE);
                    }
                    // Groups the logs by the string form of their checked date. That date has
                    // already been truncated to midnight, so all pickups on the same calendar day
                    // share one key and one list.
                    Map<String, List<PackageLog>> packageLogMap = new HashMap<>();
                    for(PackageLog packageLog : packageLogList){
                        if(!packageLogMap.containsKey(packageLog.getCheckedDate().toString())) {
                            packageLogMap.put(packageLog.getCheckedDate().toString(), new ArrayList<>());
                        }
                        packageLogMap.get(packageLog.getCheckedDate().toString()).add(packageLog);
                    }
                    FragmentCheckInOutResidentByDateLogAdapter adapter = new FragmentCheckInOutResidentByDateLogAdapter(getActivity(), packageLogMap);
                    recyclerView.getRecyclerView().setAdapter(adapter);
                    // The floating view is shown once data is bound; notifyDataSetChanged follows
                    // the adapter swap.
                    recyclerView.setHideFloatingView(false);
                    adapter.notifyDataSetChanged();
                    inProgressDialog.dismiss();
                })
                .subscribe(packageLogList -> { }, throwable -> {
                    throwable.printStackTrace();
                    inProgressDialog.dismiss();
                    Toast.makeText(getActivity(), "The package log could not be loaded. Please try again.", Toast.LENGTH_SHORT).show();
                });

        compositeDisposable.add(disposable);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels the pending query subscription, so no callback touches the destroyed
        // views or dialog afterwards.
        if(!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }


    /**
     * Runs Parse queries with the blocking find(), so it must be called off the main thread, as
     * getObservableData arranges. A Parse error reaches the subscriber as an error.
     */
    private List<PackageLog> getCheckedOutLogData(String aptID){

        List<PackageLog> checkedOutLogs = new ArrayList<>();
        List<ParseObject> packageLogs = new ArrayList<>();
        ParseQuery<ParseObject> aptComplexPackageLogQuery = ParseQuery.getQuery("Package");
        // An unsaved ParseUser with only the object ID set, used as a pointer value so the
        // recipient constraint matches that user.
        ParseUser user = new ParseUser();

        String userObjID = getArguments().getString("userID");
        String unit = getArguments().getString("userBuildingUnit");
        user.setObjectId(userObjID);

        // whereNotEqualTo also matches rows where hidePackage is unset, so only packages
        // explicitly flagged true are excluded.
        aptComplexPackageLogQuery.whereNotEqualTo("hidePackage", true);
        aptComplexPackageLogQuery.whereEqualTo("pickedUp", true);

        aptComplexPackageLogQuery.addAscendingOrder("checkedOutDate");
        aptComplexPackageLogQuery.whereEqualTo("aptComplexID", aptID);
        aptComplexPackageLogQuery.whereEqualTo("recipient", user);
        aptComplexPackageLogQuery.whereEqualTo("buildingUnit", unit);



        // Pages through the results 100 rows at a time. For 250 matching rows the pages are skip 0
        // (100 rows), skip 100 (100 rows) and skip 200 (50 rows), and the loop stops. For exactly
        // 200 rows, a third query at skip 200 returns 0 rows and ends the loop.
        int limit = 100;
        int startIndex = 0;
        aptComplexPackageLogQuery.setLimit(limit);

        try {
            //storing all pkg log data from the query initially
            List<ParseObject> temp = aptComplexPackageLogQuery.find();
            packageLogs.addAll(temp);
            /*while condition will be used to check if the queried object is equal to the limit.
            If the last page filled the query limit, that means there are more data to be queried
            */
            while (temp.size() >= limit) {
                startIndex = startIndex + limit;
                // Rebuilt with the same constraints and sort for each page; only the skip value
                // changes, and the ascending checkedOutDate order keeps the pages from
                // overlapping.
                aptComplexPackageLogQuery = ParseQuery.getQuery("Package");
                aptComplexPackageLogQuery.whereNotEqualTo("hidePackage", true);
                aptComplexPackageLogQuery.whereEqualTo("pickedUp", true);

                aptComplexPackageLogQuery.addAscendingOrder("checkedOutDate");
                aptComplexPackageLogQuery.whereEqualTo("aptComplexID", aptID);
                aptComplexPackageLogQuery.whereEqualTo("recipient", user);
                aptComplexPackageLogQuery.whereEqualTo("buildingUnit", unit);

                aptComplexPackageLogQuery.setSkip(startIndex);
                aptComplexPackageLogQuery.setLimit(limit);

                //the next page of callback data
                temp = aptComplexPackageLogQuery.find();
                //adding it to the data queried so far
                packageLogs.addAll(temp);
            }


            //iterating over packages query row by row
            for (ParseObject object : packageLogs) {

                Date checkedOutDate = object.getDate("checkedOutDate");
                String objectID = object.getObjectId();
                String packageType = object.getString("packageType");

                //creating package log with only the required fields to be displayed in the list view
                PackageLog packageLog = new PackageLog();
                // Date.toString yields the tokens day-name, month, day, time, zone and year,
                // separated by spaces. Keeping indices 0, 1, 2 and 5 drops the time and zone, so
                // the re-parse gives midnight of that day in the default time zone.
                String date[] = checkedOutDate.toString().split(" ");
                String modifiedDateStr = "" + date[0] + " " + date[1] + " " + date[2] + " " + date[5];

                // Uses Locale.ENGLISH because Date.toString always prints English day and month
                // names, so parsing still works on devices with other locales.
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("E MMM dd yyyy", Locale.ENGLISH);
                Date inputDate;
                try {
                    inputDate = inputDateFormat.parse(modifiedDateStr);
                    packageLog.setCheckedDate(inputDate);
                } catch (ParseException e) {
                    // On a parse failure the checked date is left unset while the log is still
                    // added to the list.
                    e.printStackTrace();
                }
                packageLog.setPackageID(objectID);
                packageLog.setPackageTypeName(packageType);
                checkedOutLogs.add(packageLog);
            }

        } catch (com.parse.ParseException e) {
            throw new RuntimeException(e);
        }


        return checkedOutLogs;
    }

    public Observable<List<PackageLog>> getObservableData(){
        // defer delays the query until subscription, so subscribeOn(Schedulers.io()) moves it off
        // the main thread. With a bare just(...), the blocking find() would run on the calling
        // thread when the Observable is built.
        return Observable.defer(()->Observable.just(getCheckedOutLogData(apartmentID)));
    }

}
