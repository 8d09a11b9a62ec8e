/*
 * Drives a direct-message chat between one apartment and one recipient. The constructor injects
 * both data sources, stores the ids and the Context, and starts the office-hours subject for that
 * single apartment. Chat loading is fire-and-forget: the load methods run
 * DirectMessageConversationList calls on the io scheduler and return nothing, so this view model
 * exposes no chat results itself. onRefresh reloads everything, while onRefreshWithProvideDate
 * first finds the newest stored message and then loads only later ones.
 */
package com.talronia.ViewModels.DirectMessage;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.talronia.DataSource.DirectMessageConversationList;
import com.talronia.DataSource.OfficeHoursDataSource;
import com.talronia.DependencyInjection.Components.DaggerDirectMessageComponent;
import com.talronia.helpers.DirectMessage.DirectMessageHelper;
import com.talronia.models.ActiveHours;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseRelation;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class ChatDirectMessageViewModel extends ViewModel {
    @Inject
    DirectMessageConversationList directMessageConversationList;

    @Inject
    OfficeHoursDataSource officeHoursDataSource;

    private BehaviorSubject<LinkedHashMap<String, List<ActiveHours>>> data;

    /**
     * The Context, apartment id and recipient id from the constructor are reused by both refresh
     * methods to repeat the loads.
     */
    private Context context;

    private String apartmentID;
    private String recipientID;

    public ChatDirectMessageViewModel(String apartmentID, String recipientID, Context context) {
        DaggerDirectMessageComponent daggerDirectMessageComponent = (DaggerDirectMessageComponent) DaggerDirectMessageComponent.builder().build();
        daggerDirectMessageComponent.inject(this);

        this.apartmentID = apartmentID;
        this.recipientID = recipientID;
        this.context = context;

        // Wraps the single apartment id in a one-element array because the data source takes an
        // array of ids.
        data = officeHoursDataSource.getOfficeHoursMap(new String[] { apartmentID });
    }

    /**
     * Uses its parameters rather than the stored fields, so it can load a conversation other than
     * the one given at construction. The action runs on an io thread, and completion is observed
     * on the main thread.
     */
    public void loadMoreChatData(String apartmentID, String recipientID, Context context) {

        Completable.fromAction( () -> directMessageConversationList.getListOfDirectMessageConversation(apartmentID, recipientID, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                }).subscribe();
    }

    /**
     * With a real date, asks the list for messages newer than it and passes
     * isStartConversationDisplayed through. The epoch date makes the call do nothing, but a null
     * date is not equal to the epoch and is still forwarded.
     */
    public void loadMoreChatDataGreaterThanProvidedDate(String apartmentID, String recipientID, Context context, Date date, Boolean isStartConversationDisplayed) {

        // the epoch date means no reference date is available
        if(!new Date(0L).equals(date))
            Completable.fromAction( () -> directMessageConversationList.getListOfDirectMessageConversationOfGreaterThanProvidedDate(apartmentID, recipientID, context, date, isStartConversationDisplayed))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                    }).subscribe();
    }

    public void onRefresh() {
        loadMoreChatData(apartmentID, recipientID, context);
    }

    public void onRefreshWithProvideDate() {
        // Two chained background lookups: first the conversation for the stored apartment and
        // recipient, then its newest message. If the conversation query reports an error or
        // returns nothing, no load happens at all.
        DirectMessageHelper.Companion.getDirectMessageQuery(apartmentID, recipientID).getFirstInBackground((conversation, e) -> {
            if (e == null && conversation != null) {

                ParseRelation<ParseObject> parseRelation = conversation.getRelation("messages");
                ParseQuery<ParseObject> query = parseRelation.getQuery();
                // A limit of 1 together with descending createdAt makes the single result the most
                // recent message.
                query.setLimit(1);
                query.addDescendingOrder("createdAt");
                query.getFirstInBackground((latestMessage, e1) -> {
                    if(e1 == null) {
                        // If a newest message exists, only messages after its creation time are
                        // loaded, with isStartConversationDisplayed false; if there is none, this
                        // falls back to a full load. An error from this query skips both.
                        if(latestMessage != null)
                            loadMoreChatDataGreaterThanProvidedDate(apartmentID, recipientID, context,latestMessage.getCreatedAt(), false);
                        else
                            loadMoreChatData(apartmentID, recipientID, context);
                    }
                });
            }
        });
    }

    /**
     * Returns the subject from the constructor, replacing a null one with an empty subject so
     * callers never get null.
     */
    public BehaviorSubject<LinkedHashMap<String, List<ActiveHours>>> getOfficeHoursMap() {
        if (data == null) {
            data = BehaviorSubject.create();
        }
        return data;
    }
}
