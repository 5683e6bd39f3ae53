/*
 * Holds one group's settings and passes them between components as a Parcelable. writeToParcel
 * writes all twenty-nine fields and the protected Parcel constructor reads them back, so the two
 * methods must be changed together, field for field. Most settings have only getters. StartTime,
 * EndTime, IsAvailableHoursOn and the seven flags from IsLeaderOnlyNOn to IsLNOn also have setters
 * that change the object in place. No method depends on another being called first.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group's settings (group config feed), kept in GroupDB per group.
 */
public class GroupConfig implements Parcelable {
    /**
     * Android finds this public static final CREATOR by name to rebuild a GroupConfig. newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<GroupConfig> CREATOR = new Creator<GroupConfig>() {
        @Override
        public GroupConfig createFromParcel(Parcel in) {
            return new GroupConfig(in);
        }

        @Override
        public GroupConfig[] newArray(int size) {
            return new GroupConfig[size];
        }
    };

    /**
     * No field has an initializer, so unset Strings stay null and both ints, rc and
     * IsDirectMessagingOn, default to 0.
     */
    private int rc;
    private String rm;
    private String GroupId;
    private String Name;
    private String GroupIdentifier;
    private String AliasRoleNames;
    private String Icon;
    private String Wallpaper;
    private String StartTime;
    private String EndTime;
    private String IsAvailableHoursOn;
    private String IsDirectRepliesOn;
    /**
     * IsDirectMessagingOn is an int, while every other Is...On flag here is a String. It alone
     * uses readInt and writeInt, and it cannot be compared directly with the String flags.
     */
    private int IsDirectMessagingOn;
    private String IsNotificationsOn;
    private String IsGroupUserEmailNotificationsOn;
    private String GroupType;
    private String IsPhotoAutoApprovalOn;
    private String IsMemberAgeLimitOn;
    private String SilenceType;
    /**
     * SilenceUntilTimeStamp is stored as a String, so any time comparison needs parsing first.
     */
    private String SilenceUntilTimeStamp;
    private String RoleId;
    private String PostingPolicy;
    private String IsLeaderOnlyNOn;
    private String IsMemberOnlyNOn;
    private String IsMNOn;
    private String IsCNOn;
    private String IsENOn;
    private String IsPNOn;
    private String IsLNOn;

    public GroupConfig() {
    }

    /**
     * Must read the same types in the same order as writeToParcel. IsDirectMessagingOn is the
     * thirteenth value. Reading it with readString instead of readInt would misread it and
     * misalign the sixteen fields after it, from IsNotificationsOn to IsLNOn.
     */
    protected GroupConfig(Parcel in) {
        rc = in.readInt();
        rm = in.readString();
        // GroupId is read third, after rc and rm, to match writeToParcel. Reordering both sides
        // together keeps them in step; reordering only one side does not.
        GroupId = in.readString();
        Name = in.readString();
        GroupIdentifier = in.readString();
        AliasRoleNames = in.readString();
        Icon = in.readString();
        Wallpaper = in.readString();
        StartTime = in.readString();
        EndTime = in.readString();
        IsAvailableHoursOn = in.readString();
        IsDirectRepliesOn = in.readString();
        // This readInt pairs with writeInt(IsDirectMessagingOn) below, and both of its neighbours
        // are Strings.
        IsDirectMessagingOn = in.readInt();
        IsNotificationsOn = in.readString();
        IsGroupUserEmailNotificationsOn = in.readString();
        GroupType = in.readString();
        IsPhotoAutoApprovalOn = in.readString();
        IsMemberAgeLimitOn = in.readString();
        SilenceType = in.readString();
        SilenceUntilTimeStamp = in.readString();
        RoleId = in.readString();
        PostingPolicy = in.readString();
        IsLeaderOnlyNOn = in.readString();
        IsMemberOnlyNOn = in.readString();
        IsMNOn = in.readString();
        IsCNOn = in.readString();
        IsENOn = in.readString();
        IsPNOn = in.readString();
        IsLNOn = in.readString();
    }

    public int getRc() {
        return rc;
    }

