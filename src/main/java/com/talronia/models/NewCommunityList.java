/*
 * Describes one apartment for a bindable list: its id, name, a ParseFile image and a selection
 * flag. Every setter only assigns its field and none calls notifyPropertyChanged, so bound views
 * reflect changes only when their bindings are evaluated again.
 */
package com.talronia.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.parse.ParseFile;

public class NewCommunityList extends BaseObservable {

    private String mApartmentId;
    private String mApartmentName;
    /**
     * Held as a ParseFile reference only; this class never fetches the file's data.
     */
    private ParseFile apartmentImage;
    private boolean selected;


    @Bindable
    public String getmApartmentName() {
        return mApartmentName;
    }

    @Bindable
    public void setmApartmentName(String mApartmentName) {
        this.mApartmentName = mApartmentName;
    }

    @Bindable
    public String getmApartmentId() {
        return mApartmentId;
    }

    @Bindable
    public void setmApartmentId(String mApartmentId) {
        this.mApartmentId = mApartmentId;
    }

    @Bindable
    public ParseFile getApartmentImage() {
        return apartmentImage;
    }

    /**
     * Sets image.
     */
    @Bindable
    public void setApartmentImage(ParseFile apartmentImage) {
        this.apartmentImage = apartmentImage;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
