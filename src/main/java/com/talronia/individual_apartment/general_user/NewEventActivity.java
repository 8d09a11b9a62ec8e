/*
 * Shows the events of one apartment complex in a list, loading them off the main thread. onCreate
 * picks the complex ID from the user's role, sets up the list and loading shimmer, then calls
 * getNewEventData. getNewEventData subscribes to getObservableData, which defers the EventHelper
 * query until subscription so that it runs on the io scheduler. The subscription is held in
 * compositeDisposable, which onDestroy disposes. onResume wires a scroll listener and a floating
 * button that returns the list to its top.
 */
package com.talronia.individual_apartment.general_user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.NewEventAdapter;
import com.talronia.databinding.ActivityNewEventBinding;
import com.talronia.helpers.EventHelper;
import com.talronia.helpers.GeneralHelper;
import com.talronia.models.NewCMQEventItem;
import com.talronia.parse.ParseHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewEventActivity extends AppCompatActivity {
    /*This Activity is the New Events page and it will
    display the Events of the selected apartment complex*/

    public static NewEventActivity mNewEventActivity;
    NewCMQEventItem newCMQEventItem;
    protected EventHelper eventHelper;
    ParseHelper parseHelper;
    private ActivityNewEventBinding binding;
    protected LinearLayoutManager layoutManager;
    private CompositeDisposable compositeDisposable;
    private Disposable disposable;
    /**
     * One-element array holding the selected complex ID, passed unchanged to
     * EventHelper.getEventData.
     */
    private String [] aptComplexID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_event);
        binding.setParseHelper(parseHelper);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(),R.color.teal_color );

        compositeDisposable = new CompositeDisposable();

        mNewEventActivity = this;


        // The three admin and staff roles, matched ignoring case, read the complex from the
        // "selectedApartmentIDIntentEvents" extra; every other role uses the active apartment's
        // objectID. If that extra is absent, the array holds a single null.
        if (parseHelper.getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            aptComplexID = new String[]{getIntent().getStringExtra("selectedApartmentIDIntentEvents")};
        } else if (parseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
            aptComplexID = new String[]{getIntent().getStringExtra("selectedApartmentIDIntentEvents")};
        } else if (parseHelper.getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            aptComplexID = new String[]{getIntent().getStringExtra("selectedApartmentIDIntentEvents")};
        } else {
            aptComplexID = new String[]{parseHelper.getActiveApartment().objectID};
        }

        // eventHelper and aptComplexID must be set before getNewEventData runs, because the
        // deferred query reads both of them when it is subscribed.
        eventHelper = new EventHelper();
        layoutManager = new LinearLayoutManager(this);
        binding.newEventsRecyclerView.setLayoutManager(layoutManager);
        binding.eventsFeedLoadingContainer.startShimmer();

        getNewEventData();
    }

    /**
     * The query runs on the io scheduler and the results are applied on the main thread. The
     * loading shimmer is hidden whether or not events came back. An empty list leaves the
     * RecyclerView without an adapter. Errors are logged and hide the shimmer too. The
     * subscription goes into compositeDisposable so onDestroy can cancel it.
     */
    public void getNewEventData() {
        // disposable only keeps the latest subscription, while compositeDisposable collects every
        // one of them for onDestroy.
        disposable = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(gottenItems -> {

                    if(gottenItems.size() > 0) {
                        NewEventAdapter newEventAdapter = new NewEventAdapter(gottenItems);
                        binding.newEventsRecyclerView.setAdapter(newEventAdapter);
                        newEventAdapter.notifyDataSetChanged();

                        binding.eventsFeedLoadingContainer.stopShimmer();
                        binding.eventsFeedLoadingContainer.setVisibility(View.GONE);
                    }

                    binding.eventsFeedLoadingContainer.stopShimmer();
                    binding.eventsFeedLoadingContainer.setVisibility(View.GONE);

                }).doOnError(throwable -> Log.d("NewEventException",throwable.getMessage()))
                .subscribe(gottenItems -> {
                }, throwable -> {
                    // Giving subscribe an error consumer keeps the failure from going to RxJava's
                    // global error handler. The doOnError step above logs the message first, then
                    // this consumer hides the shimmer.
                    binding.eventsFeedLoadingContainer.stopShimmer();
                    binding.eventsFeedLoadingContainer.setVisibility(View.GONE);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onResume() {
        super.onResume();

        binding.newEventsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling with dy > 0 shows the button and dy < 0 hides it; dy == 0 leaves it
                // unchanged. The visibility checks avoid replaying the show or hide animation.
                if (dy>0){
                    if(binding.newEventFAB.getVisibility() != View.VISIBLE)
                        binding.newEventFAB.show();
                }else if(dy<0){
                    if(binding.newEventFAB.getVisibility() == View.VISIBLE)
                        binding.newEventFAB.hide();
                }
            }
        });

        binding.newEventFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps to the first row without animation and hides the button, which the
                // listener shows again on the next downward scroll.
                binding.newEventsRecyclerView.scrollToPosition(0);
                binding.newEventFAB.hide();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing cancels the pending query, so its callbacks cannot touch binding after the
        // activity is gone.
        if(!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    //Getting the Parse Data from the EventHelper Class
    //added to Observable so as it can run async
    public Observable<List<NewCMQEventItem>> getObservableData() {

        // getEventData is only called when someone subscribes, so subscribeOn moves it to the io
        // thread. With just alone, it would run at once on the calling main thread.
        return Observable.defer(()-> Observable.just(eventHelper.getEventData(aptComplexID,
                newCMQEventItem,
                getApplicationContext())));
    }


}
