package com.talronia.parse;

import android.content.Context;
import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.talronia.managers.ValidResidentsManager;
import com.talronia.models.CMQApartment;
import com.talronia.models.NewCommunityList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the logged-in ParseUser and its Apartment. Every member is static: layouts hold a
 * ParseHelper variable that is never set, so bindings call these through a null reference.
 */
public class ParseHelper {

    public enum Role { RESIDENT, STAFF, ADMIN, REGIONAL_STAFF, REGIONAL_ADMIN, COMPANY_ADMIN, INTERESTED_PARTY }

    /**
     * objectID of the apartment handed out when the apartment can't be read.
     */
    public static final String PARSE_EXCEPTION = "parseException";

    private static CMQApartment activeApartment;

    public static ParseUser getParseUserWithErrorCheck() {
        return ParseUser.getCurrentUser();
    }

    private static Object getUserValue(String key) {
        ParseUser user = ParseUser.getCurrentUser();
        return user == null ? null : user.get(key);
    }

    /**
     * The user's "userRole" ("Resident", "Regional_Admin", ...) as a Role; a user with no role
     * that the app knows gets the narrowest, INTERESTED_PARTY.
     */
    public static Role getRole() {
        Object role = getUserValue("userRole");
        if (role != null) {
            for (Role each : Role.values()) {
                if (each.name().equalsIgnoreCase(role.toString().trim().replace(' ', '_'))) {
                    return each;
                }
            }
        }
        return Role.INTERESTED_PARTY;
    }

    public static boolean isAdmin() {
        Role role = getRole();
        return role != Role.RESIDENT && role != Role.INTERESTED_PARTY;
    }

    public static String getObjectId() {
        ParseUser user = ParseUser.getCurrentUser();
        return user == null ? null : user.getObjectId();
    }

    public static String getSelectedApartmentID() {
        return (String) getUserValue("aptComplexID");
    }

    @SuppressWarnings("unchecked")
    public static List<String> getGroups() {
        return (List<String>) getUserValue("groups");
    }

    public static String getBuildingUnit() {
        return (String) getUserValue("buildingUnit");
    }

    public static String getFullName() {
        return (String) getUserValue("fullName");
    }

    public static ParseFile getUserPhoto() {
        return (ParseFile) getUserValue("userPhoto");
    }

    /**
     * The user's apartment, read once and kept until another user logs in. When it can't be read
     * the result has objectID PARSE_EXCEPTION and nothing is kept, so the next call reads again.
     */
    public static CMQApartment getActiveApartment() {
        String apartmentID = getSelectedApartmentID();
        CMQApartment apartment = activeApartment;
        if (apartment != null && apartment.objectID.equals(apartmentID)) {
            return apartment;
        }
        if (apartmentID != null) {
            apartment = new CMQApartment(ParseObject.createWithoutData("Apartment", apartmentID));
            if (apartmentID.equals(apartment.objectID)) {
                activeApartment = apartment;
                return apartment;
            }
        }
        apartment = new CMQApartment();
        apartment.objectID = PARSE_EXCEPTION;
        return apartment;
    }

    public static void setParseUserOnLogin(ParseUser user) {
        activeApartment = null;
        ParseInstallation.getCurrentInstallation().put("user", user);
    }

    /**
     * Blocking: the save ends before the caller goes on, so a logout that follows (a refused
     * login) is not undone by the SDK making the saved user current again.
     */
    public static void setUserIsActive(ParseUser user, boolean isActive) {
        user.put("isActiveUser", isActive);
        try {
            user.save();
        } catch (ParseException e) {
            Log.e("ParseHelper", "isActiveUser not saved: " + e.getMessage());
        }
    }

    /**
     * Logs the user out on the server; the callback runs on the main thread, with null on success.
     */
    public static void logoutParseUser(SaveCallback callback) {
        activeApartment = null;
        ParseUser.logOutInBackground(e -> {
            if (callback != null) {
                callback.done(e);
            }
        });
    }

    /**
     * The push channels the installation was subscribed to, or "All".
     */
    public static List<String> getDesiredNotifications() {
        List<String> channels = ParseInstallation.getCurrentInstallation().getList("channels");
        return channels == null || channels.isEmpty() ? new ArrayList<>(Collections.singletonList("All")) : channels;
    }

    public static String getNonNullObjectString(ParseObject object, String key) {
        String value = object.getString(key);
        return value == null ? "" : value;
    }

    public static void catchException(ParseException e, Context context) {
        Log.e("ParseHelper", "Parse error " + e.getCode() + ": " + e.getMessage());
    }

    /**
     * Blocking: the residents of the apartment by full name.
     */
    public static List<ValidResidentsManager.MinimalResidentItem> getResidents(String apartmentID) {
        List<ValidResidentsManager.MinimalResidentItem> residents = new ArrayList<>();
        ParseQuery<ParseUser> query = ParseUser.getQuery();
        query.whereEqualTo("aptComplexID", apartmentID);
        query.whereEqualTo("userRole", "Resident");
        query.addAscendingOrder("fullName");
        query.setLimit(1000);
        try {
            for (ParseUser user : query.find()) {
                residents.add(new ValidResidentsManager.MinimalResidentItem(user));
            }
        } catch (ParseException e) {
            catchException(e, null);
        }
        return residents;
    }

    /**
     * The apartments that a regional or company role manages ("aptComplexIDs").
     */
    @SuppressWarnings("unchecked")
    public static List<String> getAllListOfApartmentsIDs() {
        List<String> ids = (List<String>) getUserValue("aptComplexIDs");
        return ids == null ? new ArrayList<>() : ids;
    }

    public static int getListOfApartmentsCount() {
        return getAllListOfApartmentsIDs().size();
    }

    /**
     * Blocking: the apartments with these ids.
     */
    public static List<NewCommunityList> getDataOfAllApartments(List<String> apartmentIDs, Context context) {
        List<NewCommunityList> communities = new ArrayList<>();
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Apartment");
        query.whereContainedIn("objectId", apartmentIDs);
        query.setLimit(1000);
        try {
            for (ParseObject apartment : query.find()) {
                NewCommunityList community = new NewCommunityList();
                community.setmApartmentId(apartment.getObjectId());
                community.setmApartmentName(getNonNullObjectString(apartment, "aptName"));
                community.setApartmentImage(apartment.getParseFile("aptPhoto"));
                communities.add(community);
            }
        } catch (ParseException e) {
            catchException(e, context);
        }
        return communities;
    }
}
