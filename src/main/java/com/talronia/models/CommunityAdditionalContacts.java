/*
 * Holds one community contact as three plain strings (type, name and value) for data binding. The
 * setters only store the value and send no change notification, so a bound layout shows new values
 * only when it reads the getters again.
 */
package com.talronia.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class CommunityAdditionalContacts extends BaseObservable {

    private String contactType;
    private String contactName;
    private String contactValue;

    public CommunityAdditionalContacts(String contactType, String contactName, String contactValue) {
        this.contactType = contactType;
        this.contactName = contactName;
        this.contactValue = contactValue;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public CommunityAdditionalContacts() {

    }

    @Bindable
    public String getContactType() {
        return contactType;
    }

    @Bindable
    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    @Bindable
    public String getContactName() {
        return contactName;
    }

    @Bindable
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    @Bindable
    public String getContactValue() {
        return contactValue;
    }

    @Bindable
    public void setContactValue(String contactValue) {
        this.contactValue = contactValue;
    }
}
