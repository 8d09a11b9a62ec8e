/*
 * Holds one message as a data-binding model: ParseFile and ParseUser references, display strings,
 * flags, a stored callback, a Bitmap and two Dates, each in a private field with a getter and a
 * setter. Most getters carry @Bindable so layouts can bind to them through BaseObservable. Every
 * setter only assigns its field and raises no property-change notification, so a bound view shows
 * a new value only when its binding is evaluated again. Nothing here validates, copies or converts
 * values; null is accepted by every setter and returned as is.
 */
package com.talronia.models;

import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.parse.GetCallback;
import com.parse.ParseFile;
import com.parse.ParseUser;

import java.util.Date;

public class NewCMQMessageItem extends BaseObservable {

    /**
     * image and userPhotos are held as ParseFile references only; this class never reads or
     * downloads their contents.
     */
    private ParseFile image;
    private ParseFile userPhotos;
    /**
     * isAnnouncement, isIndividualMessage, isPackageNoti and isResponse are independent flags that
     * start false; nothing here stops several from being true at once.
     */
    private boolean isAnnouncement;
    private boolean isIndividualMessage;
    private String title;
    private String content;
    private String apartmentID;
    /**
     * displayDate and scheduledDate are kept as already formatted Strings, apart from the Date
     * fields below; nothing keeps the String and Date forms in step.
     */
    private String displayDate;
    private String scheduledDate;
    private String userWhoPostedFullName;
    /**
     * Held by reference: the array passed to setRecipients is the same one getRecipients returns,
     * so element changes made by either side show through.
     */
    private String[] recipients;
    private String poster;
    /**
     * Kept apart from recipients; setting one never clears or fills the other.
     */
    private ParseUser individualRecipient;
    private boolean isPackageNoti;
    private String deliveryStatus;
    /**
     * Only stored; this class never invokes the callback, so the code that reads it decides when
     * and whether it runs.
     */
    private GetCallback<ParseUser> individualRecipientCallback;
    /**
     * Set independently of image, so a new image leaves any Bitmap stored earlier in place until
     * setStoredBitmap is called.
     */
    private Bitmap storedBitmap;
    private boolean selected;
    private String objID;
    private boolean isResponse;
    private String timeAMPM;
    private Date updatedAtDate;
    private Date createdAtDate;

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
    public boolean isAnnouncement() {
        return isAnnouncement;
    }

    public void setAnnouncement(boolean announcement) {
        isAnnouncement = announcement;
    }

    @Bindable
    public boolean isIndividualMessage() {
        return isIndividualMessage;
    }

    public void setIndividualMessage(boolean individualMessage) {
        isIndividualMessage = individualMessage;
    }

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
    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }

    @Bindable
    public String[] getRecipients() {
        return recipients;
    }

    public void setRecipients(String[] recipients) {
        this.recipients = recipients;
    }

    @Bindable
    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    @Bindable
    public ParseUser getIndividualRecipient() {
        return individualRecipient;
    }

    public void setIndividualRecipient(ParseUser individualRecipient) {
        this.individualRecipient = individualRecipient;
    }

    @Bindable
    public boolean isPackageNoti() {
        return isPackageNoti;
    }

    public void setPackageNoti(boolean packageNoti) {
        isPackageNoti = packageNoti;
    }

    @Bindable
    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    @Bindable
    public GetCallback<ParseUser> getIndividualRecipientCallback() {
        return individualRecipientCallback;
    }

    public void setIndividualRecipientCallback(GetCallback<ParseUser> individualRecipientCallback) {
        this.individualRecipientCallback = individualRecipientCallback;
    }

    @Bindable
    public Bitmap getStoredBitmap() {
        return storedBitmap;
    }

    public void setStoredBitmap(Bitmap storedBitmap) {
        this.storedBitmap = storedBitmap;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Bindable
    public String getObjID() {
        return objID;
    }

    public void setObjID(String objID) {
        this.objID = objID;
    }

    @Bindable
    public boolean isResponse() {
        return isResponse;
    }

    public void setResponse(boolean response) {
        isResponse = response;
    }

    @Bindable
    public String getUserWhoPostedFullName() {
        return userWhoPostedFullName;
    }

    public void setUserWhoPostedFullName(String userWhoPostedFullName) {
        this.userWhoPostedFullName = userWhoPostedFullName;
    }

    @Bindable
    public String getTimeAMPM() {
        return timeAMPM;
    }

    public void setTimeAMPM(String timeAMPM) {
        this.timeAMPM = timeAMPM;
    }

    @Bindable
    public Date getCreatedAtDate() {
        return createdAtDate;
    }

    /**
     * java.util.Date is mutable and the reference is stored as given, so later changes to the
     * passed Date show up through getCreatedAtDate; the same holds for setUpdatedAtDate.
     */
    public void setCreatedAtDate(Date createdAtDate) {
        this.createdAtDate = createdAtDate;
    }

    @Bindable
    public Date getUpdatedAtDate() {
        return updatedAtDate;
    }

    public void setUpdatedAtDate(Date updatedAtDate) {
        this.updatedAtDate = updatedAtDate;
    }

}