    public String getRm() {
        return rm;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getName() {
        return Name;
    }

    public String getGroupIdentifier() {
        return GroupIdentifier;
    }

    public String getAliasRoleNames() {
        return AliasRoleNames;
    }

    public String getIcon() {
        return Icon;
    }

    public String getWallpaper() {
        return Wallpaper;
    }

    public String getStartTime() {
        return StartTime;
    }

    /**
     * No check happens here: nothing validates the format of StartTime or that it comes before
     * EndTime.
     */
    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getIsAvailableHoursOn() {
        return IsAvailableHoursOn;
    }

    /**
     * Like StartTime and EndTime, IsAvailableHoursOn is a String stored as given, with no value
     * check.
     */
    public void setIsAvailableHoursOn(String IsAvailableHoursOn) {
        this.IsAvailableHoursOn = IsAvailableHoursOn;
    }

    public String getIsDirectRepliesOn() {
        return IsDirectRepliesOn;
    }

    public int getIsDirectMessagingOn() {
        return IsDirectMessagingOn;
    }

    public String getIsNotificationsOn() {
        return IsNotificationsOn;
    }

    public String getIsGroupUserEmailNotificationsOn() {
        return IsGroupUserEmailNotificationsOn;
    }

    public String getGroupType() {
        return GroupType;
    }

    public String getIsPhotoAutoApprovalOn() {
        return IsPhotoAutoApprovalOn;
    }

    public String getIsMemberAgeLimitOn() {
        return IsMemberAgeLimitOn;
    }

    public String getSilenceType() {
        return SilenceType;
    }

    public String getSilenceUntilTimeStamp() {
        return SilenceUntilTimeStamp;
    }

    public String getRoleId() {
        return RoleId;
    }

    public String getPostingPolicy() {
        return PostingPolicy;
    }

    public String getIsLeaderOnlyNOn() {
        return IsLeaderOnlyNOn;
    }

    /**
     * The seven flag setters accept any String, null included. writeString and readString carry a
     * null through a parcel round trip unchanged.
     */
    public void setIsLeaderOnlyNOn(String IsLeaderOnlyNOn) {
        this.IsLeaderOnlyNOn = IsLeaderOnlyNOn;
    }

    public String getIsMemberOnlyNOn() {
        return IsMemberOnlyNOn;
    }

    public void setIsMemberOnlyNOn(String IsMemberOnlyNOn) {
        this.IsMemberOnlyNOn = IsMemberOnlyNOn;
    }

    public String getIsMNOn() {
        return IsMNOn;
    }

    public void setIsMNOn(String IsMNOn) {
        this.IsMNOn = IsMNOn;
    }

    public String getIsCNOn() {
        return IsCNOn;
    }

    public void setIsCNOn(String IsCNOn) {
        this.IsCNOn = IsCNOn;
    }

    public String getIsENOn() {
        return IsENOn;
    }

    public void setIsENOn(String IsENOn) {
        this.IsENOn = IsENOn;
    }

    public String getIsPNOn() {
        return IsPNOn;
    }

    public void setIsPNOn(String IsPNOn) {
        this.IsPNOn = IsPNOn;
    }

    public String getIsLNOn() {
        return IsLNOn;
    }

    public void setIsLNOn(String IsLNOn) {
        this.IsLNOn = IsLNOn;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order and reads the fields directly, so values changed through the
        // setters are the ones parcelled. A new field must go at the matching position here and in
        // the Parcel constructor.
        dest.writeInt(rc);
        dest.writeString(rm);
        dest.writeString(GroupId);
        dest.writeString(Name);
        dest.writeString(GroupIdentifier);
        dest.writeString(AliasRoleNames);
        dest.writeString(Icon);
        dest.writeString(Wallpaper);
        dest.writeString(StartTime);
        dest.writeString(EndTime);
        dest.writeString(IsAvailableHoursOn);
        dest.writeString(IsDirectRepliesOn);
        dest.writeInt(IsDirectMessagingOn);
        dest.writeString(IsNotificationsOn);
        dest.writeString(IsGroupUserEmailNotificationsOn);
        dest.writeString(GroupType);
        dest.writeString(IsPhotoAutoApprovalOn);
        dest.writeString(IsMemberAgeLimitOn);
        dest.writeString(SilenceType);
        dest.writeString(SilenceUntilTimeStamp);
        dest.writeString(RoleId);
        dest.writeString(PostingPolicy);
        dest.writeString(IsLeaderOnlyNOn);
        dest.writeString(IsMemberOnlyNOn);
        dest.writeString(IsMNOn);
        dest.writeString(IsCNOn);
        dest.writeString(IsENOn);
        dest.writeString(IsPNOn);
        dest.writeString(IsLNOn);
    }
}
