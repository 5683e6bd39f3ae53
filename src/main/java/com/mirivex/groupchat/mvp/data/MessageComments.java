/*
 * Represents one answer as five Strings, parcelled in the order UserId, GroupId, MessageId,
 * OptionNumber, Answer, and read back by the Parcel constructor in that same order. All five
 * fields have setters, but only UserId, MessageId and OptionNumber have getters. GroupId and
 * Answer can be set and parcelled but not read back through this class.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member's answer to a poll or question message.
 */
public class MessageComments implements Parcelable {
    public static final Creator<MessageComments> CREATOR = new Creator<MessageComments>() {
        @Override
        public MessageComments createFromParcel(Parcel in) {
            return new MessageComments(in);
        }

        @Override
        public MessageComments[] newArray(int size) {
            return new MessageComments[size];
        }
    };

    private String UserId;
    private String GroupId;
    private String MessageId;
    /**
     * OptionNumber is a String, not an int like the counters in McqReplies, so parse it before
     * using it as an index.
     */
    private String OptionNumber;
    private String Answer;

    public MessageComments() {
    }

    /**
     * All five fields are Strings, so a reordered read raises no error but puts values in the
     * wrong fields. For example, swapping the first two reads would put the group id into UserId.
     */
    protected MessageComments(Parcel in) {
        UserId = in.readString();
        GroupId = in.readString();
        MessageId = in.readString();
        OptionNumber = in.readString();
        Answer = in.readString();
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getMessageId() {
        return MessageId;
    }

    public void setMessageId(String MessageId) {
        this.MessageId = MessageId;
    }

    public String getOptionNumber() {
        return OptionNumber;
    }

    public void setOptionNumber(String OptionNumber) {
        this.OptionNumber = OptionNumber;
    }

    public void setAnswer(String Answer) {
        this.Answer = Answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(UserId);
        dest.writeString(GroupId);
        dest.writeString(MessageId);
        dest.writeString(OptionNumber);
        dest.writeString(Answer);
    }
}
