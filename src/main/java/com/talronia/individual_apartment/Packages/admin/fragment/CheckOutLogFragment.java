/*
 * Loads the residents of one apartment complex whose package flags are marked as checked out, and
 * shows them as a list or a two-column grid. onCreateView builds the views, the loading dialog and
 * the subscription container, and picks the complex ID. onViewCreated uses these to start the
 * query, so it relies on that earlier setup. getObservableData defers the blocking Parse queries
 * in getCheckedOutResidentData to an I/O thread, and the resulting strings are shown on the main
 * thread. onDestroy disposes the subscription.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.CheckOutResidentNameLogAdapter;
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

public class CheckOutLogFragment extends Fragment {

    /**
     * Used for a result of zero or one entry.
     */
    private LinearLayoutManager mLayout;

    /**
     * Two-column grid used for two or more entries.
     */
    private GridLayoutManager mGrid;

    private CheckOutResidentNameLogAdapter checkoutResidentNameLogAdapter;

    private RecyclerView recyclerView;

    private AlertDialog mDialog;

    private TextView textView;

    /**
     * Created in onCreateView and appended to by getCheckedOutResidentData on the I/O thread, so
     * each query for this view adds to the same list.
     */
    private List<NotificationPackageQueue> checkedOutResidentList;

    private Disposable disposable;

    private CompositeDisposable compositeDisposable;

    private String apartmentID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_check_out_log, container, false);
        textView = view.findViewById(R.id.checkout_log_textID);
        recyclerView = view.findViewById(R.id.checkout_resident_list_recyclerviewID);
        mLayout = new LinearLayoutManager(getActivity().getApplicationContext());
        mGrid = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        checkedOutResidentList = new ArrayList<>();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
        final View customAlertLayout = inflater.inflate(R.layout.loading_alert, null);
        builder.setView(customAlertLayout);
        mDialog = builder.create();
        // These three roles, compared ignoring case, read the complex ID from the fragment
        // arguments. Any other role uses the complex selected in ParseHelper.
        if(ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN") ||
                ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            apartmentID = getArguments().getString("aptIDPackageLogActivityIntent");
        } else{
            apartmentID = ParseHelper.getSelectedApartmentID();
        }
        compositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog cannot be cancelled by the user; the result or the error closes it.
        mDialog.show();
        mDialog.setCancelable(false);
        // The deferred query runs on an I/O thread and its single list is delivered on the main
        // thread, where the views are updated.
        disposable = getObservableData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) throws Exception {
                // No entries shows the text view in place of the list.
                if(list.size()>0){
                    textView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }else{
                    textView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                checkoutResidentNameLogAdapter = new CheckOutResidentNameLogAdapter(getContext(), list, apartmentID);
                recyclerView.setAdapter(checkoutResidentNameLogAdapter);
                checkoutResidentNameLogAdapter.notifyDataSetChanged();

                // Example: one entry uses the linear manager, and four entries use the grid.
                if(list.size() <= 1){
                    recyclerView.setLayoutManager(mLayout);
                }else{
                    recyclerView.setLayoutManager(mGrid);
                }
                mDialog.dismiss();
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
        // Disposing keeps a query still running in the background from updating views after the
        // fragment is destroyed.
        if(!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    /**
     * Blocking network work that must run off the main thread. Returns distinct
     * "userID,fullName,buildingUnit" strings for recipients of checked-out flags in the given
     * complex, beginning with the most recently updated flag.
     */
    private List<String> getCheckedOutResidentData(String apartmentComplexID){
        List<String> residentInfoList = new ArrayList<>();
        List<ParseObject> findPackageFlags = new ArrayList<>();
        final ParseQuery<ParseObject> packageFlagQuery = ParseQuery.getQuery("PackageFlag");
        packageFlagQuery.whereEqualTo("hasPackageCheckedOut", true);
        packageFlagQuery.whereEqualTo("aptComplexID", apartmentComplexID);
        packageFlagQuery.addDescendingOrder("updatedAt");
        packageFlagQuery.include("recipient");
        // Pages of 100 are read until one comes back with fewer rows. Example: 120 flags give one
        // full page and then a page of 20.
        int limit = 100;
        int skip = 0;
        packageFlagQuery.setLimit(limit);
        try {
            List<ParseObject> nextBatch = packageFlagQuery.find();
            findPackageFlags.addAll(nextBatch);

            while (nextBatch.size() >= limit) {
                skip += limit;
                // Every page repeats the same filters, ordering and include, differing only in
                // skip.
                final ParseQuery<ParseObject> nextPageQuery = ParseQuery.getQuery("PackageFlag");
                nextPageQuery.whereEqualTo("hasPackageCheckedOut", true);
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
                // Flags with no recipient are ignored.
                if (recipientData != null){
                    // fetchIfNeeded hits the server only when include left the recipient unloaded.
                    // A failure throws ParseException and skips the rest of the flags.
                    notificationPackageQueue.setFullName(recipientData.fetchIfNeeded().getString("fullName"));
                    notificationPackageQueue.setUserName(recipientData.fetchIfNeeded().getString("username"));
                    notificationPackageQueue.setUserID(recipientData.getObjectId());
                    notificationPackageQueue.setBuildingUnit(recipientData.fetchIfNeeded().getString("buildingUnit"));
                    notificationPackageQueue.setAptComplexID(eachFlag.getString("aptComplexID"));
                    checkedOutResidentList.add(notificationPackageQueue);
                }
            }
        }catch (ParseException e){
            e.printStackTrace();
        }
        // One "id,name,unit" string is built per collected record. A null field appears as the
        // text "null".
        List<String> userIDList = new ArrayList<>();
        for(int i=0; i<checkedOutResidentList.size(); i++) {
            if (!userIDList.contains(checkedOutResidentList.get(i).getUserID()))
                userIDList.add(checkedOutResidentList.get(i).getUserID() + "," + checkedOutResidentList.get(i).getFullName() + "," + checkedOutResidentList.get(i).getBuildingUnit());
        }
        // Each record adds every built entry with the same name and unit, ignoring case, at most
        // once by exact string. Example: "u7,Bo,2A" twice plus "u9,BO,2a" produce "u7,Bo,2A" and
        // "u9,BO,2a".
        for(int i=0; i<checkedOutResidentList.size(); i++) {
            String residentDetail = checkedOutResidentList.get(i).getUserID() + ","
                    + checkedOutResidentList.get(i).getFullName() + ","
                    + checkedOutResidentList.get(i).getBuildingUnit();
            for(int j=0; j<userIDList.size(); j++) {
                String uniqueUserID = userIDList.get(j);
                // The -1 limit keeps an empty trailing unit as its own field, so index 2 is always
                // present. A comma inside a value moves the fields.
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
     * The query starts only when subscribed, on the I/O thread chosen in onViewCreated. just emits
     * the list once and completes.
     */
    public Observable<List<String>> getObservableData(){
        return Observable.defer(new Callable<ObservableSource<? extends List<String>>>() {
            @Override
            public ObservableSource<? extends List<String>> call() throws Exception {
                return Observable.just(getCheckedOutResidentData(apartmentID));
            }
        });
    }
}
