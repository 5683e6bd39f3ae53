/*
 * Holds one photo record, mostly as strings, and flattens it to and from an Android Parcel so it
 * can move between components. It is filled through the no-argument constructor and setters, or
 * rebuilt by CREATOR from a Parcel that writeToParcel produced. The Parcel carries twenty-three
 * values by position: eight strings, a long, thirteen strings and the new-image flag written as
 * text. isAds has no slot in that sequence.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Photos implements Parcelable {
    private String FirstName;
    private String LastName;
    private String PhotoId;
    private String Image;
    private String UserId;
    private String GroupId;
    private String IsApproved;
    private String CreatedOn;
    /**
     * A long, unlike CreatedOn and CompletedOn, so it occupies the ninth parcel slot through
     * writeLong and readLong.
     */
    private long ModifiedOn;
    private String Inactive;
    private String APNSProcessed;
    private String IsReleased;
    private String GCMProcessed;
    private String IsProcessed;
    private String CompletedOn;
    private String ConfigId;
    /**
     * Width and Height are kept as text; callers must parse them before doing any arithmetic.
     */
    private String Width;
    private String Height;
    private String Image2x;
    private String IsEmailProcessed;
    private String MessageId;
    private String Orientation;
    /**
     * Parceled as the text "true" or "false" rather than as a number.
     */
    private boolean isNewImage;
    /**
     * Set false by this initializer, which runs in both constructors; since writeToParcel skips
     * it, a Photos rebuilt from a Parcel always has isAds false whatever the sender held.
     */
    private boolean isAds = false;

    /**
     * Leaves every reference field null, ModifiedOn 0 and both flags false; writeString accepts
     * those nulls.
     */
    public Photos() {
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String value) {
        this.FirstName = value;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String value) {
        this.LastName = value;
    }

    public String getPhotoId() {
        return PhotoId;
    }

    public void setPhotoId(String value) {
        this.PhotoId = value;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String value) {
        this.Image = value;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String value) {
        this.GroupId = value;
    }

    public String getIsApproved() {
        return IsApproved;
    }

    public void setIsApproved(String value) {
        this.IsApproved = value;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String value) {
        this.CreatedOn = value;
    }

    public long getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(long modifiedOn) {
        this.ModifiedOn = modifiedOn;
    }

    public String getInactive() {
        return Inactive;
    }

    public void setInactive(String value) {
        this.Inactive = value;
    }

    public String getAPNSProcessed() {
        return APNSProcessed;
    }

    public void setAPNSProcessed(String value) {
        this.APNSProcessed = value;
    }

    public String getIsReleased() {
        return IsReleased;
    }

    public void setIsReleased(String value) {
        this.IsReleased = value;
    }

    public String getGCMProcessed() {
        return GCMProcessed;
    }

    public void setGCMProcessed(String value) {
        this.GCMProcessed = value;
    }

    public String getIsProcessed() {
        return IsProcessed;
    }

    public void setIsProcessed(String value) {
        this.IsProcessed = value;
    }

    public String getCompletedOn() {
        return CompletedOn;
    }

    public void setCompletedOn(String value) {
        this.CompletedOn = value;
    }

    public String getConfigId() {
        return ConfigId;
    }

    public void setConfigId(String value) {
        this.ConfigId = value;
    }

    public String getWidth() {
        return Width;
    }

    public void setWidth(String value) {
        this.Width = value;
    }

    public String getHeight() {
        return Height;
    }

    public void setHeight(String value) {
        this.Height = value;
    }

    public String getImage2x() {
        return Image2x;
    }

    public void setImage2x(String value) {
        this.Image2x = value;
    }

    public String getIsEmailProcessed() {
        return IsEmailProcessed;
    }

    public void setIsEmailProcessed(String value) {
        this.IsEmailProcessed = value;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String value) {
        this.MessageId = value;
    }

    public String getOrientation() {
        return Orientation;
    }

    public void setOrientation(String value) {
        this.Orientation = value;
    }

    public boolean isNewImage() {
        return isNewImage;
    }

    public void setNewImage(boolean newImage) {
        isNewImage = newImage;
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these calls defines the parcel layout; inserting a field anywhere but the
        // end means inserting the matching read at the same place in the Parcel constructor.
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(PhotoId);
        dest.writeString(Image);
        dest.writeString(UserId);
        dest.writeString(GroupId);
        dest.writeString(IsApproved);
        dest.writeString(CreatedOn);
        // The only long in the sequence; if writer and reader disagree on its position, every
        // later read is misaligned.
        dest.writeLong(ModifiedOn);
        dest.writeString(Inactive);
        dest.writeString(APNSProcessed);
        dest.writeString(IsReleased);
        dest.writeString(GCMProcessed);
        dest.writeString(IsProcessed);
        dest.writeString(CompletedOn);
        dest.writeString(ConfigId);
        dest.writeString(Width);
        dest.writeString(Height);
        dest.writeString(Image2x);
        dest.writeString(IsEmailProcessed);
        dest.writeString(MessageId);
        dest.writeString(Orientation);
        // Never null, since the ternary yields one of two literals, which the equals call on the
        // reading side needs.
        dest.writeString(isNewImage ? "true" : "false");
    }

    /**
     * Android looks up this static field by name to unparcel a Photos; createFromParcel delegates
     * to the Parcel constructor.
     */
    public static Parcelable.Creator<Photos> CREATOR = new Parcelable.Creator<Photos>() {
        @Override
        public Photos createFromParcel(Parcel source) {
            return new Photos(source);
        }

        @Override
        public Photos[] newArray(int size) {
            return new Photos[size];
        }
    };

    /**
     * Reads back the twenty-three values in writeToParcel's order, one call per field.
     */
    public Photos(Parcel in) {
        FirstName = in.readString();
        LastName = in.readString();
        PhotoId = in.readString();
        Image = in.readString();
        UserId = in.readString();
        GroupId = in.readString();
        IsApproved = in.readString();
        CreatedOn = in.readString();
        ModifiedOn = in.readLong();
        Inactive = in.readString();
        APNSProcessed = in.readString();
        IsReleased = in.readString();
        GCMProcessed = in.readString();
        IsProcessed = in.readString();
        CompletedOn = in.readString();
        ConfigId = in.readString();
        Width = in.readString();
        Height = in.readString();
        Image2x = in.readString();
        IsEmailProcessed = in.readString();
        MessageId = in.readString();
        Orientation = in.readString();
        // Any text other than exactly "true" gives false: "false" gives false, and so would
        // "TRUE"; a null here would throw, which a parcel from writeToParcel never supplies.
        isNewImage = in.readString().equals("true");
    }
}
