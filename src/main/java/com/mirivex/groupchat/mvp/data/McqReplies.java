/*
 * Holds four option counters with a user id and a message id. They are parcelled as four ints
 * followed by two Strings, and the Parcel constructor reads them back in that order. Only getters
 * exist, so the counts cannot be changed through this class.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer counts of a multiple-choice poll message.
 */
public class McqReplies implements Parcelable {
    public static final Creator<McqReplies> CREATOR = new Creator<McqReplies>() {
        @Override
        public McqReplies createFromParcel(Parcel in) {
            return new McqReplies(in);
        }

        @Override
        public McqReplies[] newArray(int size) {
            return new McqReplies[size];
        }
    };

    /**
     * The counts are ints that default to 0, so an option with no answers reads 0 rather than
     * null. Only four options can be represented.
     */
    private int Option1Count;
    private int Option2Count;
    private int Option3Count;
    private int Option4Count;
    private String UserId;
    private String MessageId;

    public McqReplies() {
    }

    /**
     * Swapping two readInt lines would swap those options' counts silently. For example,
     * Option1Count 5 and Option2Count 2 would come back as 2 and 5.
     */
    protected McqReplies(Parcel in) {
        Option1Count = in.readInt();
        Option2Count = in.readInt();
        Option3Count = in.readInt();
        Option4Count = in.readInt();
        UserId = in.readString();
        MessageId = in.readString();
    }

    public int getOption1Count() {
        return Option1Count;
    }

    public int getOption2Count() {
        return Option2Count;
    }

    public int getOption3Count() {
        return Option3Count;
    }

    public int getOption4Count() {
        return Option4Count;
    }

    public String getUserId() {
        return UserId;
    }

    public String getMessageId() {
        return MessageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Option1Count);
        dest.writeInt(Option2Count);
        dest.writeInt(Option3Count);
        dest.writeInt(Option4Count);
        dest.writeString(UserId);
        dest.writeString(MessageId);
    }
}
