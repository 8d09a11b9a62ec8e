/*
 * Shows the message feed of one apartment complex as a paged RecyclerView list. onCreate picks the
 * complex ID by role, then getMoreMessageData fetches page 1 on an IO thread and builds the
 * adapter on the main thread. It then starts getMessageFeedData, which appends later pages one
 * after another. onRefreshData fetches page 1 again after a delay and inserts only objects whose
 * IDs were not in the previous page 1 snapshot. Every Rx subscription goes into
 * compositeDisposable, which onDestroy disposes.
 */
package com.talronia.individual_apartment.general_user;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talronia.R;
import com.talronia.adapters.NewMessageAdapter;
import com.talronia.databinding.ActivityNewMessageBinding;
import com.talronia.helpers.GeneralHelper;
import com.talronia.helpers.MessageHelper;
import com.talronia.models.NewCMQMessageItem;
import com.talronia.parse.ParseHelper;
import com.parse.ParseQuery;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewMessageActivity extends AppCompatActivity implements NewMessageAdapter.OnLoadMoreDataListener{
/**
 * Holds only the latest subscription; each one is also added to compositeDisposable, and that is
 * what gets disposed.
 */
Disposable disposable;
CompositeDisposable compositeDisposable;
ActivityNewMessageBinding binding;
NewMessageAdapter newMessageAdapter;
private MessageHelper messageHelper;
/**
 * Backing list shared with the adapter; pages are appended to it and refreshes insert or remove
 * rows in place.
 */
List<NewCMQMessageItem> messageList;
/**
 * One-element array, passed both to MessageHelper and to the whereContainedIn filter of the
 * scheduled-message query.
 */
private String[] aptComplexID;
/**
 * Caps the page chain. Requests continue while count <= 53, so pages 1 to 55 load, and then count
 * and pageIndex reset.
 */
private int count = 0;
private int pageIndex = 1;
/**
 * Snapshot of the last page 1 fetched, against which onRefreshData finds new IDs; created in the
 * constructor so it is non-null before any refresh.
 */
List<NewCMQMessageItem> newMessageDataList;
public static NewMessageActivity mNewMessageActivity;
protected ParseHelper parseHelper;
/**
 * Count of refreshes not yet finished: each onRefreshData call adds one, each completed fetch
 * subtracts one, and it is clamped at zero.
 */
int numOfNotification = 0;
private LinearLayoutManager layoutManager;

public NewMessageActivity(){
        super();
        newMessageDataList = new ArrayList<>();
        }

@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
        R.layout.activity_new_message);
        binding.setParseHelper(parseHelper);
        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), R.color.red_light);
        compositeDisposable = new CompositeDisposable();
        mNewMessageActivity = this;

        // REGIONAL_ADMIN, COMPANY_ADMIN and REGIONAL_STAFF use the complex passed in the
        // "selectedApartmentIDIntentMsg" extra, so getExtras() must be non-null for them; any
        // other role uses the active apartment's objectID.
        if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")){
        aptComplexID = new String[]{getIntent().getExtras().getString("selectedApartmentIDIntentMsg")};
        }else if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")){
        aptComplexID = new String[]{getIntent().getExtras().getString("selectedApartmentIDIntentMsg")};
        }else if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF"))
        {
        aptComplexID = new String[]{getIntent().getExtras().getString("selectedApartmentIDIntentMsg")};
        }else
        aptComplexID = new String[]{binding.getParseHelper().getActiveApartment().objectID};
        layoutManager = new LinearLayoutManager(this);
        binding.newMessageRecyclerViewID.setLayoutManager(layoutManager);
        binding.newMessageRecyclerViewID.setNestedScrollingEnabled(false);
        messageHelper = new MessageHelper();
        messageList = new ArrayList<>();
        // The shimmer runs until displayMessages stops it and hides its container once page 1
        // arrives.
        binding.messageFeedLoadingContainer.startShimmer();
        getMoreMessageData();
        }

