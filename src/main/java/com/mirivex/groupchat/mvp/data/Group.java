/*
 * Holds account and group data and passes it between components as a Parcelable. writeToParcel and
 * the protected Parcel constructor must handle the same twenty-three fields in the same order and
 * with the same types. Nested GroupMember data uses GroupMember's own parcel code: by class loader
 * for the single groupdetails and by CREATOR for the two lists. There are no setters, and unset
 * fields stay null, or 0 for the five int fields.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Reply of the account and group feeds: login/registration (uid, names, role), the group list
 * (leaders, members), join/create results and plain rc/rm/sm answers.
 */
public class Group implements Parcelable {
    /**
     * Android rebuilds a Group by finding this public static final field named CREATOR, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel in) {
            return new Group(in);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };

    private int rc;
    private String rm;
    private String sm;
    private String uid;
    private String gid;
    private String email;
    private String firstName;
    private String lastName;
    private String roleLabel;
    private String createAccess;
    /**
     * Besides rc, the only int fields are isAutoApproval, userRegistrationType, isPhotoApproved
     * and post_max_size; every other scalar field is a String.
     */
    private int isAutoApproval;
    private int userRegistrationType;
    private String lastActivityGroupId;
    private int isPhotoApproved;
    private String messageId;
    private String uemail;
    private int post_max_size;
    private String ratingStatus;
    private String ratingid;
    private String server_timestamp;
    /**
     * groupdetails is a single nested GroupMember, while leaders and members are lists of
     * GroupMember parcelled element by element.
     */
    private GroupMember groupdetails;
    private ArrayList<GroupMember> leaders;
    private ArrayList<GroupMember> members;

    public Group() {
    }

    /**
     * Reads must mirror writeToParcel line by line. Ints and Strings are interleaved, so moving
     * one readInt misaligns every later field. Moving two int reads past each other swaps them
     * silently: isAutoApproval 1 and userRegistrationType 2 would come back as 2 and 1.
     */
    protected Group(Parcel in) {
        rc = in.readInt();
        rm = in.readString();
        sm = in.readString();
        uid = in.readString();
        gid = in.readString();
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        roleLabel = in.readString();
        createAccess = in.readString();
        isAutoApproval = in.readInt();
        userRegistrationType = in.readInt();
        lastActivityGroupId = in.readString();
        isPhotoApproved = in.readInt();
        messageId = in.readString();
        uemail = in.readString();
        post_max_size = in.readInt();
        ratingStatus = in.readString();
        ratingid = in.readString();
        server_timestamp = in.readString();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        // A null groupdetails comes back as null.
        groupdetails = in.readParcelable(GroupMember.class.getClassLoader());
        // leaders is read before members to match the write order. A null list written by
        // writeTypedList is restored as null, not as an empty list.
        leaders = in.createTypedArrayList(GroupMember.CREATOR);
        members = in.createTypedArrayList(GroupMember.CREATOR);
    }

    public int getRc() {
        return rc;
    }

    public String getRm() {
        return rm;
    }

    public String getSm() {
        return sm;
    }

    public String getUid() {
        return uid;
    }

    public String getGid() {
        return gid;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getRoleLabel() {
        return roleLabel;
    }

    public String getCreateAccess() {
        return createAccess;
    }

    public int getIsAutoApproval() {
        return isAutoApproval;
    }

    public int getUserRegistrationType() {
        return userRegistrationType;
    }

    public String getLastActivityGroupId() {
        return lastActivityGroupId;
    }

    public int getIsPhotoApproved() {
        return isPhotoApproved;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getUemail() {
        return uemail;
    }

    public int getPost_max_size() {
        return post_max_size;
    }

    public String getRatingStatus() {
        return ratingStatus;
    }

    public String getRatingid() {
        return ratingid;
    }

    public String getServer_timestamp() {
        return server_timestamp;
    }

    public GroupMember getGroupdetails() {
        return groupdetails;
    }

    public ArrayList<GroupMember> getLeaders() {
        return leaders;
    }

    public ArrayList<GroupMember> getMembers() {
        return members;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rc);
        dest.writeString(rm);
        dest.writeString(sm);
        dest.writeString(uid);
        dest.writeString(gid);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(roleLabel);
        dest.writeString(createAccess);
        dest.writeInt(isAutoApproval);
        dest.writeInt(userRegistrationType);
        dest.writeString(lastActivityGroupId);
        dest.writeInt(isPhotoApproved);
        dest.writeString(messageId);
        dest.writeString(uemail);
        dest.writeInt(post_max_size);
        dest.writeString(ratingStatus);
        dest.writeString(ratingid);
        dest.writeString(server_timestamp);
        // writeParcelable stores the class name before the object and passes flags on to
        // GroupMember's writeToParcel.
        dest.writeParcelable(groupdetails, flags);
        dest.writeTypedList(leaders);
        dest.writeTypedList(members);
    }
}
