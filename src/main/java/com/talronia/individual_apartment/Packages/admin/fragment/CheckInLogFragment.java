/*
 * Loads the residents of one apartment complex who have package flags marked as checked in, and
 * shows them as a list or a two-column grid. onCreateView builds the views, layout managers,
 * loading dialog and subscription container, and picks the complex ID. onViewCreated then depends
 * on all of them. getObservableData defers the blocking Parse work in getCheckedInResidentData to
 * an I/O thread. The result fills the adapter on the main thread and is also passed to the host
 * activity through GetResidentLogDataListener, which onAttach requires. onDestroy disposes the
 * subscription.
 */
package com.talronia.individual_apartment.Packages.admin.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.CheckInResidentNameLogAdapter;
import com.talronia.models.NotificationPackageQueue;
import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CheckInLogFragment extends Fragment {

    /**
     * Chosen when the result has zero or one entry.
     */
    private LinearLayoutManager mLayout;

    /**
     * Two columns, chosen when the result has two or more entries.
     */
    private GridLayoutManager mGrid;

    private CheckInResidentNameLogAdapter checkInResidentNameLogAdapter;

    private RecyclerView recyclerView;

    private AlertDialog mDialog;

    private TextView textView;

    /**
     * Created once per view in onCreateView and appended to by getCheckedInResidentData on the
     * background thread, so every query run for this view adds to the same list.
     */
    private List<NotificationPackageQueue> checkedInResidentList;

    private Disposable disposable;

    private CompositeDisposable compositeDisposable;

    private String apartmentID;

    /**
     * Set in onAttach and called on the main thread with the same list the adapter shows.
     */
    private GetResidentLogDataListener mGetResidentLogDataListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_check_in_log, container, false);
        textView = view.findViewById(R.id.checkin_log_textID);
        recyclerView = view.findViewById(R.id.checkin_resident_list_recyclerviewID);
        mLayout = new LinearLayoutManager(getActivity().getApplicationContext());
        mGrid = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        compositeDisposable = new CompositeDisposable();
        checkedInResidentList = new ArrayList<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        final View customAlertLayout = inflater.inflate(R.layout.loading_alert, null);
        builder.setView(customAlertLayout);
        mDialog = builder.create();
        // For these three roles, compared ignoring case, the complex ID must come from the
        // fragment arguments under this key. Any other role uses the complex currently selected in
        // ParseHelper.
        if(ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = getArguments().getString("aptIDPackageLogActivityIntent");
        } else{
            apartmentID = ParseHelper.getSelectedApartmentID();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the interface makes attaching fail at once, so later
        // code can call the listener without a null check.
        if(context instanceof GetResidentLogDataListener){
            mGetResidentLogDataListener = (GetResidentLogDataListener)context;
        }else{
            throw new IllegalArgumentException("Containing activity must implement GetResidentLogDataListener interface");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading dialog cannot be cancelled by the user; the result or the error closes it.
        mDialog.show();
        mDialog.setCancelable(false);
        // subscribeOn runs the deferred query on an I/O thread, and observeOn brings the single
        // emitted list back to the main thread before any view is touched.
        disposable = getObservableData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                // An empty result shows the text view and hides the list, so the user sees a
                // message instead of a blank area.
                if(list.size()>0){
                    textView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }else{
                    textView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                checkInResidentNameLogAdapter = new CheckInResidentNameLogAdapter(getContext(), list, apartmentID);
                recyclerView.setAdapter(checkInResidentNameLogAdapter);
                checkInResidentNameLogAdapter.notifyDataSetChanged();

                // Example: 0 or 1 entries use the linear manager, and 3 entries use the two-column
                // grid.
                if(list.size() <= 1){
                    recyclerView.setLayoutManager(mLayout);
                }else{
                    recyclerView.setLayoutManager(mGrid);
                }
                // The dialog is closed before the host is notified, so a slow listener does not
                // keep it on screen.
                mDialog.dismiss();
                mGetResidentLogDataListener.getResidentLogData(list);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.d("Failed", "Something terribly went wrong at CheckInLogFragment");
            }
        }).subscribe(list -> { }, throwable -> {
            mDialog.dismiss();
            Toast.makeText(getContext(), "The package log could not be loaded. Please try again.", Toast.LENGTH_SHORT).show();
        });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops results from a query still running on the I/O thread from reaching views
        // that are gone.
        if(!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    /**
     * Makes blocking network calls, so it must not run on the main thread. Returns distinct
     * strings of the form "userID,fullName,buildingUnit" for recipients of checked-in flags in the
     * given complex, starting from the most recently updated flag.
     */
    private List<String> getCheckedInResidentData(String apartmentComplexID){
        List<String> residentInfoList = new ArrayList<>();
        List<ParseObject> findPackageFlags = new ArrayList<>();
        final ParseQuery<ParseObject> packageFlagQuery = ParseQuery.getQuery("PackageFlag");
        packageFlagQuery.whereEqualTo("hasPackageCheckedIn", true);
        packageFlagQuery.whereEqualTo("aptComplexID", apartmentComplexID);
        packageFlagQuery.addDescendingOrder("updatedAt");
        packageFlagQuery.include("recipient");
        // Pages of 100 are fetched until a page comes back short. Example: 250 flags give finds of
        // 100, 100 and 50. Exactly 200 give 100, 100 and then an empty third page.
        int limit = 100;
        int skip = 0;
        packageFlagQuery.setLimit(limit);
        try {
            List<ParseObject> nextBatch = packageFlagQuery.find();
            findPackageFlags.addAll(nextBatch);
            while (nextBatch.size() >= limit) {
                skip += limit;
                // Each page rebuilds the same constraints and ordering with a larger skip, so
                // pages line up with the first query.
                final ParseQuery<ParseObject> nextPageQuery = ParseQuery.getQuery("PackageFlag");
                nextPageQuery.whereEqualTo("hasPackageCheckedIn", true);
                nextPageQuery.whereEqualTo("aptComplexID", apartmentComplexID);
                nextPageQuery.addDescendingOrder("updatedAt");
                nextPageQuery.include("recipient");
                nextPageQuery.setSkip(skip);
                nextPageQuery.setLimit(limit);
                nextBatch = nextPageQuery.find();
                findPackageFlags.addAll(nextBatch);
            }
            for (ParseObject eachFlag : findPackageFlags) {
                NotificationPackageQueue notificationPackageQueue = new NotificationPackageQueue();
                final ParseObject recipientData = eachFlag.getParseObject("recipient");
                // Flags without a recipient pointer are skipped and contribute nothing to the
                // result.
                if (recipientData != null) {
                    // fetchIfNeeded loads the recipient from the server only if include did not
                    // already populate it. A failure here throws ParseException and stops
                    // processing of the remaining flags.
                    notificationPackageQueue.setFullName(recipientData.fetchIfNeeded().getString("fullName"));
                    notificationPackageQueue.setUserName(recipientData.fetchIfNeeded().getString("username"));
                    notificationPackageQueue.setUserID(recipientData.getObjectId());
                    notificationPackageQueue.setBuildingUnit(recipientData.fetchIfNeeded().getString("buildingUnit"));
                    notificationPackageQueue.setAptComplexID(eachFlag.getString("aptComplexID"));
                    checkedInResidentList.add(notificationPackageQueue);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Builds one "id,name,unit" string per collected record. A null name or unit becomes the
        // text "null" through string concatenation.
        List<String> userIDList = new ArrayList<>();
        for(int i=0; i<checkedInResidentList.size(); i++) {
            if (!userIDList.contains(checkedInResidentList.get(i).getUserID()))
                userIDList.add(checkedInResidentList.get(i).getUserID() + "," + checkedInResidentList.get(i).getFullName() + "," + checkedInResidentList.get(i).getBuildingUnit());
        }
        // For each record, every built entry whose name and unit match the record's, ignoring
        // case, is added once by exact string. Example: records "u1,Ann,4B", "u1,Ann,4B" and
        // "u2,ann,4b" yield "u1,Ann,4B" and "u2,ann,4b".
        for(int i=0; i<checkedInResidentList.size(); i++) {
            String residentDetail = checkedInResidentList.get(i).getUserID() + ","
                    + checkedInResidentList.get(i).getFullName() + ","
                    + checkedInResidentList.get(i).getBuildingUnit();
            for(int j=0; j<userIDList.size(); j++) {
                String uniqueUserID = userIDList.get(j);
                // A limit of -1 keeps trailing empty fields, so index 2 exists even when the unit
                // is empty. A comma inside a name or unit would shift the indices.
                String [] currentResidentName = residentDetail.split(",", -1);
                String [] userIDListArray = uniqueUserID.split(",", -1);
                String convertToCurrentResidentFullName = currentResidentName[1]+currentResidentName[2];
                String convertToUserIDListFullName = userIDListArray[1]+userIDListArray[2];
                if(convertToCurrentResidentFullName.equalsIgnoreCase(convertToUserIDListFullName) && !residentInfoList.contains(userIDListArray[0]+","+userIDListArray[1]+","+userIDListArray[2])){
                    residentInfoList.add(userIDListArray[0]+","+userIDListArray[1]+","+userIDListArray[2]);
                }
            }
        }
        return residentInfoList;
    }

    /**
     * defer postpones the query until subscription, so it runs on the subscribing I/O thread
     * rather than when this method is called. just then emits the one list and completes.
     */
    public Observable<List<String>> getObservableData(){
        return Observable.defer(new Callable<ObservableSource<? extends List<String>>>() {
            @Override
            public ObservableSource<? extends List<String>> call() throws Exception {
                return Observable.just(getCheckedInResidentData(apartmentID));
            }
        });
    }

    /**
     * Implemented by the host activity to receive the same "userID,fullName,buildingUnit" list the
     * fragment displays.
     */
    public interface GetResidentLogDataListener{
        void getResidentLogData(List<String> residentLogData);
    }
}
