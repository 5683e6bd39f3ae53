/*
 * Carries a set of counts, banner texts, an int page flag and a list of Messages, and lets Android
 * pass it between components by flattening it into a Parcel. Code builds it with the no-argument
 * constructor and setters, or Android rebuilds it through CREATOR, which hands the Parcel to the
 * Parcel constructor. A Parcel holds values by position with no names, so writeToParcel and the
 * Parcel constructor form one contract and must stay in step.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MessagesList implements Parcelable {

    private String LatestCommentMsgId;
    /**
     * These two counts are strings while the four counts below are ints, so they use writeString
     * and readString; changing a field's type means changing the Parcel call on both sides too.
     */
    private String UnApprovePhotoCount;
    private String UnApproveMemberCount;
    private int rc;
    private String rm;
    private int EventsCount;
    private int PhotosCount;
    private int MembersCount;
    private int MessagesCount;
    private String BannerTitle;
    private String BannerDescription;
    private String BannerTapAction;
    /**
     * A string, not a boolean, so a null passes through the parcel unchanged and callers compare
     * its text themselves.
     */
    private String IsBannerOn;
    /**
     * This page flag is an int, not a boolean, and it comes just before the message list in the
     * parcel layout.
     */
    private int islastpage;
    /**
     * Null until setMessages is called or a parcel is read; writeTypedList records a null list
     * with a marker, and createTypedArrayList then returns null, not an empty list.
     */
    private ArrayList<Messages> messages;

    public MessagesList() {
    }

    /**
     * Returns the stored list itself, so a caller's additions or removals show up in this object
     * and in the next writeToParcel.
     */
    public ArrayList<Messages> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Messages> messages) {
        this.messages = messages;
    }

    public String getLatestCommentMsgId() {
        return LatestCommentMsgId;
    }

    public void setLatestCommentMsgId(String value) {
        this.LatestCommentMsgId = value;
    }

    public String getUnApprovePhotoCount() {
        return UnApprovePhotoCount;
    }

    public void setUnApprovePhotoCount(String value) {
        this.UnApprovePhotoCount = value;
    }

    public String getUnApproveMemberCount() {
        return UnApproveMemberCount;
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

    public void setEventsCount(int count) {
        this.EventsCount = count;
    }

    public int getPhotosCount() {
        return PhotosCount;
    }

    public void setPhotosCount(int count) {
        this.PhotosCount = count;
    }

    public int getMembersCount() {
        return MembersCount;
    }

    public void setMembersCount(int count) {
        this.MembersCount = count;
    }

    public int getMessagesCount() {
        return MessagesCount;
    }

    public void setMessagesCount(int count) {
        this.MessagesCount = count;
    }

    public String getBannerTitle() {
        return BannerTitle;
    }

    public void setBannerTitle(String value) {
        this.BannerTitle = value;
    }

    public String getBannerDescription() {
        return BannerDescription;
    }

    public void setBannerDescription(String value) {
        this.BannerDescription = value;
    }

    public String getBannerTapAction() {
        return BannerTapAction;
    }

    public void setBannerTapAction(String value) {
        this.BannerTapAction = value;
    }

    public String getIsBannerOn() {
        return IsBannerOn;
    }

    public void setIsBannerOn(String value) {
        this.IsBannerOn = value;
    }


    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value goes into the slot the Parcel constructor reads it from; swapping rc and rm
        // here, for example, would make readInt consume string data and misalign every later
        // field.
        dest.writeString(LatestCommentMsgId);
        dest.writeString(UnApprovePhotoCount);
        dest.writeString(UnApproveMemberCount);
        dest.writeInt(rc);
        dest.writeString(rm);
        dest.writeInt(EventsCount);
        dest.writeInt(PhotosCount);
        dest.writeInt(MembersCount);
        dest.writeInt(MessagesCount);
        dest.writeString(BannerTitle);
        dest.writeString(BannerDescription);
        dest.writeString(BannerTapAction);
        dest.writeString(IsBannerOn);
        dest.writeInt(islastpage);
        // Written last; each element goes through Messages' own writeToParcel, so that class must
        // parcel itself symmetrically as well.
        dest.writeTypedList(messages);
    }

    /**
     * Android finds this static field by name when it unparcels a MessagesList; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static Parcelable.Creator<MessagesList> CREATOR = new Parcelable.Creator<MessagesList>() {
        @Override
        public MessagesList createFromParcel(Parcel source) {
            return new MessagesList(source);
        }

        @Override
        public MessagesList[] newArray(int size) {
            return new MessagesList[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step. The sequence is three strings, an int, a string, four
     * ints, four strings, an int and the message list, fifteen values in all. Any field change goes
     * into both methods at the same position.
     */
    public MessagesList(Parcel in) {
        LatestCommentMsgId = in.readString();
        UnApprovePhotoCount = in.readString();
        UnApproveMemberCount = in.readString();
        rc = in.readInt();
        rm = in.readString();
        EventsCount = in.readInt();
        PhotosCount = in.readInt();
        MembersCount = in.readInt();
        MessagesCount = in.readInt();
        BannerTitle = in.readString();
        BannerDescription = in.readString();
        BannerTapAction = in.readString();
        IsBannerOn = in.readString();
        islastpage = in.readInt();
        messages = in.createTypedArrayList(Messages.CREATOR);
    }

    public int getIslastpage() {
        return islastpage;
    }

    public void setIslastpage(int islastpage) {
        this.islastpage = islastpage;
    }
}
