/*
 * Shows a newest-first feed of messages, news and events from the communities passed in the
 * launching intent. It also offers a searchable grid of communities to jump into, a floating menu
 * card with announcement and logout actions, and pull-to-refresh. Data comes through deferred
 * RxJava observables that run on the io scheduler and deliver on the main thread. Every
 * subscription is collected in one CompositeDisposable, which onDestroy and a successful logout
 * dispose. Loading starts in onCreate with getMoreMessageNewsEventData, which builds the adapter
 * and then chains getAllPostFeedData page by page; these methods share nextPage, count and the
 * feed list. Click handlers are attached in onResume after a half-second delay, and three boolean
 * flags record which overlay is open for those handlers and for onBackPressed.
 */
package com.talronia.multi_apartment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.NewMainLoginActivity;
import com.talronia.NewMenuActivity;
import com.talronia.NewSplashActivity;
import com.talronia.R;
import com.talronia.adapters.NewMsgNewsEventsAdapter;
import com.talronia.adapters.ShowCommunitiesInAllPostsListAdapter;
import com.talronia.animation.NewCQAnimation;
import com.talronia.databinding.ActivityNewAllPostsBinding;
import com.talronia.databinding.LogoutAlertBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.MessageNewsEventsHelper;
import com.talronia.individual_apartment.general_user.NewPostActivity;
import com.talronia.models.NewCMQMessageNewsEventItem;
import com.talronia.models.NewCommunityList;
import com.talronia.parse.ParseHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Takes two callbacks from its adapters: load-more notifications from the feed adapter and
 * community picks from the communities grid adapter.
 */
