/*
 * Lets a ViewModelProvider build the conversation view model for one apartment, passing on the
 * apartment id kept from construction.
 */
package com.talronia.ViewModels.DirectMessage.ViewModelFactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talronia.ViewModels.DirectMessage.ConversationDirectMessageViewModel;

public class ConversationDirectMessageViewModelFactory implements ViewModelProvider.Factory {

    private String apartmentID;

    public ConversationDirectMessageViewModelFactory(String apartmentID) {
        this.apartmentID = apartmentID;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Whatever class is requested, each call returns a new ConversationDirectMessageViewModel
        // for the stored apartment id.
        return (T) new ConversationDirectMessageViewModel(apartmentID);
    }
}