@Override
protected void onResume() {
        super.onResume();
        // The scheduled-messages screen gets aptComplexID[0] only for the three roles checked at
        // onCreate; other roles start it with no "aptIDNewMessage" extra.
        binding.viewScheduledMsg.setOnClickListener(view -> {
        Intent intent = new Intent(binding.getRoot().getContext(), NewScheduledMessageActivity.class);

        if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_ADMIN")){
        intent.putExtra("aptIDNewMessage", aptComplexID[0]);
        }else if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("COMPANY_ADMIN")){
        intent.putExtra("aptIDNewMessage", aptComplexID[0]);
        }else if(binding.getParseHelper().getRole().toString().equalsIgnoreCase("REGIONAL_STAFF"))
        {
        intent.putExtra("aptIDNewMessage", aptComplexID[0]);
        }

        startActivity(intent);
        });
        binding.newMessageRecyclerViewID.addOnScrollListener(new RecyclerView.OnScrollListener() {
@Override
public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrolling down shows the FAB and scrolling up hides it; dy of zero changes nothing.
        if (dy > 0) {
        if (binding.newMessageFAB.getVisibility() != View.VISIBLE) {
        binding.newMessageFAB.show();
        }
        }
        else if (dy < 0) {
        if (binding.newMessageFAB.getVisibility() == View.VISIBLE) {
        binding.newMessageFAB.hide();
        }
        }
        }
        });
        binding.newMessageFAB.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        binding.newMessageRecyclerViewID.scrollToPosition(0);
        binding.newMessageFAB.hide();
        }
        });
        }

public void onRefreshData(){
        numOfNotification ++;
        // The task runs on the Timer thread 5000 ms later and starts as many page-1 fetches as
        // numOfNotification holds at that moment; view work is posted with runOnUiThread.
        new Timer().schedule(new TimerTask() {
@Override
public void run() {
        for(int i = 0; i < numOfNotification; i ++){
        Log.d("msgNotificationCount", numOfNotification + " count");
        runOnUiThread(new Runnable() {
@Override
public void run() {
        binding.newMessageRecyclerViewID.scrollToPosition(0);
        }
        });
        disposable = getObservableData(1)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext( list -> {
        // New IDs are fresh page-1 IDs minus snapshot IDs: fresh [A,B,C] against snapshot [B,C,D]
        // leaves [A].
        List<String> stringList = new ArrayList<>();
        for(int j = 0; j < list.size(); j++){
        stringList.add(list.get(j).getObjID());
        }
        List<String> stringList2 = new ArrayList<>();
        for(int j = 0; j < newMessageDataList.size(); j++){
        stringList2.add(newMessageDataList.get(j).getObjID());
        }
        stringList.removeAll(stringList2);
        // TESTING FOR SPECIFIC MESSAGE
        for (int j = 0; j < list.size(); j++) {
        // A new package-delivered or picked-up confirmation removes rows whose content starts with
        // the pickup pin-code text.
        if (stringList.contains(list.get(j).getObjID()) && (list.get(j).getContent().equalsIgnoreCase("This is a confirmation that your package has been delivered")
        || list.get(j).getContent().equalsIgnoreCase("This is a confirmation that you have picked up your package"))) {
        for (int k = 0; k < messageList.size(); k++) {
        if (messageList.get(k).getContent().startsWith("You have a package to pick up at the office. Your pin code is")) {
        messageList.remove(k);
        newMessageAdapter.notifyItemRemoved(messageList.size());
        }
        }
        }
        }

        // Each new message goes in at its place on the fresh page 1, once the first page is shown.
        if(!stringList.isEmpty() && newMessageAdapter != null) {
        for(int j = 0; j < list.size(); j++){
        if(stringList.contains(list.get(j).getObjID())) {
        // With new A at index 0 of the fresh page, A is inserted at row 0 of messageList.
        messageList.add(j, list.get(j));
        }
        }
        newMessageAdapter.notifyItemInserted(messageList.size());
        newMessageAdapter.notifyDataSetChanged();
        }
        // The fresh page becomes the snapshot, so the next refresh compares against it.
        newMessageDataList.clear();
        newMessageDataList = list;
        stringList.clear();
        numOfNotification --;
        if(numOfNotification < 0){
        numOfNotification = 0;
        }
        }).subscribe();
        compositeDisposable.add(disposable);
        }
        }
        }, 5000);
        }

