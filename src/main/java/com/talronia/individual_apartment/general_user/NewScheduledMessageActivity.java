/*
 * Shows the scheduled messages of one apartment complex in a list, with a shimmer placeholder
 * while they load. onCreate picks the complex ID from the user's role and then subscribes to
 * getObservableData, which runs the MessageHelper call on an IO thread. The resulting list comes
 * back on the main thread, where the adapter is built. Success and failure both stop and hide the
 * shimmer. The subscription is kept in a CompositeDisposable that onDestroy disposes, so a load
 * that finishes after the screen is destroyed no longer reaches its views.
 */
package com.talronia.individual_apartment.general_user;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talronia.R;
import com.talronia.adapters.NewScheduledMessageAdapter;
import com.talronia.databinding.ActivityNewScheduledMessageBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.MessageHelper;
import com.talronia.models.NewCMQMessageItem;
import com.talronia.parse.ParseHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NewScheduledMessageActivity extends AppCompatActivity {
    private ActivityNewScheduledMessageBinding binding;
    protected ParseHelper parseHelper;
    private MessageHelper messageHelper;
    private CompositeDisposable compositeDisposable;
    private Disposable disposable;
    private String[] aptComplexID;
    private LinearLayoutManager layoutManager;
    NewCMQMessageItem newCMQMessageItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_scheduled_message);
        binding.setParseHelper(parseHelper);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.red_light);
        compositeDisposable = new CompositeDisposable();

        binding.scheduledMessageFeedLoadingContainer.startShimmer();
        // For these three roles the complex ID comes from the "aptIDNewMessage" intent extra, and
        // any other role uses the objectID of its active apartment; role names are compared
        // ignoring case, so "regional_admin" matches too.
        if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")) {
            aptComplexID = new String[]{getIntent().getStringExtra("aptIDNewMessage")};
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")) {
            aptComplexID = new String[]{getIntent().getStringExtra("aptIDNewMessage")};
        } else if (binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF")) {
            aptComplexID = new String[]{getIntent().getStringExtra("aptIDNewMessage")};
        } else {
            aptComplexID = new String[]{binding.getParseHelper().getActiveApartment().objectID};
        }

        layoutManager = new LinearLayoutManager(this);
        binding.newScheduledMessageRecyclerView.setLayoutManager(layoutManager);
        // Both messageHelper and aptComplexID must be set before the subscription below, because
        // the deferred call reads them when it runs.
        messageHelper = new MessageHelper();

        // subscribeOn moves the deferred MessageHelper call onto an IO thread, and observeOn
        // brings its single list back to the main thread, where views may be touched.
        disposable = getObservableData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(newCMQMessageItems -> {
                    // An empty list installs no adapter and leaves the list blank, but the
                    // background and shimmer below are still updated.
                    if (newCMQMessageItems.size() > 0) {
                        NewScheduledMessageAdapter adapter = new NewScheduledMessageAdapter(newCMQMessageItems);
                        binding.newScheduledMessageRecyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        binding.scheduledMessageFeedLoadingContainer.stopShimmer();
                        binding.scheduledMessageFeedLoadingContainer.setVisibility(View.GONE);
                    }
                    binding.newScheduledMessageLinearLayoutID.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.splash_background));
                    binding.scheduledMessageFeedLoadingContainer.stopShimmer();
                    binding.scheduledMessageFeedLoadingContainer.setVisibility(View.GONE);
                })
                .doOnError(throwable -> Log.d("NewMessageSubsError", throwable.getMessage()))
                .subscribe(newCMQMessageItems -> { }, throwable -> {
                    binding.scheduledMessageFeedLoadingContainer.stopShimmer();
                    binding.scheduledMessageFeedLoadingContainer.setVisibility(View.GONE);
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a load still in flight, so its callbacks do not touch the views of a
        // destroyed activity.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /* DOWNLOAD MESSAGE DATA */
    public Observable<List<NewCMQMessageItem>> getObservableData() {
        // defer postpones getScheduledMessageData until subscription, so it runs on the
        // subscribeOn thread and not on the caller's; just then emits that one list and completes,
        // and an exception thrown by the call becomes an onError signal.
        return Observable.defer(() -> Observable.just(messageHelper.getScheduledMessageData(aptComplexID, newCMQMessageItem, getApplicationContext())));
    }

}
