/*
 * Looks up the residents of one apartment complex in Parse and publishes them as
 * MinimalResidentItem lists on a BehaviorSubject. The query runs in the background, so
 * getListOfResidents returns the field subject at once and the list arrives later. Repeated calls
 * on one object push onto that same subject.
 */
package com.talronia.DataSource;

import android.util.Log;

import com.talronia.managers.ValidResidentsManager;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ResidentListOfAnApartment {


    private BehaviorSubject<List<ValidResidentsManager.MinimalResidentItem>> listOfResidents = BehaviorSubject.create();

    @Inject
    public ResidentListOfAnApartment(){}

    public BehaviorSubject<List<ValidResidentsManager.MinimalResidentItem>> getListOfResidents(String aptComplexId){
        return loadResidents(aptComplexId);
    }

    private BehaviorSubject<List<ValidResidentsManager.MinimalResidentItem>> loadResidents(String aptComplexId){
        Log.d("shitApartmentIDHOHO", aptComplexId);

            ParseQuery<ParseUser> findContactsQuery = ParseUser.getQuery();
            findContactsQuery.whereEqualTo("aptComplexID",aptComplexId );
            findContactsQuery.whereEqualTo("userRole", "Resident");
            findContactsQuery.addAscendingOrder("fullName");

            // At most 1000 residents, sorted by fullName ascending, come back.
            findContactsQuery.setLimit(1000);
            // The callback runs after this method has returned. A failure is only logged, so
            // subscribers see neither an error nor a completion.
            findContactsQuery.findInBackground((residents, e) -> {
                if (e == null) {
                    List<ValidResidentsManager.MinimalResidentItem> residentItemList = new ArrayList<ValidResidentsManager.MinimalResidentItem>();
                    // A null result with no error pushes nothing.
                    if (residents != null) {
                        for(int i=0; i < residents.size(); i++){
                            residentItemList.add(new ValidResidentsManager.MinimalResidentItem(residents.get(i)));
                        }
                        listOfResidents.onNext(residentItemList);
                    }
                } else {
                    Log.e("parseErr", "" + e.getMessage());
                }
            });


        return listOfResidents;
    }

    public void mtest(){
        Log.d("tornShit", "Hello there!");
    }


}
