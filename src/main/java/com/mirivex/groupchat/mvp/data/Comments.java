/*
 * Carries one comment across Android component boundaries as a Parcelable. writeToParcel writes
 * the fourteen fields in a fixed order, and the protected Parcel constructor reads them back in
 * that same order. CREATOR calls that constructor when the system unparcels a Comments. There are
 * getters only and no setters.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One comment on a message.
 */
public class Comments implements Parcelable {
    /**
     * Android looks up this public static final field by the name CREATOR to rebuild a Comments,
     * so keep its name and modifiers.
     */
    public static final Creator<Comments> CREATOR = new Creator<Comments>() {
        @Override
        public Comments createFromParcel(Parcel in) {
            return new Comments(in);
        }

        @Override
        public Comments[] newArray(int size) {
            // newArray returns an array of nulls of the requested size, which the system then
            // fills when unparceling arrays.
            return new Comments[size];
        }
    };

    private String MessageCommentId;
    private String MessageId;
    private String UserId;
    private String GroupId;
    private String Comment;
    private String FirstName;
    private String LastName;
    private String mPhoto;
    private String Photo;
    /**
     * CreatedOnTimeStamp is the only long field and every other field is a String, so it alone
     * uses writeLong and readLong.
     */
    private long CreatedOnTimeStamp;
    private String IsModified;
    private String AliasComment;
    private String PendingPhotoApproval;
    private String AttachmentTypeLabel;

    public Comments() {
    }

    /**
     * Reads must mirror writeToParcel exactly, because each read consumes the next value in
     * sequence. For example, reading CreatedOnTimeStamp with readString would misread it and
     * misalign the four fields after it, from IsModified to AttachmentTypeLabel.
     */
    protected Comments(Parcel in) {
        MessageCommentId = in.readString();
        MessageId = in.readString();
        UserId = in.readString();
        GroupId = in.readString();
        Comment = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        mPhoto = in.readString();
        Photo = in.readString();
        CreatedOnTimeStamp = in.readLong();
        IsModified = in.readString();
        AliasComment = in.readString();
        PendingPhotoApproval = in.readString();
        AttachmentTypeLabel = in.readString();
    }

    public String getMessageCommentId() {
        return MessageCommentId;
    }

    public String getMessageId() {
        return MessageId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getComment() {
        return Comment;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getmPhoto() {
        return mPhoto;
    }

    public String getPhoto() {
        return Photo;
    }

    public long getCreatedOnTimeStamp() {
        return CreatedOnTimeStamp;
    }

    public String getIsModified() {
        return IsModified;
    }

    public String getAliasComment() {
        return AliasComment;
    }

    public String getPendingPhotoApproval() {
        return PendingPhotoApproval;
    }

    public String getAttachmentTypeLabel() {
        return AttachmentTypeLabel;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String field is written as a null marker and read back as null, so unset fields
        // survive the round trip unchanged.
        dest.writeString(MessageCommentId);
        dest.writeString(MessageId);
        dest.writeString(UserId);
        dest.writeString(GroupId);
        dest.writeString(Comment);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(mPhoto);
        dest.writeString(Photo);
        dest.writeLong(CreatedOnTimeStamp);
        dest.writeString(IsModified);
        dest.writeString(AliasComment);
        dest.writeString(PendingPhotoApproval);
        dest.writeString(AttachmentTypeLabel);
    }
}
