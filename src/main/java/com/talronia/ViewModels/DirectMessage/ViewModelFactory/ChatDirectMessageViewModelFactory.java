/*
 * Builds the chat view model for one apartment and one recipient. The ViewModelProvider calls
 * create, which hands the three values kept from the constructor straight to
 * ChatDirectMessageViewModel.
 */
package com.talronia.ViewModels.DirectMessage.ViewModelFactory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talronia.ViewModels.DirectMessage.ChatDirectMessageViewModel;

public class ChatDirectMessageViewModelFactory implements ViewModelProvider.Factory {

    private String apartmentID;
    private String recipientID;
    private Context context;

    public ChatDirectMessageViewModelFactory(String apartmentID, String recipientID, Context context) {
        this.apartmentID = apartmentID;
        this.recipientID = recipientID;
        this.context = context;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted: each call returns a new ChatDirectMessageViewModel built
        // from the stored apartment id, recipient id and context.
        return (T) new ChatDirectMessageViewModel(apartmentID, recipientID, context);
    }
}
