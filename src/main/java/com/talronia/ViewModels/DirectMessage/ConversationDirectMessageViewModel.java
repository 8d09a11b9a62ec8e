/*
 * Holds the conversation list for one apartment. The constructor injects ConversationDataSource
 * and takes its subject of ConversationManager lists, which getConversationData hands to the
 * screen. onRefresh asks the data source again and returns its answer without storing it.
 */
package com.talronia.ViewModels.DirectMessage;

import androidx.lifecycle.ViewModel;

import com.talronia.DataSource.ConversationDataSource;
import com.talronia.DependencyInjection.Components.DaggerDirectMessageComponent;
import com.talronia.managers.ConversationManager;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;

import javax.inject.Inject;

public class ConversationDirectMessageViewModel extends ViewModel {
    @Inject
    ConversationDataSource conversationDataSource;

    private BehaviorSubject<ArrayList<ConversationManager>> data;

    public ConversationDirectMessageViewModel(String apartmentID) {
        DaggerDirectMessageComponent daggerDirectMessageComponent = (DaggerDirectMessageComponent) DaggerDirectMessageComponent.builder().build();
        daggerDirectMessageComponent.inject(this);

        data = conversationDataSource.getConversationData(apartmentID);
    }

    /**
     * A null subject from the data source is swapped for an empty one, so observers never receive
     * null.
     */
    public BehaviorSubject<ArrayList<ConversationManager>> getConversationData() {
        if (data == null) {
            data = BehaviorSubject.create();
        }
        return data;
    }

    /**
     * The returned subject is not assigned to data, so observers of getConversationData only see
     * fresh values if the data source reuses the same subject.
     */
    public BehaviorSubject<ArrayList<ConversationManager>> onRefresh(String apartmentID) {
        return conversationDataSource.getConversationData(apartmentID);
    }
}
