/*
 * Backs the screen for starting a direct message. The constructor injects
 * ResidentListOfAnApartment, stores the apartment id and takes the subject of minimal resident
 * items for that apartment, which getResidentListData then exposes.
 */
package com.talronia.ViewModels.DirectMessage;

import androidx.lifecycle.ViewModel;

import com.talronia.DataSource.ResidentListOfAnApartment;
import com.talronia.DependencyInjection.Components.DaggerDirectMessageComponent;
import com.talronia.managers.ValidResidentsManager;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import javax.inject.Inject;

public class StartDirectMessageViewModel extends ViewModel {
    @Inject
    public ResidentListOfAnApartment residentListOfAnApartment;

    private BehaviorSubject<List<ValidResidentsManager.MinimalResidentItem>> data;
    private String apartmentID;

    public StartDirectMessageViewModel(String apartmentID) {
        DaggerDirectMessageComponent daggerDirectMessageComponent = (DaggerDirectMessageComponent) DaggerDirectMessageComponent.builder().build();
        daggerDirectMessageComponent.inject(this);

        this.apartmentID = apartmentID;
        // The resident list is requested once, at construction; this class offers no way to reload
        // it or to switch to another apartment.
        data = residentListOfAnApartment.getListOfResidents(this.apartmentID);
    }

    /**
     * Same null fallback: an empty subject replaces a null one, so callers never observe null.
     */
    public BehaviorSubject<List<ValidResidentsManager.MinimalResidentItem>> getResidentListData() {
        if (data == null) {
            data = BehaviorSubject.create();
        }
        return data;
    }
}
