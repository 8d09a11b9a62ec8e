/*
 * Lets ViewModelProvider build the office-hours view model with constructor arguments, keeping the
 * apartment id array until create is called.
 */
package com.talronia.ViewModels.CommunityContact.ViewModelFactory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talronia.ViewModels.CommunityContact.CommunityContactOfficeHoursViewModel;

public class CommunityContactOfficeHoursViewModelFactory implements ViewModelProvider.Factory {

    private String[] apartmentId;

    public CommunityContactOfficeHoursViewModelFactory(String[] apartmentId) {
        this.apartmentId = apartmentId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Each call builds a new view model from the stored array; modelClass only sets the return
        // type, and the object is always a CommunityContactOfficeHoursViewModel.
        return (T) new CommunityContactOfficeHoursViewModel(apartmentId);
    }
}
