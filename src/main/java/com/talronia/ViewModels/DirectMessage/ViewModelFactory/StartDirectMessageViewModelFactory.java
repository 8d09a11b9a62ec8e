/*
 * Lets a ViewModelProvider build the start-conversation view model, passing on the apartment id
 * given at construction.
 */
package com.talronia.ViewModels.DirectMessage.ViewModelFactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talronia.ViewModels.DirectMessage.StartDirectMessageViewModel;

public class StartDirectMessageViewModelFactory implements ViewModelProvider.Factory {

    private String apartmentID;

    public StartDirectMessageViewModelFactory(String apartmentID) {
        this.apartmentID = apartmentID;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored; each call returns a new StartDirectMessageViewModel for the
        // stored apartment id.
        return (T) new StartDirectMessageViewModel(apartmentID);
    }
}
