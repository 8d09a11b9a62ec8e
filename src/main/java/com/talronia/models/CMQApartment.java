/*
 * Builds an apartment-complex model from a Parse object. The constructor fetches the object,
 * copies named columns into public fields and parses two nested JSON arrays into contact and
 * community-code arrays. compareTo sorts complexes by name ignoring case, with missing names
 * first. getAddress prefers street, city, state and zip joined together over the stored full
 * address. The contact and code accessors return null for an index past the parsed entries instead
 * of throwing.
 */
package com.talronia.models;

import android.text.TextUtils;

import com.talronia.parse.ParseHelper;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CMQApartment implements ParseModelInterface<CMQApartment>, Comparable<CMQApartment> {

    public static final int MAX_ADDITIONAL_CONTACTS = 5;
    public String objectID;
    public String name;
    public String address;
    public String street;
    public String city;
    public String state;
    public String zip;
    public String repairURL;
    public String firstTabTitle;
    public String secondTabTitle;
    public String email;
    public String phone;
    public ParseFile image;
    public ParseFile logo;
    public ParseObject management;
    public boolean wifiEnabled;
    public boolean hasUber;
    public boolean hasSmartHomeIntegration;
    public boolean hasRealPage;
    public boolean hasPackageDelivery;
    public boolean hasPackageServiceEnabled;
    public boolean hasKaba;
    public boolean hasSTwo;
    public boolean hasEppSup;
    public boolean hasForms;
    public boolean legacySmartHome;
    public boolean hasTwoFactorSmart;
    public boolean hasPayleaseSSO;
    /**
     * Boxed, so it is null on an instance built with the no-arg constructor; the Parse constructor
     * fills it from getBoolean.
     */
    public Boolean hasCelcius;
    public String deliveryPrice;
    public String paymentURL;
    public JSONArray aptAccessCodes;
    public JSONArray customLink;
    public String aptCountry;
    public JSONObject officeHours;
    /**
     * Built from aptAccessCodes, and null when that array is absent or empty.
     */
    private CommunityCode[] communityCodes;
    private AdditionalContact[] additionalContacts;

    @Override
    public int compareTo(CMQApartment apartment) {
        // Null names sort first, and a null argument counts as a null name: null against "Oak"
        // gives -1, and "oak" against "Oak" gives 0.
        if (this.name == null && (apartment == null || apartment.name == null)) {
            return 0;
        }

        if (this.name == null) {
            return -1;
        }

        if (apartment == null || apartment.name == null) {
            return 1;
        }

        return this.name.compareToIgnoreCase(apartment.name);
    }

    @Override
    public CMQApartment decryptClass(ParseObject object) {
        return new CMQApartment(object);
    }

    /**
     * Every field keeps its default value and nothing is fetched.
     */
    public CMQApartment() {
    }

    public CMQApartment(ParseObject object) {
        // fetch() is a blocking network call. If it or any later call throws a ParseException,
        // assignment stops at that point and the remaining fields keep their defaults; a
        // ClassCastException from the photo or logo cast stops it the same way.
        try {
            object.fetch();
            // A missing object ID becomes an empty string rather than null.
            this.objectID = object.getObjectId() == null ? "" : object.getObjectId();
            this.name = ParseHelper.getNonNullObjectString(object, "aptName");
            this.street = ParseHelper.getNonNullObjectString(object, "aptAddress");
            this.city = ParseHelper.getNonNullObjectString(object, "aptCity");
            this.state = ParseHelper.getNonNullObjectString(object, "aptState");
            this.zip = ParseHelper.getNonNullObjectString(object, "aptZip");
            this.address = ParseHelper.getNonNullObjectString(object, "aptFullAddress");
            this.phone = ParseHelper.getNonNullObjectString(object, "aptPhone");
            this.email = ParseHelper.getNonNullObjectString(object, "aptEmail");
            this.firstTabTitle = ParseHelper.getNonNullObjectString(object, "firstTabTitle");
            this.secondTabTitle = ParseHelper.getNonNullObjectString(object, "secondTabTitle");
            this.repairURL = ParseHelper.getNonNullObjectString(object, "aptRepairURL");
            this.paymentURL = ParseHelper.getNonNullObjectString(object, "aptPaymentURL");
            this.image = (ParseFile) object.get("aptPhoto");
            this.logo = (ParseFile) object.get("aptLogo");
            this.management = object.getParseObject("management");
            // Field and column names differ here: wifiEnabled is read from hasEpproachSupport, and
            // further down hasPayleaseSSO is read from hasPayLease.
            this.wifiEnabled = object.getBoolean("hasEpproachSupport");
            this.hasUber = object.getBoolean("hasUber");
            this.hasSmartHomeIntegration = object.getBoolean("hasSmartHomeIntegration");
            this.hasPayleaseSSO = object.getBoolean("hasPayLease");
            this.hasRealPage = object.getBoolean("hasRealpage");
            this.hasPackageDelivery = object.getBoolean("hasPackageDelivery");
            this.hasPackageServiceEnabled = object.getBoolean("hasPackageServiceEnabled");
            this.hasKaba = object.getBoolean("hasKaba");
            this.hasSTwo = object.getBoolean("hasSTwo");
            this.hasEppSup = object.getBoolean("hasEppSup");
            this.hasForms = object.getBoolean("hasForms");
            this.legacySmartHome = object.getBoolean("legacySmartHome");
            this.hasTwoFactorSmart = object.getBoolean("hasTwoFactorSmart");
            this.deliveryPrice = object.getString("deliveryPrice");
            this.aptAccessCodes = object.getJSONArray("aptAccessCodes");
            this.customLink = object.getJSONArray("customLink");
            this.aptCountry = object.getString("aptCountry");
            // getBoolean returns a primitive that is boxed here, so hasCelcius is non-null
            // whenever this line runs.
            this.hasCelcius = object.getBoolean("hasCelcius");
            this.officeHours = object.getJSONObject("officeHours");
            // These two run last, so a failure anywhere earlier leaves both arrays null and both
            // counts at 0.
            decryptAdditionalContacts(object.getJSONArray("additionalContacts"));
            decryptCommunityCodes(aptAccessCodes);
        } catch (ParseException e) {
            ParseHelper.catchException(e, null);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public String getAddress() {
        // && binds tighter than ||, so this branch needs a street plus either both city and state
        // or a zip. For example, "S", "C", "ST" and "Z" give "S C, ST Z"; with no street, the
        // stored full address is returned.
        if (!TextUtils.isEmpty(street) && (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(state) || !TextUtils.isEmpty(zip))) {

            return street + " " + city + ", " + state + " " + zip;
        } else {
            return address;
        }
    }

    private void decryptAdditionalContacts(JSONArray additionalContactsArray) {
        if (additionalContactsArray == null || additionalContactsArray.length() == 0) {
            additionalContacts = null;
            return;
        }
        // Each element is an inner array of [type, name, value]; for example, ["phone", "Office",
        // v] becomes a PHONE contact named Office.
        additionalContacts = new AdditionalContact[additionalContactsArray.length()];
        for (int i = 0; i < additionalContactsArray.length(); i++) {
            try {
                String typeString = additionalContactsArray.getJSONArray(i).getString(0);
                // A type string that matches neither EMAIL nor PHONE, ignoring case, leaves the
                // type null.
                AdditionalContact.ContactType typeName = null;
                for (AdditionalContact.ContactType currentTypeName : AdditionalContact.ContactType.values()) {
                    if (currentTypeName.name().equalsIgnoreCase(typeString)) {
                        typeName = currentTypeName;
                        break;
                    }
                }

                String name = additionalContactsArray.getJSONArray(i).getString(1);
                String value = additionalContactsArray.getJSONArray(i).getString(2);
                AdditionalContact contact = new AdditionalContact(typeName, name, value);
                additionalContacts[i] = contact;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int getAdditionalContactCount() {
        return (additionalContacts == null) ? 0 : additionalContacts.length;
    }

    public AdditionalContact getAdditonalContact(int contactNumber) {
        // Returns null for an index at or past the end, and also for an entry that failed to
        // parse.
        if (additionalContacts == null || additionalContacts.length <= contactNumber) {
            return null;
        }
        return additionalContacts[contactNumber];
    }

    private void decryptCommunityCodes(JSONArray aptAccessCodes) {
        if (aptAccessCodes == null || aptAccessCodes.length() == 0) {
            communityCodes = null;
            return;
        }
        // Each element is an inner array of [name, value]; a malformed one is logged and leaves
        // its slot null while still being counted.
        communityCodes = new CommunityCode[aptAccessCodes.length()];
        for (int i = 0; i < aptAccessCodes.length(); i++) {
            try {
                String name = aptAccessCodes.getJSONArray(i).getString(0);
                String value = aptAccessCodes.getJSONArray(i).getString(1);
                CommunityCode code = new CommunityCode(name, value);
                communityCodes[i] = code;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int getCommunityCodeCount() {
        return (communityCodes == null) ? 0 : communityCodes.length;
    }

    public CommunityCode getCommunityCode(int codeNumber) {
        if (communityCodes == null || communityCodes.length <= codeNumber) {
            return null;
        }
        return communityCodes[codeNumber];
    }

    public static class AdditionalContact {

        private ContactType contactType;
        private String contactName;
        private String contactValue;

        public AdditionalContact(ContactType contactType, String contactName, String contactValue) {
            this.contactType = contactType;
            this.contactName = contactName;
            this.contactValue = contactValue;
        }

        /**
         * A contact of type EMAIL named "Leasing" gives "Email Leasing".
         */
        public String getContactButtonText() {
            return getContactTypeString() + " " + getContactName();
        }

        public ContactType getContactType() {
            return contactType;
        }

        private String getContactTypeString() {
            // Keeps the first letter upper case and lowers the rest, so PHONE becomes "Phone".
            return contactType.name().charAt(0) + contactType.name().substring(1).toLowerCase();
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactValue() {
            return contactValue;
        }

        public enum ContactType {
            EMAIL, PHONE
        }
    }

    public static class CommunityCode {
        private String codeName;
        private String codeValue;

        public CommunityCode() {
        }

        public CommunityCode(String codeName, String codeValue) {
            this.codeName = codeName;
            this.codeValue = codeValue;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }
    }

}
