/*
 * Declares no fields, so writeToParcel writes nothing and the Parcel constructor reads nothing.
 * Every instance parcels to an empty payload and comes back as a fresh empty object.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The group leader block of a group (group info feed, LeaderInfo).
 */
public class LeaderInfo implements Parcelable {
    public static final Creator<LeaderInfo> CREATOR = new Creator<LeaderInfo>() {
        @Override
        public LeaderInfo createFromParcel(Parcel in) {
            return new LeaderInfo(in);
        }

        @Override
        public LeaderInfo[] newArray(int size) {
            return new LeaderInfo[size];
        }
    };


    public LeaderInfo() {
    }

    /**
     * Both this constructor and writeToParcel are empty, so any field added later must be written
     * and read in both, in the same order.
     */
    protected LeaderInfo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
