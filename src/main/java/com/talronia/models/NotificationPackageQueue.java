/*
 * A mutable record that code elsewhere fills with setters. It carries one recipient's name, unit
 * and user id, and holds package ids in two ways: packageID for a single package, and the
 * packageIDs list that grows through addPackageID.
 */
package com.talronia.models;

import java.util.ArrayList;
import java.util.List;

/**
 * One package waiting for its recipient to be notified, or, in the queue, one recipient row with the
 * ids of all that recipient's waiting packages.
 */
public class NotificationPackageQueue {

    private String aptName;
    private String packageID;
    /**
     * Created empty with the object and never replaced. getPackageIDs hands out this live list, so
     * a caller that changes it changes this record. addPackageID does not check for duplicates, so
     * adding the same id twice lists it twice.
     */
    private final List<String> packageIDs = new ArrayList<>();
    private String buildingUnit;
    private String fullName;
    private String userName;
    private String userID;
    private String aptComplexID;

    /**
     * Every String field starts null, and the id list starts empty.
     */
    public NotificationPackageQueue() {
    }

    public void setAptName(String aptName) {
        this.aptName = aptName;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public List<String> getPackageIDs() {
        return packageIDs;
    }

    public void addPackageID(String packageID) {
        packageIDs.add(packageID);
    }

    public String getBuildingUnit() {
        return buildingUnit;
    }

    public void setBuildingUnit(String buildingUnit) {
        this.buildingUnit = buildingUnit;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setAptComplexID(String aptComplexID) {
        this.aptComplexID = aptComplexID;
    }
}
