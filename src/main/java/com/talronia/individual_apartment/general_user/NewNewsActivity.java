package com.talronia.individual_apartment.general_user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.NewNewsAdapter;
import com.talronia.databinding.ActivityNewNewsBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.NewsHelper;
import com.talronia.models.NewCMQNewsItem;
import com.talronia.parse.ParseHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

/**
 * Shows the news feed of one apartment complex. Page 1 is shown first, then further pages are
 * fetched one after another on the io thread and appended to the list.
 */
public class NewNewsActivity extends AppCompatActivity implements NewNewsAdapter.OnLoadMoreNewsDataListener {
    /**
     * Set to the newest instance in onCreate, so code outside this class can reach the running
     * feed, for example to call onRefreshData.
     */
    public static NewNewsActivity mNewNewsActivity;
    /**
     * count limits the chain of page fetches; pageIndex is the 1-based page that will be requested
     * next.
     */
    private int count = 0, pageIndex = 1;
    private List<NewCMQNewsItem> newsItemList, paginatedNewsItemList;
    private NewsHelper newsHelper;
    private String [] aptComplexID;
    /**
     * Number of items from newsItemList already copied into paginatedNewsItemList, the list the
     * adapter shows.
     */
    private int mResult = 0;
    private NewNewsAdapter newNewsAdapter;
    private Disposable disposable;
    private CompositeDisposable compositeDisposable;
    protected NewCMQNewsItem newCMQNewsItem;
    protected LinearLayoutManager linearLayout;
    protected ParseHelper parseHelper;
    private ActivityNewNewsBinding binding;

    //Called by the adapter when more news should be displayed
    @Override
    public int onLoadMoreNewsData(int numberOfPg) {
        // This only copies pages already fetched; it never requests a page. The argument is
        // returned unchanged.
        displayMoreNews();
        return numberOfPg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_news);
        binding.setParseHelper(parseHelper);
        GeneralHelper.setStatusBarColor(getWindow(),getApplicationContext(),android.R.color.holo_orange_light);
        compositeDisposable = new CompositeDisposable();
        mNewNewsActivity = this;
        newsItemList = new ArrayList<>();
        paginatedNewsItemList = new ArrayList<>();

