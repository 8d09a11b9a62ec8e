package com.talronia.models;

import java.util.Date;

/**
 * One checked-in or checked-out package of a resident's log: the day it was checked (midnight of
 * that day), its id and its type.
 */
public class PackageLog {

    private Date checkedDate;
    private String packageID;
    private String packageTypeName;

    public PackageLog() {
    }

    public Date getCheckedDate() {
        return checkedDate;
    }

    public void setCheckedDate(Date checkedDate) {
        this.checkedDate = checkedDate;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageTypeName() {
        return packageTypeName;
    }

    public void setPackageTypeName(String packageTypeName) {
        this.packageTypeName = packageTypeName;
    }
}
