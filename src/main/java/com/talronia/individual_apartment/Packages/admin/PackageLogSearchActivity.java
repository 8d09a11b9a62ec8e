/*
 * Lets the user filter the resident package log by typing in a search box. onCreate resolves the
 * apartment ID, shows a loading dialog the user cannot cancel, and subscribes to an Observable.
 * The Observable copies the string list held by PackageLogActivity's static instance on an io
 * thread, then builds the list adapter on the main thread. onResume installs a query listener that
 * filters through the adapter and shows the list only while the query is non-empty. onDestroy
 * disposes the subscription so a pending load cannot touch a finished screen.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.PackageLogSearchActivityAdapter;
import com.talronia.helpers.GeneralHelper;
import com.talronia.parse.ParseHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PackageLogSearchActivity extends AppCompatActivity {

    private SearchView searchView;
    private RecyclerView recyclerView;
    private PackageLogSearchActivityAdapter packageLogSearchActivityAdapter;
    private AlertDialog inProgressDialog;
    private Disposable disposable;
    /**
     * Holds the single load subscription so that onDestroy can cancel it.
     */
    private CompositeDisposable compositeDisposable;
    String apartmentID;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_log_search);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.white);

        compositeDisposable = new CompositeDisposable();
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                || ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            // Staff roles take the apartment from the "intentPackageLog" extra. Other roles use
            // the apartment selected in ParseHelper.
            apartmentID = getIntent().getStringExtra("intentPackageLog");
        } else {
            apartmentID = ParseHelper.getSelectedApartmentID();
        }

        searchView = findViewById(R.id.searchViewID);
        recyclerView = findViewById(R.id.recyclerview_log_searchID);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PackageLogSearchActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);

        final AlertDialog.Builder inProgressBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        final View alertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.loading_alert, null);
        inProgressBuilder.setView(alertView);
        inProgressDialog = inProgressBuilder.create();

        // The dialog cannot be cancelled by the user. It is dismissed when the data arrives in
        // doOnNext, or with this screen when the names cannot be read.
        inProgressDialog.show();
        inProgressDialog.setCancelable(false);

        // subscribeOn(io) moves the deferred list copy off the main thread, and
        // observeOn(mainThread) lets doOnNext touch views. The adapter is only assigned inside
        // doOnNext, once data arrives.
        disposable = getObservableData().
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                doOnNext(data -> {
                    packageLogSearchActivityAdapter = new PackageLogSearchActivityAdapter(PackageLogSearchActivity.this, data, apartmentID);
                    recyclerView.setAdapter(packageLogSearchActivityAdapter);
                    recyclerView.setHasFixedSize(true);
                    packageLogSearchActivityAdapter.notifyDataSetChanged();
                    // The list starts hidden and becomes visible only after the user types.
                    recyclerView.setVisibility(View.INVISIBLE);
                    inProgressDialog.dismiss();
                        }).doOnError(error -> {
                            Log.d("PackageLogSearchActvty", error.getMessage());
                        }).subscribe(data -> { }, error -> {
                            inProgressDialog.dismiss();
                            finish();
                        });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        searchView.requestFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String s) {
                // Returning false leaves the default submit handling to the SearchView. Filtering
                // happens on every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(final String s) {
                // For each keystroke, the views are cleared, the list is shown and filtered, and
                // then hidden again if the query is now empty. For example, deleting the last
                // character hides the list.
                recyclerView.removeAllViews();
                recyclerView.setVisibility(View.VISIBLE);
                packageLogSearchActivityAdapter.searchLogData(s);
                packageLogSearchActivityAdapter.notifyDataSetChanged();
                if (s.length() == 0) {
                    recyclerView.setVisibility(View.INVISIBLE);
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Copies the entries into a new ArrayList, so the adapter holds its own list object. This
     * relies on PackageLogActivity.packageLogActivity having been set.
     */
    private List<String> getResidentPackageLogData() {
        final List<String> residentLogData = new ArrayList<>();
        residentLogData.addAll(PackageLogActivity.packageLogActivity.getDataOfResidentLog());
        return residentLogData;
    }

    public Observable<List<String>> getObservableData() {
        // defer postpones the list read until subscription time, so it runs on the io thread
        // chosen by subscribeOn instead of on the caller's thread.
        return Observable.defer(() -> Observable.just(getResidentPackageLogData()));
    }
}
