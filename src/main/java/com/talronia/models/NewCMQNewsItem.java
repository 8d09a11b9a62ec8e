/*
 * Holds one news entry for data binding: title, content, apartment id, an article link String, two
 * ParseFile references, a display date String, a poster String, a Bitmap and an object id. Each
 * field has a @Bindable getter and a setter that only assigns it without raising a property-change
 * notification, so bound views pick up later changes only when their binding is evaluated again.
 */
package com.talronia.models;

import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.parse.ParseFile;

public class NewCMQNewsItem extends BaseObservable {

    private String title;
    private String content;
    private String apartmentID;
    /**
     * Stored as plain text; no parsing or checking happens here, so any String, including null, is
     * kept as given.
     */
    private String articleURL;
    private ParseFile image;
    private ParseFile userPhotos;
    /**
     * Only a formatted String is kept; this model has no Date field to derive it from.
     */
    private String displayDate;
    private String poster;
    /**
     * Not tied to image or userPhotos; replacing either ParseFile leaves this Bitmap unchanged.
     */
    private Bitmap storedBitmap;
    private String objID;

    @Bindable
   public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Bindable
    public String getApartmentID() {
        return apartmentID;
    }

    public void setApartmentID(String apartmentID) {
        this.apartmentID = apartmentID;
    }

    @Bindable
    public String getArticleURL() {
        return articleURL;
    }

    public void setArticleURL(String articleURL) {
        this.articleURL = articleURL;
    }

    @Bindable
    public ParseFile getImage() {
        return image;
    }

    /**
     * Sets image.
     */
    public void setImage(ParseFile image) {
        this.image = image;
    }

    @Bindable
    public ParseFile getUserPhotos() {
        return userPhotos;
    }

    public void setUserPhotos(ParseFile userPhotos) {
        this.userPhotos = userPhotos;
    }

    @Bindable
    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    @Bindable
    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    @Bindable
    public Bitmap getStoredBitmap() {
        return storedBitmap;
    }

    public void setStoredBitmap(Bitmap storedBitmap) {
        this.storedBitmap = storedBitmap;
    }

    @Bindable
    public String getObjID() {
        return objID;
    }

    public void setObjID(String objID) {
        this.objID = objID;
    }

}
