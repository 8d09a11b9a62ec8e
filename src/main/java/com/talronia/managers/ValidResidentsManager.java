/*
 * Keeps one shared list of the residents of an apartment complex, loaded from Parse users in pages
 * of 1000 sorted by fullName. The static instance and CURR_APARTMENT_COMPLEX are replaced through
 * initialize, initializeAndWait or a lazy getInstance, and each new instance starts its own fetch
 * at once. Callers that need the whole list register an OnResidentsReadyListener through
 * areResidentsPrepped. Those listeners wait in a queue until the paged fetch finishes or fails,
 * and each is then answered once. The manager also holds a selected resident and a temporary
 * sublist that callers set and read.
 */
package com.talronia.managers;

import android.text.TextUtils;
import android.util.Log;

import com.talronia.parse.ParseHelper;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ValidResidentsManager {

    private List<MinimalResidentItem> allResidents;
    private List<MinimalResidentItem> tempSublist;
    private MinimalResidentItem selectedResident;
    private boolean residentsFetchComplete;
    private List<OnResidentsReadyListener> prepListeners;
    private ParseQuery<ParseUser> query;

    private static ValidResidentsManager instance;
    private static String CURR_APARTMENT_COMPLEX;

    /**
     * The static complex ID is written first because initializeResidents reads it to decide
     * whether to fetch at all.
     */
    private ValidResidentsManager(String apartmentComplexID) {
        CURR_APARTMENT_COMPLEX = apartmentComplexID;
        initializeResidents();
    }

    /**
     * Needs an existing instance. It replaces the list, so any fetch still running becomes stale
     * and is ignored; listeners already queued stay queued and are answered by the new fetch.
     */
    public static void resetME() {
        instance.initializeResidents();
    }

    /**
     * Builds a new instance every time, even for the same complex, which drops any listeners
     * queued on the old one.
     */
    public static ValidResidentsManager initialize(String apartmentComplexID) {
        instance = new ValidResidentsManager(apartmentComplexID);
        return instance;
    }

    public static ValidResidentsManager initializeAndWait(String apartmentComplexID, OnResidentsReadyListener listener) {
        // The current instance is reused only when it exists, still holds a list (the list is null
        // after a failed fetch) and was made for the same complex, compared ignoring case. For
        // example, a second call for the same ID while the first fetch runs just queues its
        // listener.
        if (instance == null ||
                instance.allResidents == null ||
                !CURR_APARTMENT_COMPLEX.equalsIgnoreCase(apartmentComplexID)) {
            instance = new ValidResidentsManager(apartmentComplexID);
        }
        instance.areResidentsPrepped(listener);
        return instance;
    }

    public static ValidResidentsManager getInstance() {
        if (instance == null) {
            // Lazily creates an instance for the apartment selected in ParseHelper, or returns
            // null when none is selected.
            return (ParseHelper.getSelectedApartmentID() != null)
                    ? initialize(ParseHelper.getSelectedApartmentID())
                    : null;
        }
        return instance;
    }

    /**
     * This is the live list, not a copy: it grows while later pages arrive and is null after a
     * failed fetch.
     */
    public List<MinimalResidentItem> getResidentsList() {
        return allResidents;
    }

    /**
     * subList gives a view backed by allResidents, not a copy, with startInc inclusive and endExc
     * exclusive, so (0, 20) holds the first 20 residents by fullName. Out-of-range bounds throw
     * IndexOutOfBoundsException, and appending later pages to the backing list leaves the view's
     * behaviour undefined.
     */
    public void setTempSublist(int startInc, int endExc) {
        tempSublist = allResidents.subList(startInc, endExc);
    }

    public void setTempSublist(List<MinimalResidentItem> residentSubset) {
        tempSublist = residentSubset;
    }

    public void clearTempSublist() {
        tempSublist = null;
    }

    public List<MinimalResidentItem> getTempSublist() {
        return tempSublist;
    }

    /**
     * The index points into the full resident list, not into the temp sublist.
     */
    public void setSelectedResident(int residentIndex) {
        selectedResident = allResidents.get(residentIndex);
    }

    public void setSelectedResident(MinimalResidentItem resident) {
        selectedResident = resident;
    }

    public void clearSelectedResident() {
        selectedResident = null;
    }

    public MinimalResidentItem getSelectedResident() {
        return selectedResident;
    }

    /**
     * Receives true once every page has loaded, or false if a page failed.
     */
    public interface OnResidentsReadyListener {
        void onResidentsFetched(boolean success);
    }

    /**
     * When the fetch is complete, this calls the listener right away and returns true. Otherwise
     * it queues the listener, returns false, and starts a fetch only if no list exists (none yet,
     * or the last fetch failed).
     */
    public boolean areResidentsPrepped(OnResidentsReadyListener listener) {
        if (!residentsFetchComplete) {
            if (prepListeners == null) {
                prepListeners = new ArrayList<>();
            }
            prepListeners.add(listener);
            if (allResidents == null) {
                initializeResidents();
            }
        } else {
            // residentsFetchComplete is true in this branch, so a listener answered here always
            // gets success.
            listener.onResidentsFetched(residentsFetchComplete);
        }
        return residentsFetchComplete;
    }


    /**
     * Resets the resident list and starts fetching the residents of the current apartment complex.
     * With no apartment complex set, the list stays empty and is marked as complete.
     */
    public void initializeResidents() {
        if (TextUtils.isEmpty(CURR_APARTMENT_COMPLEX)) {
            allResidents = new ArrayList<>();
            residentsFetchComplete = true;
        } else {
            allResidents = new ArrayList<>();
            residentsFetchComplete = false;
            fetchResidents(0, allResidents);
        }
    }

    /**
     * The parameter shadows the field. The callback keeps the list this fetch started with, so
     * later pages append to it, and the staleness check below can compare it with whatever the
     * field holds now.
     */
    private void fetchResidents(int itemsToSkip, List<MinimalResidentItem> allResidents) {
        query = ParseUser.getQuery();
        query.addAscendingOrder("fullName");
        ParseQuery<ParseUser> residentQuery = ParseUser.getQuery();
        // Residents are matched against the apartment ID selected in ParseHelper, which is read
        // again for each page, rather than against CURR_APARTMENT_COMPLEX.
        residentQuery.whereEqualTo("aptComplexID", ParseHelper.getSelectedApartmentID());
        residentQuery.whereEqualTo("userRole", "Resident");
        residentQuery.addAscendingOrder("fullName");
        Log.d("LIGHT", ParseHelper.getSelectedApartmentID());
        // Paging example: for 2,350 residents the skips run 0, 1000 and 2000 and receive 1000,
        // 1000 and 350, and the short last page ends the fetch. With exactly 1000 residents, a
        // second query returns 0 rows and ends it.
        final int batchSize = 1000;
        residentQuery.setLimit(batchSize);
        residentQuery.setSkip(itemsToSkip);
        Log.d(getClass().getSimpleName(), "Trying to match " + ParseHelper.getSelectedApartmentID());
        residentQuery.findInBackground(new FindCallback<ParseUser>() {
            @Override
            public void done(List<ParseUser> objects, ParseException e) {
                // A fetch whose list initializeResidents has since replaced is stale: it neither
                // fills the new list nor answers its listeners.
                if (allResidents != ValidResidentsManager.this.allResidents) {
                    return;
                }
                // On failure, listeners get false, residentsFetchComplete stays false and the list
                // is dropped, so that the next wait fetches again.
                if (e != null) {
                    Log.e(getClass().getSimpleName(), e.getMessage());
                    ValidResidentsManager.this.allResidents = null;
                    sendResponseToListeners(false);
                } else if (objects == null) {
                    Log.e(getClass().getSimpleName(), "Error loading users");
                    ValidResidentsManager.this.allResidents = null;
                    sendResponseToListeners(false);
                } else {
                    for (ParseUser user : objects) {
                        allResidents.add(new MinimalResidentItem(user));
                    }
                    if (objects.size() >= batchSize) {
                        // A full batch may mean more residents remain; fetch the next page
                        fetchResidents(itemsToSkip + batchSize, allResidents);
                    } else {
                        Log.d(getClass().getSimpleName(), "Finished pulling in " + allResidents.size() + " residents");
                        residentsFetchComplete = true;
                        sendResponseToListeners(true);
                    }
                }
            }
        });
    }

    /**
     * Answers each queued listener once, then clears the queue so that later waits start a new
     * one.
     */
    private void sendResponseToListeners(boolean success) {
        if (prepListeners != null) {
            for (OnResidentsReadyListener listener : prepListeners) {
                listener.onResidentsFetched(success);
            }
        }
        prepListeners = null;
    }


    /**
     * Lightweight copy of the user fields needed to list and select a resident.
     */
    public static class MinimalResidentItem {
        private ParseUser associatedUser;
        private String userID;
        private ParseFile userProfilePhoto;
        private String fullName;
        private String firstName;
        private String lastName;
        private String building;
        private String unit;
        private String buildingUnit;
        private String aptComplexID;

        /**
         * The fields are copied here, so later changes to the user show only through
         * getAssociatedUser. The String casts throw ClassCastException if a column holds another
         * type. A missing userPhoto is replaced by a ParseFile made from a file named
         * nomessagephoto.png.
         */
        public MinimalResidentItem(ParseUser user) {
            associatedUser = fetchUser(user);
            userID = user.getObjectId();
            fullName = (String) user.get("fullName");
            firstName = (String) user.get("firstName");
            lastName = (String) user.get("lastName");
            building = (String) user.get("building");
            unit = (String) user.get("unit");
            buildingUnit = (String) user.get("buildingUnit");
            aptComplexID = (String) user.get("aptComplexID");
            if (user.getParseFile("userPhoto") == null) {
                File userPhoto = new File("nomessagephoto.png");
                userProfilePhoto = new ParseFile(userPhoto);
            } else {
                userProfilePhoto = user.getParseFile("userPhoto");
            }
        }

        /**
         * Returns null for a null user or when fetchIfNeeded throws; that call is synchronous and
         * fetches only when the user's data is not already available.
         */
        private ParseUser fetchUser(ParseUser user) {
            if (user == null) {
                return null;
            }
            try {
                return user.fetchIfNeeded();
            } catch (ParseException e) {
                return null;
            }
        }

        /**
         * Fetches again on each call, so it returns null when the stored user is null or the fetch
         * fails.
         */
        public ParseUser getAssociatedUser() {
            return fetchUser(associatedUser);
        }

        public String getUserID() {
            return userID;
        }

        public String getFullName() {
            return fullName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getBuilding() {
            return building;
        }

        public String getUnit() {
            return unit;
        }

        public String getBuildingUnit() {
            return buildingUnit;
        }

        public String getAptComplexID() {
            return aptComplexID;
        }

        public ParseFile getUserProfilePhoto() {
            return userProfilePhoto;
        }
    }
}
