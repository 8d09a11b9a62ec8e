/*
 * Shows every apartment community in a two-column grid, lets the user select communities, and
 * opens NewAllPostsActivity with the selected IDs. onCreate loads the community data off the main
 * thread through an Rx pipeline, sorts it by name and hands it to NewCommunityListAdapter. The
 * adapter reports selections in two ways: it calls getIDsOfSelectedCommunities with the current
 * IDs, and it sends a local broadcast with the selected count. The broadcast receiver changes the
 * Select All button label and the Done button state, and the Select All click handler reads that
 * label to decide whether to select or clear everything. The receiver is registered in onCreate
 * and onRestart and unregistered in onStop, so it updates the screen only while the activity is
 * started.
 */
package com.talronia.multi_apartment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.NewCommunityListAdapter;
import com.talronia.databinding.ActivityNewCommunitiesListBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NewCommunityList;
import com.talronia.parse.ParseHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class NewCommunitiesListActivity extends AppCompatActivity implements
        NewCommunityListAdapter.GetIDsOfSelectedCommunitiesInterface {

    protected ParseHelper parseHelper;
    private ActivityNewCommunitiesListBinding binding;
    private NewCommunityListAdapter adapter;
    private CompositeDisposable compositeDisposable;
    private Disposable disposable;
    private GridLayoutManager layoutManager;
    /**
     * Holds the IDs the adapter last reported. The same ArrayList instance is reused and is what
     * the Done button passes on, so it must stay an ArrayList for the cast there.
     */
    private List<String> selectedCommunitiesIDsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_communities_list);
        binding.setParseHelper(this.parseHelper);
        GeneralHelper.setStatusBarColor(this.getWindow(), this.getApplicationContext(), R.color.home_toolbar_color);
        this.selectedCommunitiesIDsList = new ArrayList<>();
        this.compositeDisposable = new CompositeDisposable();
        this.layoutManager = new GridLayoutManager(this, 2);
        binding.newCommunitiesRecyclerView.setLayoutManager(this.layoutManager);
        binding.allCommunitiesLoadingContainer.startShimmer();

        // Loading is skipped when the count is zero or less. In that case the shimmer placeholder
        // keeps running and the adapter stays null.
        int countIs = ParseHelper.getListOfApartmentsCount();
        Log.d("countIs:", countIs + " haha");
        if (countIs > 0) {
            // subscribeOn moves the Parse queries to an IO thread, and observeOn brings the result
            // back to the main thread before doOnNext touches any view.
            disposable = getObservableData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(comms -> {
                        // An empty result leaves the shimmer running, the Select All button
                        // unchanged and no adapter set.
                        if (comms.size() > 0) {
                            // String.compareTo orders by character code, so the sort is
                            // case-sensitive: "Oak Park" comes before "elm Court" because
                            // uppercase letters sort before lowercase ones.
                            Collections.sort(comms, (o1, o2) -> o1.getmApartmentName().compareTo(o2.getmApartmentName()));
                            binding.newCommunitiesSelectAllButton.setEnabled(true);
                            // Set up the RecyclerView
                            adapter = new NewCommunityListAdapter(comms, binding.getRoot().getContext());
                            binding.newCommunitiesRecyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            binding.allCommunitiesLoadingContainer.stopShimmer();
                            binding.allCommunitiesLoadingContainer.setVisibility(View.GONE);
                        }

                    })
                    .doOnError(throwable -> {
                        Log.e("newcommunitieslist", throwable.getMessage());
                    })
                    .subscribe();
            // Kept in the composite so onDestroy can cancel a load that is still running.
            compositeDisposable.add(disposable);
        }

        binding.newCommunitiesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is the vertical scroll delta, and the helper uses it to show or hide the
                // scroll-to-top button.
                GeneralHelper.floatingActionButtonVisibilityHandler(dy, binding.toggleUpCommunitiesListFAB);
            }
        });

        binding.toggleUpCommunitiesListFAB.setOnClickListener((v) -> {
            GeneralHelper.scrollToTopAndExpandAppBarLayout(binding.newCommunitiesRecyclerView, binding.toggleUpCommunitiesListFAB, binding.newCommunitiesListAppbarlayout);
        });

        binding.communitiesListSearchViewID.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                try{
                    // The adapter is created only after the data arrives, so typing before then
                    // reaches a null adapter; the catch below swallows that and the search does
                    // nothing. Lowercasing with the default locale gives the adapter a
                    // case-normalised query.
                    adapter.searchApartment(newText.toLowerCase(Locale.getDefault()));
                }catch (NullPointerException ex){
                    ex.getMessage();
                }
                return false;
            }
        });
        // Registered here for the first start. onStop unregisters it and onRestart registers it
        // again.
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).registerReceiver(communityBroadcast,
                new IntentFilter("selected-communities-broadcast"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Registers the receiver again after onStop removed it, so selection counts are received
        // again when the activity comes back.
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).registerReceiver(communityBroadcast,
                new IntentFilter("selected-communities-broadcast"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any query left from earlier, so the list is not shown filtered when the user
        // returns.
        this.clearSearchView();
        binding.newCommunitiesListDone.setOnClickListener((v) -> {
            // The receiver enables Done only while the count is above zero, so this check keeps an
            // empty selection from opening the posts screen.
            if(binding.newCommunitiesListDone.isEnabled()) {
                Intent newAllPostsActivity = new Intent(binding.getRoot().getContext(), NewAllPostsActivity.class);
                newAllPostsActivity.putStringArrayListExtra("selectCommunitiesIDs", (ArrayList<String>) this.selectedCommunitiesIDsList);
                startActivity(newAllPostsActivity);
            }
        });
        binding.newCommunitiesSelectAllButton.setOnClickListener((v) -> {
            // The label set by the broadcast receiver alone picks the action: with "Select All"
            // showing every apartment is selected, and with "Unselect All" every one is cleared.
            if(binding.newCommunitiesSelectAllButton.getText().toString().equalsIgnoreCase("Select All")) {
                adapter.selectAllApartments();
            } else if(binding.newCommunitiesSelectAllButton.getText().toString().equalsIgnoreCase("Unselect All")) {
                adapter.unSelectAllApartments();
            }
        });
    }

    private void clearSearchView() {
        EditText searchEditText = findViewById(R.id.search_src_text);
        GeneralHelper.clearSearchView(binding.communitiesListSearchViewID, searchEditText, this, binding.communitiesListSearchViewID);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(binding.getRoot().getContext()).unregisterReceiver(communityBroadcast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending load, so doOnNext does not touch the views of a destroyed
        // activity.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    private Observable<List<NewCommunityList>> getObservableData() {
        // defer delays both Parse calls until subscription, so they run on the IO thread chosen by
        // subscribeOn; Observable.just alone would evaluate its argument right away on the main
        // thread. The stream emits one list and then completes.
        return Observable.defer(() -> Observable.just(ParseHelper.getDataOfAllApartments(ParseHelper.getAllListOfApartmentsIDs(), binding.getRoot().getContext())));
    }

    @Override
    public List<String> getIDsOfSelectedCommunities(List<String> selectedCommunitiesIDsList) {
        // Replaces the previous contents rather than appending, so the list always matches the
        // adapter's latest selection; for example, reporting [a, b] after [a, c] leaves [a, b].
        if(this.selectedCommunitiesIDsList.size() >  0) {
            this.selectedCommunitiesIDsList.clear();
        }
        for(int i = 0; i < selectedCommunitiesIDsList.size(); i++) {
            this.selectedCommunitiesIDsList.add(selectedCommunitiesIDsList.get(i));
        }
        // Returns the activity's own list, not the argument.
        return this.selectedCommunitiesIDsList;
    }

    private BroadcastReceiver communityBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getExtras() != null) {
                // The count arrives as a string and is parsed here; a missing extra leaves the
                // buttons unchanged. For "3" the button reads "Unselect All" and Done turns white
                // and enabled; for "0" it reads "Select All" and Done turns gray and disabled.
                String count = intent.getExtras().getString("selectedCommunitiesCount");
                if (count != null) {
                    if (Integer.parseInt(count) > 0) {
                        binding.newCommunitiesSelectAllButton.setText("Unselect All");
                        binding.newCommunitiesListDone.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                        binding.newCommunitiesListDone.setEnabled(true);
                    } else {
                        binding.newCommunitiesSelectAllButton.setText("Select All");
                        binding.newCommunitiesListDone.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.darker_gray));
                        binding.newCommunitiesListDone.setEnabled(false);
                    }
                }
            }
        }
    };
}
