/*
 * A mutable record that code elsewhere fills through its setters, one per package. It carries the
 * package's id and type name, its delivery status and pin code, and the recipient fields used to
 * list it.
 */
package com.talronia.models;

/**
 * One notified package waiting for pickup, with its recipient's name (userName holds the full
 * name), id and unit.
 */
public class PackageCheckOutQueue {

    private String userName;
    private String userID;
    private String buildingUnit;
    private String packageTypeName;
    private String packageID;
    private String deliveryStatus;
    /**
     * A primitive int, so it is 0 until setPinCode is called and is never null, unlike the String
     * fields.
     */
    private int pinCode;

    public PackageCheckOutQueue() {
    }

    public String getUserName() {
        return userName;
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

    public String getBuildingUnit() {
        return buildingUnit;
    }

    public void setBuildingUnit(String buildingUnit) {
        this.buildingUnit = buildingUnit;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public void setPackageTypeName(String packageTypeName) {
        this.packageTypeName = packageTypeName;
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setPinCode(int pinCode) {
        this.pinCode = pinCode;
    }
}
