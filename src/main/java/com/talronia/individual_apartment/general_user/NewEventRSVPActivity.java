/*
 * Lists the users whose IDs arrive in the "newEventAdapter_userIDs" extra, with each user's full
 * name and photo. getData runs one blocking Parse query per ID and returns the rows sorted by
 * name. getObservableData defers that work so that subscribeOn runs it on the io thread. onCreate
 * subscribes, puts the rows into the RecyclerView, and keeps the subscription for onDestroy to
 * dispose.
 */
package com.talronia.individual_apartment.general_user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talronia.R;
import com.talronia.adapters.NewEventRSVPAdapter;
import com.talronia.databinding.ActivityNewEventRsvpBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NewCMQEventItem;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NewEventRSVPActivity extends AppCompatActivity {

    private CompositeDisposable compositeDisposable;
    private Disposable disposable;
    private ActivityNewEventRsvpBinding binding;
    /**
     * Read in onCreate before subscribing and used by getObservableData when the subscription
     * starts; it is null if the extra is missing.
     */
    private ArrayList<String> listOfUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_event_rsvp);


        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(),R.color.teal_color );

        compositeDisposable = new CompositeDisposable();

        LinearLayoutManager layoutManager = new LinearLayoutManager(binding.getRoot().getContext());
        binding.newEventsRSVPRecyclerView.setLayoutManager(layoutManager);

        listOfUserID = getIntent().getStringArrayListExtra("newEventAdapter_userIDs");

        // Loads on the io scheduler and applies the rows on the main thread. The progress bar is
        // hidden in every case. An empty result leaves no adapter set. Errors are logged.
        disposable = getObservableData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(returnedItems -> {
                            if (returnedItems.size() > 0) {
                                    NewEventRSVPAdapter newEventRSVPAdapter = new NewEventRSVPAdapter(returnedItems);
                                    binding.newEventsRSVPRecyclerView.setAdapter(newEventRSVPAdapter);
                                    newEventRSVPAdapter.notifyDataSetChanged();

                                    binding.newEventsRSVPProgressbar.setVisibility(View.GONE);
                            }
                            // Runs for every emitted list, so an empty result also hides the
                            // progress bar.
                            binding.newEventsRSVPProgressbar.setVisibility(View.GONE);
                        })
                    .doOnError(throwable -> {
                        Log.d("NewEventRSVPError", throwable.getMessage());
                        throwable.printStackTrace();
                    })
                    .subscribe(returnedItems -> {
                    }, throwable -> binding.newEventsRSVPProgressbar.setVisibility(View.GONE));
        // Tracked so that onDestroy can cancel the query while it is still running.
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops the pending load, so its callbacks cannot reach binding after the screen
        // is destroyed.
        if(!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without the shared-element transition that the detail screen uses.
        finish();
    }

    /**
     * For each ID, queries the user class by objectId, and each match becomes one row with poster
     * set to fullName and userPhotos set to the userPhoto file. For example, IDs [a, b] where b
     * has no user give one row. A query that fails for one ID is printed and skipped, so the other
     * IDs still load. Repeated IDs give repeated rows.
     */
    private List<NewCMQEventItem> getData(ArrayList<String> userIDs){
        List<NewCMQEventItem> items = new ArrayList<>();

        for(String userID: userIDs){
            ParseQuery<ParseUser> parseQuery = ParseUser.getQuery();
            parseQuery.whereEqualTo("objectId", userID);

            try {
                List<ParseUser> parseUsers = parseQuery.find();

                if (parseUsers != null && parseUsers.size() > 0) {

                    for(ParseUser parseUser: parseUsers)
                    {
                        //setting the NewCMQEventItem
                        NewCMQEventItem newCMQEventItem = new NewCMQEventItem();

                        String userFullName = parseUser.getString("fullName");
                        ParseFile userPhoto = null;

                        try {
                            // fetchIfNeeded loads the user's fields if they are not already
                            // present. If it fails, the photo stays null but the row is still
                            // added with the name.
                            userPhoto = parseUser.fetchIfNeeded()
                                    .getParseFile("userPhoto");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        newCMQEventItem.setPoster(userFullName);
                        newCMQEventItem.setUserPhotos(userPhoto);

                        items.add(newCMQEventItem);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // String.compareTo is case-sensitive, so uppercase names sort first: "Zoe" comes before
        // "adam". A user without a full name sorts as an empty name, before all others.
        Collections.sort(items, new Comparator<NewCMQEventItem>() {
            @Override
            public int compare(NewCMQEventItem o1, NewCMQEventItem o2) {
                return (o1.getPoster() == null ? "" : o1.getPoster()).compareTo(o2.getPoster() == null ? "" : o2.getPoster());
            }
        });

        return items;
    }

    private Observable<List<NewCMQEventItem>> getObservableData(){
        // Delaying getData until subscription lets it run on the io scheduler instead of blocking
        // the main thread inside onCreate.
        return Observable.defer(() -> Observable.just(getData(listOfUserID)));
    }

}
