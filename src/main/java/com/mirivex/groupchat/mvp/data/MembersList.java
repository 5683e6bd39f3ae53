/*
 * Holds rc, rm, six int counts, a long server timestamp and a list of Members, and passes the
 * scalar part between Android components through Parcelable. The Parcel constructor and
 * writeToParcel handle only the nine scalar fields, in matching order. The members list is not
 * parceled, so a rebuilt copy has a null list.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MembersList implements Parcelable {

    private int rc;
    private String rm;
    private int EventsCount;
    private int PhotosCount;
    private int MembersCount;
    private int MessagesCount;
    private long server_timestamp;
    private int UnApproveMemberCount;
    private int BlockedMembersCount;

    /**
     * Only setMembers and getMembers touch this list, and it is not written to the Parcel, so it
     * is null after a round trip even when the source held members. MembersCount is a separate
     * field and is not computed from this list's size.
     */
    private List<Members> members;

    public static final Creator<MembersList> CREATOR = new Creator<MembersList>() {
        @Override
        public MembersList createFromParcel(Parcel parcel) {
            return new MembersList(parcel);
        }

        @Override
        public MembersList[] newArray(int i) {
            return new MembersList[i];
        }
    };

    public MembersList() {
    }

    /**
     * Reads in writeToParcel's order: int, String, four ints, long, two ints. A mismatch here
     * shifts later values into the wrong fields.
     */
    public MembersList(Parcel parcel) {
        this.rc = parcel.readInt();
        this.rm = parcel.readString();
        this.EventsCount = parcel.readInt();
        this.PhotosCount = parcel.readInt();
        this.MembersCount = parcel.readInt();
        this.MessagesCount = parcel.readInt();
        // readLong consumes a wider value than readInt, so this read must line up exactly with the
        // writeLong in writeToParcel.
        this.server_timestamp = parcel.readLong();
        this.UnApproveMemberCount = parcel.readInt();
        this.BlockedMembersCount = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.rc);
        parcel.writeString(this.rm);
        parcel.writeInt(this.EventsCount);
        parcel.writeInt(this.PhotosCount);
        parcel.writeInt(this.MembersCount);
        parcel.writeInt(this.MessagesCount);
        parcel.writeLong(this.server_timestamp);
        parcel.writeInt(this.UnApproveMemberCount);
        parcel.writeInt(this.BlockedMembersCount);
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes are seen through
     * this object.
     */
    public List<Members> getMembers() {
        return members;
    }

    public void setMembers(List<Members> members) {
        this.members = members;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getRm() {
        return rm;
    }

    public void setRm(String rm) {
        this.rm = rm;
    }

    public int getEventsCount() {
        return EventsCount;
    }

    public void setEventsCount(int eventsCount) {
        EventsCount = eventsCount;
    }

    public int getPhotosCount() {
        return PhotosCount;
    }

    public void setPhotosCount(int photosCount) {
        PhotosCount = photosCount;
    }

    public int getMembersCount() {
        return MembersCount;
    }

    public void setMembersCount(int membersCount) {
        MembersCount = membersCount;
    }

    public int getMessagesCount() {
        return MessagesCount;
    }

    public void setMessagesCount(int messagesCount) {
        MessagesCount = messagesCount;
    }

    public long getServer_timestamp() {
        return server_timestamp;
    }

    public void setServer_timestamp(long server_timestamp) {
        this.server_timestamp = server_timestamp;
    }


    public int getUnApproveMemberCount() {
        return UnApproveMemberCount;
    }

    public void setUnApproveMemberCount(int unApproveMemberCount) {
        UnApproveMemberCount = unApproveMemberCount;
    }

    public int getBlockedMembersCount() {
        return BlockedMembersCount;
    }

    public void setBlockedMembersCount(int blockedMembersCount) {
        BlockedMembersCount = blockedMembersCount;
    }
}
