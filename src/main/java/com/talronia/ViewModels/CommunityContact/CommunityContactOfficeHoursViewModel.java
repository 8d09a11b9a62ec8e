/*
 * Holds office hours for one or more apartments. The constructor injects an OfficeHoursDataSource
 * through the direct-message Dagger component, then at once asks it for a subject that maps
 * strings to lists of ActiveHours. Injection has to come first, because the next step reads the
 * injected field. Callers observe the result through getOfficeHours.
 */
package com.talronia.ViewModels.CommunityContact;

import androidx.lifecycle.ViewModel;

import com.talronia.DataSource.OfficeHoursDataSource;
import com.talronia.DependencyInjection.Components.DaggerDirectMessageComponent;
import com.talronia.models.ActiveHours;

import io.reactivex.subjects.BehaviorSubject;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class CommunityContactOfficeHoursViewModel extends ViewModel {

    @Inject
    public OfficeHoursDataSource officeHoursDataSource;

    private BehaviorSubject<LinkedHashMap<String, List<ActiveHours>>> data;

    public CommunityContactOfficeHoursViewModel(String[] apartmentId) {
        DaggerDirectMessageComponent daggerDirectMessageComponent = (DaggerDirectMessageComponent) DaggerDirectMessageComponent.builder().build();
        daggerDirectMessageComponent.inject(this);

        data = officeHoursDataSource.getOfficeHoursMap(apartmentId);
    }

    /**
     * Returns the subject made in the constructor. If the data source gave back null, an empty
     * subject takes its place, so callers never get null.
     */
    public BehaviorSubject<LinkedHashMap<String, List<ActiveHours>>> getOfficeHours() {
        if (data == null) {
            data = BehaviorSubject.create();
        }
        return data;
    }
}