@Override
protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending fetch callbacks from touching the views after the activity is
        // gone.
        if(!compositeDisposable.isDisposed()){
        compositeDisposable.dispose();
        }
        }

@Override
public int onLoadMoreData(int currentPage) {
        displayMoreMessages();
        return currentPage;
        }

/**
 * Page 1 also becomes the refresh snapshot, and displayMessages runs before displayMoreMessages so
 * the adapter exists when the chain notifies it.
 */
public void getMoreMessageData(){
        disposable = getObservableData(pageIndex)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext( newMessagesDataList -> {
        newMessageDataList = newMessagesDataList;
        messageList.addAll(newMessagesDataList);
        displayMessages();
        checkForScheduledMsg();
        pageIndex++;
        if(count <= 53){
        getMessageFeedData(pageIndex);
        count++;
        displayMoreMessages();
        } else {
        count = 0;
        }
        }).subscribe();
        compositeDisposable.add(disposable);
        }

public Observable<List<NewCMQMessageItem>> getObservableData(int i){
        // defer delays getMessageData until subscription, so the blocking fetch runs on the IO
        // thread chosen by subscribeOn and not when the observable is built.
        return Observable.defer(() -> {
        return Observable.just(messageHelper.getMessageData(aptComplexID, i, binding.getRoot().getContext().getApplicationContext()));
        });
        }
/**
 * Each completion appends the page, advances pageIndex and, while count is at most 53, requests
 * the next page even if this one came back empty. Once count passes 53, both counters reset, so a
 * later getMoreMessageData starts again at page 1.
 */
private void getMessageFeedData(int i) {
        disposable = getObservableData(i)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext( list -> {
        messageList.addAll(list);
        pageIndex++;
        if(count <= 53){
        getMessageFeedData(pageIndex);
        count++;
        displayMoreMessages();
        } else {
        count = 0;
        pageIndex = 1;
        }
        }).subscribe();
        compositeDisposable.add(disposable);
        }

private void checkForScheduledMsg(){
        // For admins, the button shows if any Message row for this complex has scheduleSent false;
        // a query error leaves its visibility as it was. Non-admins never see it.
        if(ParseHelper.isAdmin()){
        ParseQuery scheduledMessage = ParseQuery.getQuery("Message");
        scheduledMessage.whereEqualTo("scheduleSent", false);
        scheduledMessage.whereContainedIn("aptComplexID", Arrays.asList(aptComplexID));
        scheduledMessage.countInBackground((count, e) -> {
        if(e == null){
        if(count > 0){
        binding.viewScheduledMsg.setVisibility(View.VISIBLE);
        }else {
        binding.viewScheduledMsg.setVisibility(View.GONE);
        }

        }
        });}else {
        binding.viewScheduledMsg.setVisibility(View.GONE);
        }
        }

/**
 * Each call builds a new adapter over the shared messageList and attaches it.
 */
public void displayMessages(){
        try {
        newMessageAdapter = new NewMessageAdapter(messageList, this);
        binding.newMessageRecyclerViewID.setAdapter(newMessageAdapter);
        newMessageAdapter.notifyItemInserted(messageList.size());
        binding.messageFeedLoadingContainer.stopShimmer();
        binding.messageFeedLoadingContainer.setVisibility(View.GONE);
        }catch (IndexOutOfBoundsException e){
        Log.e("iofb", "IndexOutOfBoundsException: " + e.getMessage());
        }

        }
/**
 * Called after each appended page and by onLoadMoreData.
 */
public void displayMoreMessages(){

        try {
        // RecyclerView throws IllegalStateException when notified during layout or scroll, so here
        // that is only logged. A whole page may have been appended, so every row is rebound.
        newMessageAdapter.notifyDataSetChanged();
        }catch (IllegalStateException e){
        Log.e("IllegalStateException", "IllegalStateException: " + e.getMessage());
        }

        }
}
