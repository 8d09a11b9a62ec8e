/*
 * A plain bindable holder for one feed row: code elsewhere fills it through the setters, and a
 * layout reads it through the getters. Because no setter raises a change event, a bound view shows
 * the values that were present when the row was bound, and a later change appears only when the
 * row is bound again.
 */
package com.talronia.models;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.parse.ParseFile;

import java.util.Date;

/**
 * One row of the merged feed: a message, a news item or an event. News items carry an article
 * URL and events a location, time and date; the others leave those null. Setters do not notify,
 * like the other feed items.
 */
public class NewCMQMessageNewsEventItem extends BaseObservable {

    private String title;
    private String content;
    private String createdDateStr;
    /**
     * Set apart from createdDateStr; nothing in this class keeps the Date and its display string
     * in agreement.
     */
    private Date createdDate;
    private String poster;
    private String objID;
    /**
     * Both photos are held as ParseFile references, and the getters hand back the same objects
     * that were set.
     */
    private ParseFile userPhotos;
    private ParseFile image;
    /**
     * "" until set: the message rows of non-admins get no apartment name.
     */
    private String apartmentName = "";
    private String articleUrl;
    private String location;
    private String eventTime;
    private String eventDate;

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
    public String getCreatedDateStr() {
        return createdDateStr;
    }

    public void setCreatedDateStr(String createdDateStr) {
        this.createdDateStr = createdDateStr;
    }

    @Bindable
    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    @Bindable
    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    @Bindable
    public String getObjID() {
        return objID;
    }

    public void setObjID(String objID) {
        this.objID = objID;
    }

    @Bindable
    public ParseFile getUserPhotos() {
        return userPhotos;
    }

    public void setUserPhotos(ParseFile userPhotos) {
        this.userPhotos = userPhotos;
    }

    @Bindable
    public ParseFile getImage() {
        return image;
    }

    public void setImage(ParseFile image) {
        this.image = image;
    }

    @Bindable
    public String getApartmentName() {
        return apartmentName;
    }

    /**
     * Passing null replaces the "" default, so a layout reading this can get null after all.
     */
    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    @Bindable
    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    @Bindable
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Bindable
    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    @Bindable
    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }
}
