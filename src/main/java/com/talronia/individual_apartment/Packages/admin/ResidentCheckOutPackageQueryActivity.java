/*
 * Shows the packages of one apartment complex that are waiting for check-out, grouped by
 * recipient, with a pull-to-refresh list and an autocomplete search over resident names and units.
 * onCreate picks the complex ID, shows a blocking progress dialog and calls loadDataInBackground.
 * That method subscribes to getObservableData, which runs getCheckedOutQueueData's paged Parse
 * queries on the io scheduler. Back on the main thread, the results are grouped by user ID into a
 * new PackageCheckOutQueueAdapter, and the tokens from getDataForAutocompleteSearch go to the
 * search field. Search picks and the clear button pass the lowercased text to that adapter, and
 * onDestroy disposes every subscription.
 */
package com.talronia.individual_apartment.Packages.admin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.PackageCheckOutQueueAdapter;
import com.talronia.databinding.ActivityResidentCheckOutPackageQueryBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.PackageCheckOutQueue;
import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.yalantis.phoenix.PullToRefreshView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ResidentCheckOutPackageQueryActivity extends AppCompatActivity {

    private ActivityResidentCheckOutPackageQueryBinding binding;
    protected ParseHelper parseHelper;
    /**
     * Set to this instance in onCreate, so code outside the activity can reach the instance that
     * last went through onCreate.
     */
    public static ResidentCheckOutPackageQueryActivity mResidentCheckOutPackageQueryActivity;
    private String apartmentID;
    private PullToRefreshView swipeRefreshLayout;
    private RecyclerView recyclerView;
    private PackageCheckOutQueueAdapter mPackageCheckOutQueueAdapter;
    private TextView noPackageText, packageOverlay;
    private AlertDialog.Builder inProgressBuilder;
    private AlertDialog inProgressDialog;
    private Disposable disposable;
    private CompositeDisposable compositeDisposable;
    private FrameLayout frameLayout;
    private ImageView clearImageView;
    /**
     * True while the search frame is hidden, so the next tap on the search action shows it;
     * onOptionsItemSelected flips it. It starts true because onCreate sets the frame to GONE.
     */
    private boolean isSearchFieldDisplayed = true;
    AutoCompleteTextView searchEditText;

    /**
     * Query for the first page of packages, while mParseQuery serves the later pages. Both are
     * fields, so their constraints live as long as the activity and are set again on every load.
     */
    ParseQuery<ParseObject> parseQuery = ParseQuery.getQuery("Package");
    ParseQuery<ParseObject> mParseQuery = ParseQuery.getQuery("Package");

    // uses data binding
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resident_check_out_package_query);
        binding.setParseHelper(parseHelper);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.dark_teal_color);
        compositeDisposable = new CompositeDisposable();
        mResidentCheckOutPackageQueryActivity = this;

        // Only these three roles, compared ignoring case, take the complex ID from the launching
        // intent; every other role uses the apartment selected in ParseHelper.
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")
                || binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")
                || binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {

            // retrieve apartment id from the launching intent
            final Intent launchIntent = getIntent();
            apartmentID = launchIntent.getStringExtra("aptIDForCheckOutPackage");

            // The aptIDForCheckOutPackage extra wins; without it the ID comes from
            // aptIDFromPackageCheckOutSignatureIntent, and with neither extra apartmentID stays
            // null.
            if (launchIntent.getStringExtra("aptIDForCheckOutPackage") != null) {
                apartmentID = launchIntent.getStringExtra("aptIDForCheckOutPackage");
            } else {
                apartmentID = launchIntent.getStringExtra("aptIDFromPackageCheckOutSignatureIntent");
            }

        } else {
           apartmentID = ParseHelper.getSelectedApartmentID();
        }



        swipeRefreshLayout = findViewById(R.id.packageCHeckOut_swipeID);
        noPackageText = findViewById(R.id.noPackagesTextID);
        packageOverlay = findViewById(R.id.packageOverlayID);
        searchEditText = findViewById(R.id.checkout_search_ID);
        clearImageView = findViewById(R.id.checkout_search_clearID);
        frameLayout = findViewById(R.id.search_framelayout_ID);
        // The search frame stays hidden until the search action in onOptionsItemSelected shows it.
        frameLayout.setVisibility(View.GONE); // make search view invisible

        Toolbar myToolbar = findViewById(R.id.toolbarID);
        setSupportActionBar(myToolbar);
        myToolbar.inflateMenu(R.menu.search);

        // view for package check out list recycler view
        recyclerView = findViewById(R.id.packageCheckOut_recyclerViewID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);


        // begin progress dialog
        ResidentCheckOutPackageQueryActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is not cancelable and is dismissed by the result or the error of
                // loadDataInBackground.
                inProgressBuilder = new AlertDialog.Builder(ResidentCheckOutPackageQueryActivity.this, R.style.AlertDialogTheme);

                final View squareLoadingView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.loading_alert, null);

                inProgressBuilder.setView(squareLoadingView);
                inProgressDialog = inProgressBuilder.create();
                inProgressDialog.show();
                inProgressDialog.setCancelable(false);
            }
        });

        // load data in background
        loadDataInBackground();




        // A pull shows packageOverlay and starts another load; either handler in
        // loadDataInBackground then clears the overlay and the refresh spinner, and a successful
        // load builds a new adapter.
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                packageOverlay.setVisibility(View.VISIBLE);
                loadDataInBackground();
            }
        });
    }


    // Reactive extensions implementation
    // load data in background thread
    public void loadDataInBackground() {

        // subscribeOn moves the blocking queries to the io scheduler and observeOn brings the list
        // back to the main thread, so doOnNext can touch views. All view updates happen in
        // doOnNext, so the empty onNext in subscribe is enough. A failure skips doOnNext, is
        // logged by doOnError, then reaches the error consumer, which resets the refresh state,
        // dismisses the dialog and shows a toast.
        disposable = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(list -> {

                    for (int i = 0; i < list.size(); i++) {
                        Log.d("daftPunkYo", list.get(i).getUserName() + " :: " + list.get(i).getPackageTypeName() + " :: " + list.get(i).getUserID());
                    }

                    // UI stuff
                    swipeRefreshLayout.setRefreshing(false);
                    packageOverlay.setVisibility(View.GONE);

                    // An empty result still builds an empty adapter below, so the old rows are
                    // replaced and only the no-packages text shows.
                    if (list.size() == 0) {
                        noPackageText.setVisibility(View.VISIBLE);
                    } else {
                        noPackageText.setVisibility(View.GONE);
                    }

                    // rearrange set - add all packages for each user to a map with user id as key and value as a list of PackageCheckOutQueue pojo objects
                    Map<String, List<PackageCheckOutQueue>> packagesByUser = new HashMap<>();
                    for (PackageCheckOutQueue packageCheckOutQueue : list) {

                        if (!packagesByUser.containsKey(packageCheckOutQueue.getUserID())){
                            packagesByUser.put(packageCheckOutQueue.getUserID(), new ArrayList<>());
                        }
                        packagesByUser.get(packageCheckOutQueue.getUserID()).add(packageCheckOutQueue);
                    }

                    mPackageCheckOutQueueAdapter = new PackageCheckOutQueueAdapter(ResidentCheckOutPackageQueryActivity.this, packagesByUser, apartmentID);
                    recyclerView.setAdapter(mPackageCheckOutQueueAdapter);
                    mPackageCheckOutQueueAdapter.notifyDataSetChanged();

                    // dismiss in-progress dialog
                    inProgressDialog.dismiss();

                    // set autocomplete search
                    ResidentCheckOutPackageQueryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.autocomplete_text_dropdown_item, getDataForAutocompleteSearch(list));
                            searchEditText.setAdapter(adapter);
                            searchEditText.setDropDownBackgroundDrawable(getResources().getDrawable(android.R.color.white, null));
                            adapter.notifyDataSetChanged();
                        }
                    });

                })
                .doOnError(error -> Log.d("ResidentCheckOutPQA", error.getMessage()))
                .subscribe(list -> { }, error -> {
                    swipeRefreshLayout.setRefreshing(false);
                    packageOverlay.setVisibility(View.GONE);
                    inProgressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "The packages could not be loaded. Please try again.", Toast.LENGTH_SHORT).show();
                });

        // Each load adds its own subscription, so a pull-to-refresh adds another one to the same
        // container.
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are set again on every resume, and these setters replace the earlier listener.
        // The picked suggestion, lowercased with the default locale, goes to
        // mPackageCheckOutQueueAdapter, which exists only after a load has succeeded.
        searchEditText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                recyclerView.removeAllViews();
                String currentSearch = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                mPackageCheckOutQueueAdapter.searchCheckOutResident(currentSearch);
                hideKeyboard();
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only an Enter key event is consumed; editor actions that arrive with a null
                // event return false and get the default handling.
                if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    handled = true;
                }
                return handled;
            }
        });

        clearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is emptied first, so the adapter's search receives an empty string.
                searchEditText.setText("");
                recyclerView.removeAllViews();
                String currentSearch = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                mPackageCheckOutQueueAdapter.searchCheckOutResident(currentSearch);
                hideKeyboard();
            }
        });



    }

    // back button handling
    @Override
    public void onBackPressed() {
        goBackToPackageMenuActivity();
    }

    /**
     * Back does not just finish this screen. It starts PackageMenuActivity and passes the current
     * apartmentID, which is null when neither intent extra supplied it.
     */
    private void goBackToPackageMenuActivity() {
        Intent packageMenuIntent = new Intent(ResidentCheckOutPackageQueryActivity.this, PackageMenuActivity.class);
        packageMenuIntent.putExtra("aptIDPackageNotificationIntentFromCheckOut", apartmentID);
        packageMenuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        packageMenuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(packageMenuIntent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops loads still waiting on their queries, so their main-thread handlers do
        // not run against this activity's views after it is destroyed.
        if (!compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }


    /**
     * Performs blocking network calls (find and fetchIfNeeded), so it must run off the main
     * thread. getObservableData runs it on the io scheduler. If a query fails, the subscriber gets
     * the error.
     */
    private List<PackageCheckOutQueue> getCheckedOutQueueData(final String aptComplexID) {

        // listOfPackages gets one entry for each package that has a recipient; packageList
        // collects the raw rows from every page.
        List<PackageCheckOutQueue> listOfPackages = new ArrayList<>();

        final List<ParseObject> packageList = new ArrayList<>();


        // Only packages that are not hidden, not orphaned and not picked up, whose recipient was
        // notified and that belong to aptComplexID are matched. include brings the recipient and
        // parentPackage pointers back with the rows.
        parseQuery.whereNotEqualTo("hidePackage", true);
        parseQuery.whereNotEqualTo("orphanedPackage", true);
        parseQuery.whereEqualTo("isRecipientNotified", true);
        parseQuery.whereNotEqualTo("pickedUp", true);
        parseQuery.whereEqualTo("aptComplexID", aptComplexID);
        parseQuery.include("recipient");
        parseQuery.include("parentPackage");

        // Paging works like this: each request takes up to 100, skipping the ones before it, so the
        // second uses skip 100 and the third skip 200. The loop keeps going while the last page
        // mPackageList came back full.
        int LIMIT = 100;
        parseQuery.setLimit(LIMIT);
        int skip = 0;
        try {

            List<ParseObject> mPackageList = parseQuery.find();
            packageList.addAll(mPackageList);

            // keep fetching further pages while the last request came back full
            while (mPackageList.size() >= LIMIT) {
                skip = skip + LIMIT;


                // The constraints are set again on each pass, and setSkip runs before every find,
                // so values left on this field from an earlier refresh are replaced.
                mParseQuery.whereNotEqualTo("hidePackage", true);
                mParseQuery.whereNotEqualTo("orphanedPackage", true);
                mParseQuery.whereEqualTo("isRecipientNotified", true);
                mParseQuery.whereNotEqualTo("pickedUp", true);
                mParseQuery.whereEqualTo("aptComplexID", aptComplexID);
                mParseQuery.include("recipient");
                mParseQuery.include("parentPackage");

                mParseQuery.setSkip(skip);
                mParseQuery.setLimit(LIMIT);

                mPackageList = mParseQuery.find();
                packageList.addAll(mPackageList);
            }


            for (ParseObject packageObject : packageList) {
                ParseObject userObject = packageObject.getParseObject("recipient");

                // Packages without a recipient are left out of the result.
                if (userObject != null) {

                    PackageCheckOutQueue packageCheckOutQueue = new PackageCheckOutQueue();

                    try {
                        // fetchIfNeeded may make a blocking network call. It runs first, so if it
                        // throws, none of these setters run and the entry is still added below
                        // with none of these fields set.
                        packageCheckOutQueue.setUserName(userObject.fetchIfNeeded().getString("fullName"));
                        packageCheckOutQueue.setUserID(userObject.getObjectId());
                        packageCheckOutQueue.setBuildingUnit(packageObject.getString("buildingUnit"));
                        packageCheckOutQueue.setPackageTypeName(packageObject.getString("packageType"));
                        packageCheckOutQueue.setPackageID(packageObject.getObjectId());
                        packageCheckOutQueue.setPinCode(packageObject.getInt("pinCode"));
                        packageCheckOutQueue.setDeliveryStatus(packageObject.getString("deliveryStatus"));
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }

                    listOfPackages.add(packageCheckOutQueue);

                }
            }

        } catch (ParseException exc) {
            // Wrapping the exception in an unchecked one lets it leave the lambda in
            // getObservableData. Rx turns it into onError, which reaches the error consumer in
            // loadDataInBackground.
            throw new RuntimeException(exc);
        }

        return listOfPackages;
    }


    public Observable<List<PackageCheckOutQueue>> getObservableData() {
        // defer postpones the query until subscription, so it runs on the io scheduler chosen in
        // loadDataInBackground; Observable.just alone would call getCheckedOutQueueData at once on
        // the calling main thread. Each subscription reads apartmentID at that moment.
        return Observable.defer(() -> {
            return Observable.just(getCheckedOutQueueData(apartmentID));
        });
    }


    /**
     * Builds the dropdown entries as "name   unit", with three spaces between, skipping exact
     * duplicates and keeping the order of first appearance. Example: packages (u1, Ann, 4B), (u1,
     * Ann, 4B) and (u2, Bo, 7) give ["Ann   4B", "Bo   7"]. A null name or unit appears as the
     * text "null".
     */
    final List<String> getDataForAutocompleteSearch(List<PackageCheckOutQueue> mPackageCheckOutQueueList) {
        List<String> searchTokens = new ArrayList<>();
        final List<String> mListOfUserIDNameApartmentNo = new ArrayList<>();

        for (int i = 0; i < mPackageCheckOutQueueList.size(); i++) {
            if (!mListOfUserIDNameApartmentNo.contains(mPackageCheckOutQueueList.get(i).getUserID())) {
                mListOfUserIDNameApartmentNo.add((mPackageCheckOutQueueList.get(i).getUserID() +
                        "\t" + mPackageCheckOutQueueList.get(i).getUserName() +
                        "\t" + mPackageCheckOutQueueList.get(i).getBuildingUnit()));
            }
        }

        // Each package's name and unit are compared, ignoring case, with every collected entry. A
        // match adds that entry's own text as a token unless that exact token is already present.
        for (int j = 0; j < mPackageCheckOutQueueList.size(); j++) {
            String packageUserIDNameAndBuildingUnit =  mPackageCheckOutQueueList.get(j).getUserID() +
                    "\t" + mPackageCheckOutQueueList.get(j).getUserName() +
                    "\t" + mPackageCheckOutQueueList.get(j).getBuildingUnit();

            for (int a = 0; a < mListOfUserIDNameApartmentNo.size(); a++) {
                String userIDNameBuildingUnit = mListOfUserIDNameApartmentNo.get(a);
                // Splits the "userID<tab>name<tab>unit" strings on tabs, keeping empty fields, so
                // index 1 is the name and index 2 is the unit even when one is empty or holds a
                // comma.
                String[] arrPackageUserIDNameAndBuildingUnit = packageUserIDNameAndBuildingUnit.split("\t", -1);
                String[] arrUserIDNameBuildingUnit = userIDNameBuildingUnit.split("\t", -1);

                String packageUserNameAndBuildingUnitConcatenate = arrPackageUserIDNameAndBuildingUnit[1] + arrPackageUserIDNameAndBuildingUnit[2];
                String userNameAndBuildingUnitConcatenate = arrUserIDNameBuildingUnit[1] + arrUserIDNameBuildingUnit[2];

                if (packageUserNameAndBuildingUnitConcatenate.equalsIgnoreCase(userNameAndBuildingUnitConcatenate)
                        && !searchTokens.contains(arrUserIDNameBuildingUnit[1] + "   " + arrUserIDNameBuildingUnit[2]))
                {
                    searchTokens.add(arrUserIDNameBuildingUnit[1] + "   " + arrUserIDNameBuildingUnit[2]);
                }
            }
        }
        return searchTokens;
    }



    // setup search function
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    // handle button activities
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search_action) {
            if (isSearchFieldDisplayed == true) {
                // display
                frameLayout.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                showKeyboard();
                isSearchFieldDisplayed = false;
            } else {
                // hide only if search textview is empty
                if(searchEditText.getText().length() < 1) {
                    frameLayout.setVisibility(View.INVISIBLE);
                    hideKeyboard();
                    isSearchFieldDisplayed = true;
                }
            }
        }

        // Whichever item was tapped is hidden, and invalidateOptionsMenu asks the framework to
        // rebuild the options menu.
        item.setVisible(false);
        invalidateOptionsMenu();
        return super.onOptionsItemSelected(item);
    }

    // hide keyboard
    public void hideKeyboard(){
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    // show keyboard
    public void showKeyboard() {
        InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request the input method may decline. It targets searchEditText,
        // which gets focus just before this call in onOptionsItemSelected.
        imgr.showSoftInput(this.searchEditText, InputMethodManager.SHOW_IMPLICIT);
    }
}
