/*
 * Parcelable bundle of what gets shared: a name, description, thumbnail and resource URLs, and
 * texts for Twitter and email. Fields are set one by one. Description, resource URL, Twitter
 * message and the email texts have getters; name and thumbnail URL are only set and parcelled. The
 * seven strings are written and read back in the same order.
 */
package com.mirivex.groupchat.dependency.GlobalShare.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the share dialog sends: link, texts for each channel and a thumbnail.
 */
public class ShareData implements Parcelable {
    /**
     * Rebuilds ShareData from a Parcel through the protected constructor.
     */
    public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
        @Override
        public ShareData createFromParcel(Parcel in) {
            return new ShareData(in);
        }

        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };

    /**
     * Every field starts null and stays null unless set, and null survives parcelling.
     */
    private String name;
    private String description;
    private String urlImgThumbnail;
    private String urlResource;
    private String twitterMessage;
    private String emailBody;
    private String emailSubject;

    public ShareData() {
    }

    /**
     * The order must match writeToParcel. Because every field is a string, swapping two reads
     * silently swaps those values.
     */
    protected ShareData(Parcel in) {
        name = in.readString();
        description = in.readString();
        urlImgThumbnail = in.readString();
        urlResource = in.readString();
        twitterMessage = in.readString();
        emailBody = in.readString();
        emailSubject = in.readString();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrlImgThumbnail(String urlImgThumbnail) {
        this.urlImgThumbnail = urlImgThumbnail;
    }

    public String getUrlResource() {
        return urlResource;
    }

    public void setUrlResource(String urlResource) {
        this.urlResource = urlResource;
    }

    public String getTwitterMessage() {
        return twitterMessage;
    }

    public void setTwitterMessage(String twitterMessage) {
        this.twitterMessage = twitterMessage;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public void setEmailSubject(String emailSubject) {
        this.emailSubject = emailSubject;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(urlImgThumbnail);
        dest.writeString(urlResource);
        dest.writeString(twitterMessage);
        dest.writeString(emailBody);
        dest.writeString(emailSubject);
    }
}
