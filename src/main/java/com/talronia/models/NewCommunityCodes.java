/*
 * Pairs a code name with a code value in a bindable model; the no-argument constructor leaves both
 * null, and the two-argument one sets both at once.
 */
package com.talronia.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class NewCommunityCodes extends BaseObservable {

    private String mCodeName;
    private String mCodeValue;

    public  NewCommunityCodes(){}

    public NewCommunityCodes(String mCodeName, String mCodeValue) {
        this.mCodeName = mCodeName;
        this.mCodeValue = mCodeValue;
    }

    @Bindable
    public String getmCodeName() {
        return mCodeName;
    }

    /**
     * Only assigns the field and raises no change notification, so a bound view sees the new name
     * when its binding is next evaluated.
     */
    @Bindable
    public void setmCodeName(String mCodeName) {
        this.mCodeName = mCodeName;
    }

    @Bindable
    public String getmCodeValue() {
        return mCodeValue;
    }

    @Bindable
    public void setmCodeValue(String mCodeValue) {
        this.mCodeValue = mCodeValue;
    }

}