        //We retrieve the objectID of the active complex display on the screen
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
            // These three roles choose a complex elsewhere and pass its ID in the intent. Every
            // other role uses its active apartment.
            aptComplexID = new String[]{getIntent().getStringExtra("selectedApartmentIDIntentNews")};
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            aptComplexID = new String[]{getIntent().getStringExtra("selectedApartmentIDIntentNews")};
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            aptComplexID = new String[]{getIntent().getStringExtra("selectedApartmentIDIntentNews")};
        } else{
            aptComplexID = new String[]{binding.getParseHelper().getActiveApartment().objectID};
        }

        linearLayout = new LinearLayoutManager(getApplicationContext());
        binding.newNewsRecyclerViewID.setLayoutManager(linearLayout);
        newsHelper = new NewsHelper();
        // The shimmer runs until displayNews shows the first page.
        binding.newsFeedLoadingContainer.startShimmer();
        getMoreNewsData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Scrolling down shows the FAB and scrolling up hides it. A dy of 0 leaves it as it is.
        binding.newNewsRecyclerViewID.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Check for scroll down
                if (dy > 0) {
                    if (binding.newNewsFAB.getVisibility() != View.VISIBLE){
                        binding.newNewsFAB.show();
                    } // Show fab
                }else if (dy < 0) {
                    if (binding.newNewsFAB.getVisibility() == View.VISIBLE) {
                        binding.newNewsFAB.hide();
                    } // Hide fab
                }
            }
        });

        binding.newNewsFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.newNewsRecyclerViewID.scrollToPosition(0);
                binding.newNewsFAB.hide();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing drops pending fetches, so their callbacks no longer run against this
        // activity's views.
        if(!compositeDisposable.isDisposed()){
            compositeDisposable.dispose();
        }
    }

    /**
     * Snapshot of the latest page 1. Each refresh compares the new page 1 against it to find new
     * posts.
     */
    private List<NewCMQNewsItem> newNewsDataList = new ArrayList<>();
    /**
     * Refresh requests not yet processed. Each finished refresh fetch lowers it by one.
     */
    private int numOfNotification = 0;

    public void onRefreshData() {
        numOfNotification += 1;

        //Update the list once for each pending notification
        //Delay to display notification update after 5 seconds
        Timer timer = new Timer();
        // The task runs on the Timer's own thread, which is why the scroll goes through
        // runOnUiThread.
        timer.schedule(new TimerTask() {
        @Override
        public void run() {
            for (int i = 0; i < numOfNotification; i++) {
                Log.d("newsnotificationCount1", String.valueOf(numOfNotification) + " count");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //Keep the recyclerView at the top of the list
                        binding.newNewsRecyclerViewID.scrollToPosition(0);
                    }
                });
                // The newest posts are always on page 1, so a refresh fetches only that page.
                disposable = getObservableData(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Consumer<List<NewCMQNewsItem>>() {
                            @Override
                            public void accept(List<NewCMQNewsItem> newCMQNewsItems) throws Exception {
                                //The main list a list that contains new news post fetched live from the server
                                List<String> mainList = new ArrayList<>();
                                for (int i = 0; i < newCMQNewsItems.size(); i++){
                                    mainList.add(newCMQNewsItems.get(i).getObjID());
                                }

                                //The subList is a list that contains the number and the objectID of posts already on screen
                                List<String> subList = new ArrayList<>();
                                for (int i = 0; i < newNewsDataList.size(); i++){
                                    subList.add(newNewsDataList.get(i).getObjID());
                                }

                                //we get the objectID from the main list and
                                //remove the ones the user has viewed
                                //from the mainList. This way only
                                // new posts remain.
                                mainList.removeAll(subList);

                                //Here we have a conditional statement where
                                //we add the recent post to the paginatedNewsItemList
                                //at the right position
                                // Nothing is inserted before the first page has built the adapter.
                                if (!mainList.isEmpty() && newNewsAdapter != null) {
                                    // A post is inserted only if its ID sits at the same index in
                                    // the fetched page. Example: snapshot [B, C] and fetched [A,
                                    // X, B, C] give mainList [A, X]. A matches index 0 and X
                                    // matches index 1, so both are inserted there.
                                    for (int i = 0; i < mainList.size(); i++) {
                                        //check if the new objectID matches the fetched post at the same index
                                        if (mainList.get(i).equalsIgnoreCase(newCMQNewsItems.get(i).getObjID())) {
                                            //then we insert the new post at that index
                                            paginatedNewsItemList.add(i, newCMQNewsItems.get(i));
                                        }
                                    }

                                    newNewsAdapter.notifyItemInserted(paginatedNewsItemList.size());
                                    // Rebinds every row, so insertions at any index appear.
                                    newNewsAdapter.notifyDataSetChanged();
                                }

                                //Here we update the recent post for comparison in the next refresh
                                newNewsDataList.clear();
                                // The fetched page becomes the next snapshot. The clear() above
                                // empties the previous list object, not this one.
                                newNewsDataList = newCMQNewsItems;
                                //Here we clear the list and start the process again
                                // where we populate the list with the objectID of the viewed post
                                mainList.clear();
                                //Here we prevent minus notification
                                numOfNotification -= 1;
                                if (numOfNotification < 0){
                                    numOfNotification = 0;
                                }
                                Log.d("newsnotificationCount1", String.valueOf(numOfNotification) + " count");
                            }
                        })
                        .subscribe();
                compositeDisposable.add(disposable);
                }
                }
        }, 5000);
    }

    /**
     * defer delays getNewsDataValue until subscription, so it runs on the subscribeOn io thread.
     * Observable.just alone would call it on the caller's thread.
     */
    public Observable<List<NewCMQNewsItem>> getObservableData(int pg){
        return Observable.defer(new Callable<ObservableSource<List<NewCMQNewsItem>>>() {
            @Override
            public ObservableSource<List<NewCMQNewsItem>> call() throws Exception {
                return Observable.just(newsHelper.getNewsDataValue(aptComplexID, pg));
            }
        });
    }

    //The getMoreNewsData() method fetches the first page of news
    //when the activity is created
    public void getMoreNewsData() {
            // Fetches page pageIndex (1 on first use), shows it and starts the chain of further
            // pages.
            disposable = getObservableData(pageIndex)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<List<NewCMQNewsItem>>() {
                @Override
                public void accept(List<NewCMQNewsItem> newCMQNewsItems) throws Exception {
                    //Keep the fetched list in newNewsDataList
                    newNewsDataList = newCMQNewsItems;
                    //Passed the list of data gotten from newNewsDataList to newsItemList
                    newsItemList.addAll(newNewsDataList);
                    //This is the display method that will populate the pagination list with
                    //the first items of the list
                    displayNews();
                    // Advanced before getFeedData, so the chain starts at page 2.
                    pageIndex++;
                    //We fetch the next page and display the new posts
                    //with the method which is displayMoreNews()
                    if (count <= 53) {
                        //fetch the next page
                        getFeedData(pageIndex);
                        // getFeedData returns before its page arrives, so displayMoreNews below
                        // shows only pages already received.
                        count++;
                        //add the newly fetched news posts to the displayed list
                        displayMoreNews();
                    } else {
                        count = 0;
                    }
                }
            })
                    .subscribe();
            compositeDisposable.add(disposable);
    }

    private void getFeedData(int pg){
            disposable = getObservableData(pg)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<List<NewCMQNewsItem>>() {
                @Override
                public void accept(List<NewCMQNewsItem> newCMQNewsItems) throws Exception {
                    //Append the fetched page to newsItemList
                    newsItemList.addAll(newCMQNewsItems);
                    //We update the page index for each page read
                    pageIndex++;
                    // The callback for page k sees count k-1, so pages 1 through 55 are requested
                    // in all. An empty page does not stop the chain; only count does. After page
                    // 55, both counters reset so a later start begins at page 1.
                    if (count <= 53) {
                        //fetch the next page
                        getFeedData(pageIndex);
                        count++;
                        //add the newly fetched news posts to the displayed list
                        displayMoreNews();
                    } else {
                        count = 0;
                        pageIndex = 1;
                    }
                }
            })
            .subscribe();
            // The field is overwritten on every call, but the composite keeps each subscription
            // for onDestroy.
            compositeDisposable.add(disposable);
    }

    /**
     * Copies up to the first 999 fetched items and creates the adapter. This must run before
     * displayMoreNews or onRefreshData, which use newNewsAdapter.
     */
    private void displayNews(){
        try {
            //This is the first method the populates the newCMQNewsItem models
            //with the news data fetched
            int mNewsDataItemSize = newsItemList.size();

            //Regulate the number of items shown at first
            //which will be at most 999
            if (mNewsDataItemSize > 999) {
                mNewsDataItemSize = 999;
            }

            //The mResult is the number of items already displayed
            mResult = mNewsDataItemSize;
            for (int i = 0; i < mResult; i++) {
                paginatedNewsItemList.add(newsItemList.get(i));
            }
            // The adapter wraps paginatedNewsItemList itself, so later add() calls show once it is
            // notified.
            newNewsAdapter = new NewNewsAdapter(paginatedNewsItemList, this);
            binding.newNewsRecyclerViewID.setAdapter(newNewsAdapter);
            newNewsAdapter.notifyItemInserted(paginatedNewsItemList.size());
            binding.newsFeedLoadingContainer.stopShimmer();
            binding.newsFeedLoadingContainer.setVisibility(View.GONE);
        } catch (IndexOutOfBoundsException e){
            Log.e("iofb", "IndexOutOfBoundsException: " + e.getMessage());
        }
    }

    /**
     * Copies items from index mResult onward, at most 999 per call. Example: 1,200 fetched with
     * mResult 999 gives remainder 201, copies indexes 999 to 1199, and sets mResult to 1200.
     */
    private void displayMoreNews(){
        try {
            //Check if we actually have any items to load,
            //if we have items, we update the list with new items
            if (newsItemList.size() > mResult && newsItemList.size() > 0) {
                //Makes sure to load new items only if they exist
                //Show the exact number of the new items that exists by assigning
                //a value to a remainder
                int remainder = 999;
                if (newsItemList.size() <= mResult + remainder) {
                    remainder = newsItemList.size() - mResult;
                }

                for (int i = mResult; i < mResult + remainder; i++) {
                    //Keep adding items in the paginatedNewsItemList every time
                    //there is a need for a new data to be displayed
                    paginatedNewsItemList.add(newsItemList.get(i));
                }
                mResult = mResult + remainder;
                newNewsAdapter.notifyItemRangeInserted(paginatedNewsItemList.size() - remainder, remainder);
            }
        } catch (IllegalStateException e){
            Log.e("IllegalStateException", "IllegalStateException: " + e.getMessage());
        } catch (IndexOutOfBoundsException e){
            Log.e("iofb", "IndexOutOfBoundsException: " + e.getMessage());
        }
    }
}
