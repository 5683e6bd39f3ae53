/*
 * Holds three int switches, parcelled in the order IsResponseDirectReplyOn, IsResponseMessageOn,
 * IsDirectMessagingOn and read back by the Parcel constructor in that same order. Only
 * IsResponseDirectReplyOn has a setter, so it is the one value a caller can change after
 * construction.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A group's reply settings for the member (group info feed, message_responses).
 */
public class MessageResponses implements Parcelable {
    public static final Creator<MessageResponses> CREATOR = new Creator<MessageResponses>() {
        @Override
        public MessageResponses createFromParcel(Parcel in) {
            return new MessageResponses(in);
        }

        @Override
        public MessageResponses[] newArray(int size) {
            return new MessageResponses[size];
        }
    };

    /**
     * Each switch is an int that defaults to 0 when unset, and nothing here limits the values to 0
     * or 1.
     */
    private int IsResponseDirectReplyOn;
    private int IsResponseMessageOn;
    private int IsDirectMessagingOn;

    public MessageResponses() {
    }

    protected MessageResponses(Parcel in) {
        // All three fields are ints, so a reordered read fails silently and swaps values between
        // the switches.
        IsResponseDirectReplyOn = in.readInt();
        IsResponseMessageOn = in.readInt();
        IsDirectMessagingOn = in.readInt();
    }

    public int getIsResponseDirectReplyOn() {
        return IsResponseDirectReplyOn;
    }

    public void setIsResponseDirectReplyOn(int IsResponseDirectReplyOn) {
        this.IsResponseDirectReplyOn = IsResponseDirectReplyOn;
    }

    public int getIsResponseMessageOn() {
        return IsResponseMessageOn;
    }

    public int getIsDirectMessagingOn() {
        return IsDirectMessagingOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(IsResponseDirectReplyOn);
        dest.writeInt(IsResponseMessageOn);
        dest.writeInt(IsDirectMessagingOn);
    }
}
