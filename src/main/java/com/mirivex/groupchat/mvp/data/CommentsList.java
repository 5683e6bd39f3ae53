/*
 * Carries a message's comments plus its emoji and like totals. writeToParcel writes rc, rm, the
 * list and then the two strings, and the Parcel constructor reads them in that same order. Each
 * Comments element is written and rebuilt through Comments.CREATOR.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Reply of the comments feeds: a message's comments and its emoji/like totals.
 */
public class CommentsList implements Parcelable {
    public static final Creator<CommentsList> CREATOR = new Creator<CommentsList>() {
        @Override
        public CommentsList createFromParcel(Parcel in) {
            return new CommentsList(in);
        }

        @Override
        public CommentsList[] newArray(int size) {
            return new CommentsList[size];
        }
    };

    private int rc;
    private String rm;
    private ArrayList<Comments> comments;
    private String EmojiIconId;
    /**
     * TotalLikes is kept as a String, so parse it before counting or comparing.
     */
    private String TotalLikes;

    public CommentsList() {
    }

    protected CommentsList(Parcel in) {
        rc = in.readInt();
        rm = in.readString();
        // createTypedArrayList pairs with writeTypedList below. A null list written there comes
        // back here as null, not as an empty list.
        comments = in.createTypedArrayList(Comments.CREATOR);
        EmojiIconId = in.readString();
        TotalLikes = in.readString();
    }

    public int getRc() {
        return rc;
    }

    public String getRm() {
        return rm;
    }

    public ArrayList<Comments> getComments() {
        return comments;
    }

    public String getEmojiIconId() {
        return EmojiIconId;
    }

    public String getTotalLikes() {
        return TotalLikes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rc);
        dest.writeString(rm);
        dest.writeTypedList(comments);
        dest.writeString(EmojiIconId);
        dest.writeString(TotalLikes);
    }
}
