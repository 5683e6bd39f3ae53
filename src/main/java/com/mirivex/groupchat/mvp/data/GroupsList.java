/*
 * Carries a list of Members groups and one separate Members detail. They are parcelled as rc, rm,
 * the list and then the detail, and the Parcel constructor reads the same four values in that
 * order.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Reply of the group search and group-by-code feeds.
 */
public class GroupsList implements Parcelable {
    public static final Creator<GroupsList> CREATOR = new Creator<GroupsList>() {
        @Override
        public GroupsList createFromParcel(Parcel in) {
            return new GroupsList(in);
        }

        @Override
        public GroupsList[] newArray(int size) {
            return new GroupsList[size];
        }
    };

    private int rc;
    private String rm;
    private ArrayList<Members> groups;
    private Members groupDetail;

    public GroupsList() {
    }

    protected GroupsList(Parcel in) {
        rc = in.readInt();
        rm = in.readString();
        // The list is rebuilt through Members.CREATOR to match what writeTypedList wrote. A null
        // list comes back as null.
        groups = in.createTypedArrayList(Members.CREATOR);
        // readParcelable needs the Members class loader to resolve the class name that
        // writeParcelable stored. A null groupDetail is restored as null.
        groupDetail = in.readParcelable(Members.class.getClassLoader());
    }

    public int getRc() {
        return rc;
    }

    public String getRm() {
        return rm;
    }

    public ArrayList<Members> getGroups() {
        return groups;
    }

    public Members getGroupDetail() {
        return groupDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rc);
        dest.writeString(rm);
        dest.writeTypedList(groups);
        dest.writeParcelable(groupDetail, flags);
    }
}
