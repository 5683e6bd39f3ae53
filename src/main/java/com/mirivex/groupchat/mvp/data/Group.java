package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Reply of the account and group feeds: login/registration (uid, names, role), the group list
 * (leaders, members), join/create results and plain rc/rm/sm answers.
 */
public class Group implements Parcelable {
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
    private String Email;
    private String FirstName;
    private String LastName;
    private String RoleLabel;
    private String CreateAccess;
    private int IsAutoApproval;
    private int UserRegistrationType;
    private String LastActivityGroupId;
    private int IsPhotoApproved;
    private String messageId;
    private String uemail;
    private int post_max_size;
    private String ratingStatus;
    private String ratingid;
    private String server_timestamp;
    private GroupMember groupdetails;
    private ArrayList<GroupMember> leaders;
    private ArrayList<GroupMember> members;

    public Group() {
    }

    protected Group(Parcel in) {
        rc = in.readInt();
        rm = in.readString();
        sm = in.readString();
        uid = in.readString();
        gid = in.readString();
        Email = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        RoleLabel = in.readString();
        CreateAccess = in.readString();
        IsAutoApproval = in.readInt();
        UserRegistrationType = in.readInt();
        LastActivityGroupId = in.readString();
        IsPhotoApproved = in.readInt();
        messageId = in.readString();
        uemail = in.readString();
        post_max_size = in.readInt();
        ratingStatus = in.readString();
        ratingid = in.readString();
        server_timestamp = in.readString();
        groupdetails = in.readParcelable(GroupMember.class.getClassLoader());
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
        return Email;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getRoleLabel() {
        return RoleLabel;
    }

    public String getCreateAccess() {
        return CreateAccess;
    }

    public int getIsAutoApproval() {
        return IsAutoApproval;
    }

    public int getUserRegistrationType() {
        return UserRegistrationType;
    }

    public String getLastActivityGroupId() {
        return LastActivityGroupId;
    }

    public int getIsPhotoApproved() {
        return IsPhotoApproved;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rc);
        dest.writeString(rm);
        dest.writeString(sm);
        dest.writeString(uid);
        dest.writeString(gid);
        dest.writeString(Email);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(RoleLabel);
        dest.writeString(CreateAccess);
        dest.writeInt(IsAutoApproval);
        dest.writeInt(UserRegistrationType);
        dest.writeString(LastActivityGroupId);
        dest.writeInt(IsPhotoApproved);
        dest.writeString(messageId);
        dest.writeString(uemail);
        dest.writeInt(post_max_size);
        dest.writeString(ratingStatus);
        dest.writeString(ratingid);
        dest.writeString(server_timestamp);
        dest.writeParcelable(groupdetails, flags);
        dest.writeTypedList(leaders);
        dest.writeTypedList(members);
    }
}