public class NewAllPostsActivity extends AppCompatActivity implements NewMsgNewsEventsAdapter.OnLoadMoreMessageNewsEventDataListener,
        ShowCommunitiesInAllPostsListAdapter.GoToCommunityInterface {

    ActivityNewAllPostsBinding binding;

    private SharedPreferences mSharedPref;
    private SharedPreferences.Editor mSharedPrefEditor;

    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static NewAllPostsActivity mNewAllPostsActivity;
    private LinearLayoutManager layoutManager;
    /**
     * Master feed list, handed by reference to NewMsgNewsEventsAdapter. Every page is appended
     * here and the whole list is re-sorted newest first; refresh inserts new posts at the head.
     */
    List<NewCMQMessageNewsEventItem> messageNewsEventItemsNewAllPostList;
    private ShowCommunitiesInAllPostsListAdapter showCommunitiesInAllPostsListAdapter;
    private Drawable appsIcon;
    NewMsgNewsEventsAdapter newMsgNewsEventsAdapter;
    private ArrayList<String> listOfSelectedCommunitiesIDs;
    private String[] arrayOfSelectedCommunitiesIDs;
    private MessageNewsEventsHelper messageNewsEventsHelper;
    private List<NewCMQMessageNewsEventItem> paginatedListOfMessageNewsEventItemsNewAllPost;
    private GridLayoutManager gridLayoutManager;
    /**
     * Counts chained page requests; once a page callback sees it above 53, the chain stops and it
     * resets to 0.
     */
    private int count = 0;
    /**
     * Page number of the next request: it starts at 1, goes up by one as each page arrives, and
     * returns to 1 when the chain ends.
     */
    private int nextPage = 1;
    private boolean isAppViewClicked = false;
    private boolean islayoutToShowCommunitiesVisible = false;
    private boolean isnewPostFabCardViewVisible = false;
    /**
     * Feed size capped at 999, set in displayAllPostMessageNewsEvent.
     */
    private int mResult = 0;
    /**
     * Number of refreshes still waiting for a result: each onRefreshData call adds one, each
     * delivered result removes one, and it is floored at 0.
     */
    int numOfNotification = 0;
    /**
     * Baseline of the last fetched first page. Refresh compares a fresh page 1 against these IDs
     * to find new posts, then replaces the baseline with the fresh page.
     */
    List<NewCMQMessageNewsEventItem> newMNEItemDataList = new ArrayList<>();

    /**
     * Holds only the latest subscription; every one is also added to compositeDisposable, which is
     * what actually gets disposed.
     */
    Disposable disposable;
    CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_all_posts);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.home_toolbar_color);
        // Must exist before getMoreMessageNewsEventData and showCommunitiesListToGoTo run, because
        // both add their subscriptions to it.
        compositeDisposable = new CompositeDisposable();

        // Users whose role is REGIONAL_STAFF, compared without case, never see the announcement
        // action in the menu card.
        if (ParseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            binding.fabAnnouncementLinearLayoutID.setVisibility(View.GONE);
        }

        mNewAllPostsActivity = this;
        layoutManager = new LinearLayoutManager(this);

        binding.recyclerviewOfNewAllPost.setLayoutManager(layoutManager);
        // The toggle and the more button stay hidden until the first page arrives and
        // setViewAction reveals them.
        binding.communityAppView.setVisibility(View.INVISIBLE);
        binding.mNewAllPostMoreFab.hide();

        messageNewsEventsHelper = new MessageNewsEventsHelper();
        messageNewsEventItemsNewAllPostList = new ArrayList<>();
        paginatedListOfMessageNewsEventItemsNewAllPost = new ArrayList<>();

        //Get the Selected Communities
        listOfSelectedCommunitiesIDs = getIntent().getStringArrayListExtra("selectCommunitiesIDs");
        // The launching intent must supply the "selectCommunitiesIDs" list; without it toArray
        // throws a NullPointerException. The array is passed unchanged to the helper for every
        // page request.
        arrayOfSelectedCommunitiesIDs = listOfSelectedCommunitiesIDs.toArray(new String[listOfSelectedCommunitiesIDs.size()]);

        // The shimmer keeps running until displayAllPostMessageNewsEvent stops it and hides its
        // container.
        binding.allPostFeedLoadingContainer.startShimmer();

        // Starts the chain that fetches page 1 and then the following pages one after another.
        getMoreMessageNewsEventData();

        //Get the list of communities to go to
        gridLayoutManager = new GridLayoutManager(this, 2);
        // Shows the communities to jump into as a two-column grid.
        binding.newShowCommunitiesRecyclerView.setLayoutManager(gridLayoutManager);
        showCommunitiesListToGoTo();

        // Query text is lowercased with the default locale and passed to searchApartment. Until
        // showCommunitiesListToGoTo has created the adapter, that call throws a
        // NullPointerException, which is caught, so typing before the list loads filters nothing.
        // Both methods return false, so SearchView keeps its default handling.
        binding.allPostsCommunitiesListSearchViewID.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                //change the query text into lower case
                try {
                    //update the adapter
                    showCommunitiesInAllPostsListAdapter.searchApartment(newText.toLowerCase(Locale.getDefault()));
                } catch (NullPointerException ex) {
                    ex.getMessage();
                }
                return false;
            }
        });

        //Handle recyclerview scroll to hide and show fab up for the all post communities list
        binding.newShowCommunitiesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Passes the vertical scroll delta so the helper can show or hide the scroll-up
                // button for the grid.
                GeneralHelper.floatingActionButtonVisibilityHandler(dy, binding.toggleUpNewAllPostsCommunitiesListFAB);
            }
        });

        // Scrolls the grid back to the top and expands the app bar so the search bar is reachable
        // again.
        binding.toggleUpNewAllPostsCommunitiesListFAB.setOnClickListener(v ->
                GeneralHelper.scrollToTopAndExpandAppBarLayout(binding.newShowCommunitiesRecyclerView,
                        binding.toggleUpNewAllPostsCommunitiesListFAB,
                        binding.allPostsAppBarLayout));
    }

    /**
     * Called once the first page has arrived, so the community toggle and the more button appear
     * only over a loaded feed.
     */
    private void setViewAction() {
        binding.communityAppView.setVisibility(View.VISIBLE);
        binding.mNewAllPostMoreFab.show();
    }

    /**
     * Loads every apartment through ParseHelper on the io thread and sorts the results by name. On
     * the main thread it builds the grid adapter. An empty result creates no adapter, so the grid
     * stays blank and search does nothing. Errors are logged under the "newcommunitieslist" tag.
     */
    private void showCommunitiesListToGoTo() {
        disposable = getObservableDataOfListOfCommunities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newCommunityLists -> {

                    if (newCommunityLists.size() > 0) {
                        // String.compareTo is case-sensitive, so names starting with a capital
                        // letter sort first: "Zeta" comes before "alpha".
                        Collections.sort(newCommunityLists, (o1,
                                                             o2) -> o1.getmApartmentName().compareTo(o2.getmApartmentName()));

                        ArrayList<String> apartmentListNames = new ArrayList<>();
                        // The adapter receives an empty names list; filtering goes through
                        // searchApartment.
                        showCommunitiesInAllPostsListAdapter = new ShowCommunitiesInAllPostsListAdapter
                                (newCommunityLists, binding.getRoot().getContext(), apartmentListNames);
                        binding.newShowCommunitiesRecyclerView.setAdapter(showCommunitiesInAllPostsListAdapter);
                        showCommunitiesInAllPostsListAdapter.notifyDataSetChanged();
                    }
                })
                .doOnError(throwable -> {
                    Log.e("newcommunitieslist", throwable.getMessage());
                })
                .subscribe();
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        // The search field is reset on every return to this screen. Handlers are attached 500 ms
        // later on the main thread, and each resume replaces the previous listeners because the
        // setOn…Listener calls overwrite them.
        super.onResume();
        clearSearchView();
        final Handler handler = new Handler();
        handler.postDelayed(() -> {

            //Implement Swipe to refresh listener
            binding.swipeRefreshNewAllPosts.setOnRefreshListener(() -> {
                // The 500 ms wait runs on a Timer thread, so onRefreshData is posted back to the
                // UI thread, where it touches views.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        runOnUiThread(() -> onRefreshData());

                    }
                }, 500);
            });

            binding.communityAppView.setOnClickListener(v -> {

                // The app icon toggles the communities panel. The first click opens it, closing
                // the menu card if that is open, and shows the clear icon and the "Go to" title.
                // The next click closes the panel, restores "All Posts" and hides the keyboard.
                if (!isAppViewClicked) {
                    if (isnewPostFabCardViewVisible) {
                        NewCQAnimation.hideAnimationInAction(binding.mNewAllPostMoreCard);
                        isnewPostFabCardViewVisible = false;
                    }
                    showAppDrawableImage(R.drawable.ic_action_clear);
                    binding.allPostsAppBarLayout.setExpanded(true);
                    GeneralHelper.showSearchBar(binding.searchViewRelativeLayout);
                    NewCQAnimation.showAnimationInAction(binding.layoutToShowCommunities);
                    // The toolbar background is set to transparent in both branches, so the panel
                    // opening or closing never leaves it tinted.
                    binding.layoutItemInToolbar.setBackgroundColor(
                            ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.transparent));
                    isAppViewClicked = true;
                    islayoutToShowCommunitiesVisible = true;
                    binding.mNewAllPostToolbarText.setText("Go to");
                    binding.mNewAllPostToolbarText.setTextColor(
                            ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                } else {
                    showAppDrawableImage(R.drawable.ic_action_apps_white);
                    GeneralHelper.hideSearchBar(binding.searchViewRelativeLayout);
                    //Hide screenAllPostLayout screen
                    hideAllPostScreenLayout();

                    NewCQAnimation.hideAnimationInAction(binding.layoutToShowCommunities);
                    binding.layoutItemInToolbar.setBackgroundColor(
                            ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.transparent));
                    isAppViewClicked = false;
                    islayoutToShowCommunitiesVisible = false;
                    binding.mNewAllPostToolbarText.setText("All Posts");
                    binding.mNewAllPostToolbarText.setTextColor(
                            ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
                    GeneralHelper.hideKeyboard(NewAllPostsActivity.this);
                }
            });

            //Hide the communities layout when it is clicked
            binding.layoutToShowCommunities.setOnClickListener(view -> {
                showAppDrawableImage(R.drawable.ic_action_apps_white);
                NewCQAnimation.hideAnimationInAction(binding.layoutToShowCommunities);
                binding.layoutItemInToolbar.setBackgroundColor(
                        ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.transparent));
                isAppViewClicked = false;
                binding.mNewAllPostToolbarText.setText("All Posts");
                binding.mNewAllPostToolbarText.setTextColor(
                        ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
            });

            // Opens the dimming layer and the menu card together and records the card as open, so
            // opening the panel can close it.
            binding.mNewAllPostMoreFab.setOnClickListener(v -> {
                showAllPostScreenLayout();
                NewCQAnimation.showAnimationInAction(binding.mNewAllPostMoreCard);
                isnewPostFabCardViewVisible = true;
            });

            // Closes the card and its dimming layer and clears the flag, so opening the panel does
            // not try to hide the card again.
            binding.closeFabCard.setOnClickListener(view -> {
                //Hide screenAllPostLayout screen
                hideAllPostScreenLayout();
                NewCQAnimation.hideAnimationInAction(binding.mNewAllPostMoreCard);
                isnewPostFabCardViewVisible = false;

            });

            //handle fab announcements
            binding.fabAnnouncement.setOnClickListener(view -> {
                //Hide screenAllPostLayout screen
                hideAllPostScreenLayout();
                NewCQAnimation.hideAnimationInAction(binding.mNewAllPostMoreCard);
                isnewPostFabCardViewVisible = false;
                // Opens the post screen with "post" set to "Announcement"; the card and dimming
                // layer are closed first so they are not left open on return.
                Intent toNewPostActivity = new Intent(NewAllPostsActivity.this, NewPostActivity.class);
                toNewPostActivity.putExtra("post", "Announcement");
                startActivity(toNewPostActivity);
            });

            //handle fab logout
            binding.fabLogout.setOnClickListener(view -> {
                //Hide screenAllPostLayout screen
                hideAllPostScreenLayout();
                // Only shows the confirmation dialog; logging out happens after the user confirms.
                logoutFromApp();
            });

        }, 500);
    }

    private void clearSearchView() {
        // search_src_text is the id of the text field inside the AppCompat SearchView, which the
        // helper clears along with the view itself.
        EditText searchAutoComplete = findViewById(R.id.search_src_text);
        GeneralHelper.clearSearchView(binding.allPostsCommunitiesListSearchViewID, searchAutoComplete, this, binding.activityNewAllPostsRootLayout);
    }

    /**
     * Each call adds one pending refresh and schedules a Timer task five seconds later. That task
     * subscribes to page 1 once for each pending refresh. The loop bound is read on every pass
     * while results decrement it on the main thread, so the number of requests depends on how many
     * refreshes are still pending at that moment.
     */
    public void onRefreshData() {
        numOfNotification++;
        Timer timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                for (int i = 0; i < numOfNotification; i++) {

                    Log.d("allNotificationCount", numOfNotification + " count");

                    // The scroll is posted to the UI thread because this loop runs on the Timer
                    // thread.
                    runOnUiThread(() -> binding.recyclerviewOfNewAllPost.scrollToPosition(0));

                    disposable = getObservableData(1)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(newCMQMessageNewsEventItems -> {

                                // Sorts newest first so that index j of the fresh page lines up
                                // with index j of the head of the feed.
                                Collections.sort(newCMQMessageNewsEventItems, (o1,
                                                                               o2) -> o2.getCreatedDate().compareTo(o1.getCreatedDate()));

                                List<String> itemObjectId = new ArrayList<>();
                                for (int j = 0; j < newCMQMessageNewsEventItems.size(); j++) {
                                    itemObjectId.add(newCMQMessageNewsEventItems.get(j).getObjID());
                                }

                                List<String> newMsgIds = new ArrayList<>();

                                for (int j = 0; j < newMNEItemDataList.size(); j++) {
                                    newMsgIds.add(newMNEItemDataList.get(j).getObjID());
                                }

                                // Leaves only the IDs missing from the previous baseline. Example:
                                // baseline [B,C,D] and fresh page [A,B,C] leave [A]; A equals
                                // fresh[0], so it is inserted at index 0.
                                itemObjectId.removeAll(newMsgIds);

                                // Inserts only when the fresh page holds new IDs and the first page
                                // is shown. An item is added at index j only when the j-th new ID
                                // matches the j-th newest item, so new posts at the head of the page
                                // go in at the same index at the head of the feed.
                                if (newMsgNewsEventsAdapter != null && !itemObjectId.isEmpty()) {
                                    for (int j = 0; j < itemObjectId.size(); j++) {
                                        if (itemObjectId.get(j).equalsIgnoreCase(newCMQMessageNewsEventItems.get(j).getObjID())) {
                                            messageNewsEventItemsNewAllPostList.add(j, newCMQMessageNewsEventItems.get(j));
                                        }
                                    }
                                }

                                if (newMsgNewsEventsAdapter != null) {
                                    // notifyDataSetChanged redraws every row, so the inserted
                                    // posts show up wherever they landed.
                                    newMsgNewsEventsAdapter.notifyItemInserted(messageNewsEventItemsNewAllPostList.size());
                                    newMsgNewsEventsAdapter.notifyDataSetChanged();
                                }

                                // Stops the pull-to-refresh spinner as soon as any result arrives.
                                binding.swipeRefreshNewAllPosts.setRefreshing(false);
                                // Clearing the old baseline does not touch the feed, because the
                                // feed received copies of its elements through addAll and add, not
                                // the list object itself.
                                newMNEItemDataList.clear();
                                newMNEItemDataList = newCMQMessageNewsEventItems;
                                itemObjectId.clear();
                                // One pending refresh is done; the floor at 0 stops the loop bound
                                // from going negative if more results arrive than were counted.
                                numOfNotification--;
                                if (numOfNotification < 0) {
                                    numOfNotification = 0;
                                }
                                Log.d("allNotificationCount", numOfNotification + " count");
                            })
                            .subscribe();
                    compositeDisposable.add(disposable);
                }

            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the page chain and any refresh subscriptions from delivering to a
        // destroyed activity. After logout the container is already disposed, so the check skips a
        // second dispose.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    final Observable<List<NewCMQMessageNewsEventItem>> getObservableData(int pageNumber) {
        // defer delays the blocking helper call until subscription, so it runs on the io scheduler
        // and not on the caller's thread. Each subscription asks again for that page of the
        // selected communities.
        return Observable.defer(() -> Observable.just(messageNewsEventsHelper.getMessageNewsEventsDataValue(arrayOfSelectedCommunitiesIDs, pageNumber)));
    }
    /**
     * The apartment ID lookup also runs inside the deferred call, so both ParseHelper calls happen
     * on the subscribing io thread.
     */
    private Observable<List<NewCommunityList>> getObservableDataOfListOfCommunities(){
        return Observable.defer(() ->
                Observable.just(ParseHelper.getDataOfAllApartments(ParseHelper.getAllListOfApartmentsIDs(),
                                binding.getRoot().getContext())));
    }

    public void getMoreMessageNewsEventData() {

        // Requests nextPage, which is 1 on the first call from onCreate.
        disposable = getObservableData(nextPage).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newCMQMessageNewsEventItems -> {

                    // This first page becomes the baseline that onRefreshData compares fresh pages
                    // against.
                    newMNEItemDataList = newCMQMessageNewsEventItems;

                    messageNewsEventItemsNewAllPostList.addAll(newCMQMessageNewsEventItems);

                    // Re-sorts the whole feed by getCreatedDate, newest first, after each page so
                    // rows stay in date order.
                    Collections.sort(messageNewsEventItemsNewAllPostList, (o1,
                                                                           o2) -> o2.getCreatedDate().compareTo(o1.getCreatedDate()));

                    // Builds the adapter over the now-filled list; later pages only notify this
                    // adapter.
                    displayAllPostMessageNewsEvent();
                    setViewAction();

                    nextPage++;

                    //Keep loading the next pages until the page limit is reached
                    if (count <= 53) {
                        getAllPostFeedData(nextPage);
                        // Incremented after the request is made; the callback always runs later on
                        // the main thread, so it sees the new value.
                        count++;
                        displayMoreAllPostMessageNewsEvent();
                    } else {
                        count = 0;
                    }

                })
                .subscribe();
        compositeDisposable.add(disposable);
    }

    /**
     * Appends one arriving page, re-sorts the feed and requests the next page, forming a
     * sequential chain: each request is made only after the previous page has arrived.
     */
    private void getAllPostFeedData(int page) {

        disposable = getObservableData(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newCMQMessageNewsEventItems -> {

                    messageNewsEventItemsNewAllPostList.addAll(newCMQMessageNewsEventItems);

                    Collections.sort(messageNewsEventItemsNewAllPostList, (o1,
                                                                           o2) -> o2.getCreatedDate().compareTo(o1.getCreatedDate()));

                    nextPage++;

                    if (count <= 53) {
                        getAllPostFeedData(nextPage);
                        count++;
                        displayMoreAllPostMessageNewsEvent();

                    } else {
                        // Resetting both counters means a later getMoreMessageNewsEventData would
                        // start again from page 1.
                        count = 0;
                        nextPage = 1;
                    }

                })
                .subscribe();

        compositeDisposable.add(disposable);
    }

    @Override
    public void onBackPressed() {

        // Back closes the innermost overlay first: the communities panel, then the menu card. Only
        // when neither is open does it finish the activity.
        if (islayoutToShowCommunitiesVisible) {
            GeneralHelper.hideSearchBar(binding.searchViewRelativeLayout);
            showAppDrawableImage(R.drawable.ic_action_apps_white);
            //Hide screenAllPostLayout screen
            hideAllPostScreenLayout();

            NewCQAnimation.hideAnimationInAction(binding.layoutToShowCommunities);
            binding.layoutItemInToolbar.setBackgroundColor(
                    ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.transparent));
            isAppViewClicked = false;
            islayoutToShowCommunitiesVisible = false;
            binding.mNewAllPostToolbarText.setText("All Posts");
            binding.mNewAllPostToolbarText.setTextColor(
                    ContextCompat.getColor(binding.getRoot().getContext(), android.R.color.white));
        } else {
            // Checks the card's actual visibility instead of isnewPostFabCardViewVisible.
            if (binding.mNewAllPostMoreCard.getVisibility() == View.VISIBLE) {
                NewCQAnimation.hideAnimationInAction(binding.mNewAllPostMoreCard);
                hideAllPostScreenLayout();
            } else {
                finish();
            }
        }
    }

    private void showAppDrawableImage(int drawableImage) {
        //show the given drawable image on the app view
        appsIcon = getDrawable(drawableImage);
        binding.communityAppView.setImageDrawable(appsIcon);
    }

    /**
     * Shows a custom dialog that cannot be cancelled. "No" dismisses it and hides the menu card.
     * "Yes" hides both buttons, shows "Logging out..." and asks ParseHelper to log out. On
     * success, saved data is removed and the login screen replaces this task; on failure the error
     * is logged.
     */
    private void logoutFromApp() {

        AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext(), R.style.AlertDialogTheme);
        LogoutAlertBinding logoutAlertBinding = DataBindingUtil
                .inflate(LayoutInflater.from(binding.getRoot().getContext()), R.layout.logout_alert, null, false);
        builder.setView(logoutAlertBinding.getRoot());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Called after show, it still applies, so back presses and outside taps do not close the
        // dialog.
        alertDialog.setCancelable(false);
        logoutAlertBinding.noLogoutID.setOnClickListener(v -> {
            alertDialog.dismiss();
            NewCQAnimation.hideAnimationInAction(binding.mNewAllPostMoreCard);
        });

        logoutAlertBinding.yesLogoutID.setOnClickListener(v -> {
            // Hiding both buttons stops a second tap while the logout request is running.
            logoutAlertBinding.yesLogoutID.setVisibility(View.INVISIBLE);
            logoutAlertBinding.noLogoutID.setVisibility(View.INVISIBLE);
            logoutAlertBinding.logoutTextID.setText("Logging out...");
            alertDialog.setCancelable(false);
            String APP_INSTRUCTION_SHARED_PREFS = "InstructionSharedPref";

            ParseHelper.logoutParseUser(e -> {

                if (e == null) {
                    // Stops pending page and refresh loads once logged out. A disposed
                    // CompositeDisposable also disposes anything added to it later.
                    compositeDisposable.dispose();

                    //Clear all roomed db data on logout
                    GeneralHelper.deleteAllDataOfAllTableFromRoomDB();

                    Intent logToMainLoginAct = new Intent(binding.getRoot().getContext(),
                            NewMainLoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts the login screen as the root of a
                    // fresh task and removes this activity and the rest of the back stack.
                    logToMainLoginAct.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    logToMainLoginAct.putExtra(NewSplashActivity.LOGGING_OUT_KEY, true);
                    alertDialog.dismiss();
                    startActivity(logToMainLoginAct);
                    // A zero transition swaps screens without animation.
                    overridePendingTransition(0, 0);

                    String PACKAGE = getPackageName();
                    // The instruction preferences are cleared only when their XML file already
                    // exists in the app's shared_prefs folder.
                    File instructionSharedPrefFile = new File("data/data/" + PACKAGE + "/shared_prefs/" + APP_INSTRUCTION_SHARED_PREFS + ".xml");
                    if (instructionSharedPrefFile.exists()) {
                        Log.d("KATHMANDU", instructionSharedPrefFile.getName() + " exist!!!");

                        mSharedPref = getSharedPreferences(APP_INSTRUCTION_SHARED_PREFS, MODE_PRIVATE);

                        // A missing key reads as an empty string, which is not "Yes", so the
                        // preferences are left untouched.
                        String inst = mSharedPref.getString("confirmInstruction", "");

                        if (inst.equals("Yes")) {
                            mSharedPrefEditor = mSharedPref.edit();
                            mSharedPrefEditor.clear();
                            // apply writes the cleared preferences to disk in the background
                            // without blocking the UI thread.
                            mSharedPrefEditor.apply();
                        }

                    } else {
                        Log.d("KATHMANDU", "FILE DOES NOT EXIST!");
                    }

                } else {
                    e.printStackTrace();
                    Log.d("ProfileMM", "crashed yo!");
                    // The screen stays as it was, and the user may try again.
                    alertDialog.dismiss();
                }
            });

        });
    }

    /**
     * "Go to": opens the menu of the community picked in the communities panel.
     */
    @Override
    public void goToCommunity(NewCommunityList community) {
        Intent toNewMenuActivity = new Intent(NewAllPostsActivity.this, NewMenuActivity.class);
        toNewMenuActivity.putExtra("apartmentIdSelectedToGoTo", community.getmApartmentId());
        toNewMenuActivity.putExtra("apartmentNameSelectedToGoTo", community.getmApartmentName());
        // The image URL extra is added only when the community has an image; otherwise the
        // receiver simply finds no such extra.
        if (community.getApartmentImage() != null) {
            toNewMenuActivity.putExtra("apartmentImageFileSelectedToGoTo", community.getApartmentImage().getUrl());
        }
        startActivity(toNewMenuActivity);
    }

    @Override
    public int onLoadMoreMessageNewsEventData(int currentPage) {
        // Makes no request: pages already arrive through the getAllPostFeedData chain, so this
        // only redraws rows and returns the page number it was given.
        displayMoreAllPostMessageNewsEvent();
        return currentPage;
    }

    /**
     * Each call puts a new adapter over the same shared list, then hides the shimmer, the overlay
     * and the refresh spinner. It is called when page 1 arrives.
     */
    private void displayAllPostMessageNewsEvent() {
        try {
            int prmSize = messageNewsEventItemsNewAllPostList.size();
            // Example: 1200 items give 999, and 40 items give 40.
            mResult = prmSize > 999 ? 999 : prmSize;
            newMsgNewsEventsAdapter = new NewMsgNewsEventsAdapter(messageNewsEventItemsNewAllPostList,
                    binding.getRoot().getContext());
            binding.recyclerviewOfNewAllPost.setAdapter(newMsgNewsEventsAdapter);
            newMsgNewsEventsAdapter.notifyItemInserted(messageNewsEventItemsNewAllPostList.size());

            binding.allPostFeedLoadingContainer.stopShimmer();
            binding.allPostFeedLoadingContainer.setVisibility(View.GONE);
            binding.newAllPostOverlayID.setVisibility(View.GONE);
            binding.swipeRefreshNewAllPosts.setRefreshing(false);

        } catch (IndexOutOfBoundsException e) {
            Log.e("iofb", "IndexOutOfBoundsException: " + e.getMessage());
        }
    }

    /**
     * Needs newMsgNewsEventsAdapter to exist; every caller runs after
     * displayAllPostMessageNewsEvent has created it. RecyclerView throws IllegalStateException
     * when notified while computing a layout or scrolling, so that case is logged and skipped.
     */
    public void displayMoreAllPostMessageNewsEvent() {

        try {
            // The page is appended and the whole list re-sorted, so every row may have moved.
            newMsgNewsEventsAdapter.notifyDataSetChanged();
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "IllegalStateException: " + e.getMessage());
        }
    }

    private void hideAllPostScreenLayout(){
        // Hides the dimming layer behind the menu card; a NullPointerException is logged under
        // "screenErr" instead of thrown.
        try {
            //Hide screenAllPostLayout screen
            NewCQAnimation.hideAnimationInAction(binding.screenAllPostLayout);
        } catch (NullPointerException e) {
            Log.e("screenErr", "" + e.getMessage());
        }
    }

    private void showAllPostScreenLayout(){
        try {
            //Show screenAllPostLayout screen
            NewCQAnimation.showAnimationInAction(binding.screenAllPostLayout);
            // Attaches the tap-to-close handler right after the show call, and only if the layer
            // reports VISIBLE at that moment.
            screenAllPostLayoutOnTouchHandler();
        } catch (NullPointerException ex) {
            Log.e("screenErr", "" + ex.getMessage());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void screenAllPostLayoutOnTouchHandler(){

        //Set screenAllPostLayout on Click listener
        if (binding.screenAllPostLayout.getVisibility() == View.VISIBLE) {

            // Tapping the dimmed area closes both the card and the layer, the same as the close
            // button.
            binding.screenAllPostLayout.setOnClickListener(v -> {
                NewCQAnimation.hideAnimationInAction(binding.mNewAllPostMoreCard);
                hideAllPostScreenLayout();
            });
        }
    }
}
