/*
 * Parcelable pair of id and title for one push segment of the config feed. Both are set through
 * setters and leave the object only through writeToParcel.
 */
package com.mirivex.groupchat.dependency.Config.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push SEGMENT of the config feed.
 */
public class Segment implements Parcelable {
    /**
     * Rebuilds a Segment from a Parcel through the protected constructor.
     */
    public static final Creator<Segment> CREATOR = new Creator<Segment>() {
        @Override
        public Segment createFromParcel(Parcel in) {
            return new Segment(in);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };

    private String id;
    private String title;

    public Segment() {
    }

    protected Segment(Parcel in) {
        // Reads id then title, the order they are written in. Both are strings, so a swap would go
        // unnoticed and silently exchange the values.
        id = in.readString();
        title = in.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
    }
}
