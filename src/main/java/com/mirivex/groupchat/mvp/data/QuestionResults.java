/*
 * Holds the outcome of one poll message: its MessageId, the question, five option texts with their
 * counts, and a list of members. It passes between components as a Parcelable. The counts are
 * Strings, like the option texts, so they must be parsed before any arithmetic. writeToParcel
 * writes the fourteen scalar fields in declaration order and then the member list. The Parcel
 * constructor reads them back in that same order, so the two methods must be edited together.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Reply of the poll results feeds: question, options with their counts, and the members who
 * picked an option (OptionsList).
 */
public class QuestionResults implements Parcelable {
    public static final Creator<QuestionResults> CREATOR = new Creator<QuestionResults>() {
        @Override
        public QuestionResults createFromParcel(Parcel in) {
            return new QuestionResults(in);
        }

        @Override
        public QuestionResults[] newArray(int size) {
            return new QuestionResults[size];
        }
    };

    private int rc;
    private String rm;
    private String MessageId;
    private String Question;
    private String Option1;
    private String Option2;
    private String Option3;
    private String Option4;
    private String Option5;
    private String Option1Count;
    private String Option2Count;
    private String Option3Count;
    private String Option4Count;
    private String Option5Count;
    private ArrayList<Members> OptionsList;

    public QuestionResults() {
    }

    /**
     * Option1..Option5 come before Option1Count..Option5Count on both sides. Reordering one block
     * on only one side silently swaps option texts with counts.
     */
    protected QuestionResults(Parcel in) {
        rc = in.readInt();
        rm = in.readString();
        MessageId = in.readString();
        Question = in.readString();
        Option1 = in.readString();
        Option2 = in.readString();
        Option3 = in.readString();
        Option4 = in.readString();
        Option5 = in.readString();
        Option1Count = in.readString();
        Option2Count = in.readString();
        Option3Count = in.readString();
        Option4Count = in.readString();
        Option5Count = in.readString();
        // The members are rebuilt through Members.CREATOR. A list that was written as null is read
        // back as null.
        OptionsList = in.createTypedArrayList(Members.CREATOR);
    }

    public int getRc() {
        return rc;
    }

    public String getRm() {
        return rm;
    }

    public String getMessageId() {
        return MessageId;
    }

    public String getQuestion() {
        return Question;
    }

    public String getOption1() {
        return Option1;
    }

    public String getOption2() {
        return Option2;
    }

    public String getOption3() {
        return Option3;
    }

    public String getOption4() {
        return Option4;
    }

    public String getOption5() {
        return Option5;
    }

    public String getOption1Count() {
        return Option1Count;
    }

    public String getOption2Count() {
        return Option2Count;
    }

    public String getOption3Count() {
        return Option3Count;
    }

    public String getOption4Count() {
        return Option4Count;
    }

    public String getOption5Count() {
        return Option5Count;
    }

    public ArrayList<Members> getOptionsList() {
        return OptionsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rc);
        dest.writeString(rm);
        dest.writeString(MessageId);
        dest.writeString(Question);
        dest.writeString(Option1);
        dest.writeString(Option2);
        dest.writeString(Option3);
        dest.writeString(Option4);
        dest.writeString(Option5);
        dest.writeString(Option1Count);
        dest.writeString(Option2Count);
        dest.writeString(Option3Count);
        dest.writeString(Option4Count);
        dest.writeString(Option5Count);
        // Must stay last, matching createTypedArrayList as the final read in the Parcel
        // constructor.
        dest.writeTypedList(OptionsList);
    }
}
