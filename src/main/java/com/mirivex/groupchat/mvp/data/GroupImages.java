/*
 * Carries the image URL list with rc and rm, parcelled as an int, a String and a string list in
 * that order. The Parcel constructor reads them back in the same order.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Reply of the group icon and wallpaper feeds: the image URLs.
 */
public class GroupImages implements Parcelable {
    public static final Creator<GroupImages> CREATOR = new Creator<GroupImages>() {
        @Override
        public GroupImages createFromParcel(Parcel in) {
            return new GroupImages(in);
        }

        @Override
        public GroupImages[] newArray(int size) {
            return new GroupImages[size];
        }
    };

    private int rc;
    private String rm;
    private List<String> result;

    public GroupImages() {
    }

    protected GroupImages(Parcel in) {
        rc = in.readInt();
        rm = in.readString();
        // createStringArrayList pairs with writeStringList. A null result is restored as null, and
        // an empty one as an empty list.
        result = in.createStringArrayList();
    }

    public int getRc() {
        return rc;
    }

    public String getRm() {
        return rm;
    }

    public List<String> getResult() {
        return result;
    }

    /**
     * setResult replaces the list reference, so a later writeToParcel writes whatever list is set
     * at that time.
     */
    public void setResult(List<String> result) {
        this.result = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rc);
        dest.writeString(rm);
        dest.writeStringList(result);
    }
}
