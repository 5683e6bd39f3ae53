/*
 * Carries one reply of the group photos feed: a list of photos, the group's event, message, photo
 * and member counts, an unapproved-photo count held as a String rather than an int, and the rc, rm
 * and server_timestamp values. It moves between Android components as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * always change together. The photo list is rebuilt through Photos.CREATOR. There are no setters,
 * so the fields are filled only by that constructor or by reflection on the no-argument
 * constructor.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Reply of the group photos feed.
 */
public class PhotosResponse implements Parcelable {
    public static final Creator<PhotosResponse> CREATOR = new Creator<PhotosResponse>() {
        @Override
        public PhotosResponse createFromParcel(Parcel in) {
            return new PhotosResponse(in);
        }

        @Override
        public PhotosResponse[] newArray(int size) {
            return new PhotosResponse[size];
        }
    };

    private int rc;
    private String rm;
    private long server_timestamp;
    private String UnApprovedPhotoCount;
    private int EventsCount;
    private int MessagesCount;
    private int PhotosCount;
    private int MembersCount;
    private ArrayList<Photos> photos;

    public PhotosResponse() {
    }

    /**
     * Each read pairs with the write at the same position in writeToParcel. A field added to one
     * side but not the other shifts every later read and yields wrong values.
     */
    protected PhotosResponse(Parcel in) {
        rc = in.readInt();
        rm = in.readString();
        server_timestamp = in.readLong();
        UnApprovedPhotoCount = in.readString();
        EventsCount = in.readInt();
        MessagesCount = in.readInt();
        PhotosCount = in.readInt();
        MembersCount = in.readInt();
        photos = in.createTypedArrayList(Photos.CREATOR);
    }

    public int getRc() {
        return rc;
    }

    public String getRm() {
        return rm;
    }

    public long getServer_timestamp() {
        return server_timestamp;
    }

    public String getUnApprovedPhotoCount() {
        return UnApprovedPhotoCount;
    }

    public int getEventsCount() {
        return EventsCount;
    }

    public int getMessagesCount() {
        return MessagesCount;
    }

    public int getPhotosCount() {
        return PhotosCount;
    }

    public int getMembersCount() {
        return MembersCount;
    }

    public ArrayList<Photos> getPhotos() {
        return photos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rc);
        dest.writeString(rm);
        dest.writeLong(server_timestamp);
        dest.writeString(UnApprovedPhotoCount);
        dest.writeInt(EventsCount);
        dest.writeInt(MessagesCount);
        dest.writeInt(PhotosCount);
        dest.writeInt(MembersCount);
        // A null photos list is written as a -1 length and comes back from createTypedArrayList as
        // null, not as an empty list.
        dest.writeTypedList(photos);
    }
}
