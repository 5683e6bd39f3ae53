/*
 * Holds one group's details and the current user's role and status in it, and lets the whole
 * record travel between Android components as a Parcelable. writeToParcel flattens every field in
 * a fixed order, and the protected Parcel constructor reads them back in that same order; CREATOR
 * is how the platform reaches that constructor. The nested LeaderInfo and MessageResponses objects
 * ride inside the same parcel as their own Parcelables. isLeader and isLeaderOREMA derive role
 * checks from RoleLabel, and the remaining methods are plain accessors plus a debug string.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Bean model for Group
 */


public class GroupMember implements Parcelable {
    /**
     * The platform finds this public static field by its name CREATOR when it unflattens a
     * GroupMember from a Parcel or Bundle, so renaming or removing it breaks every read.
     */
    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        @Override
        public GroupMember createFromParcel(Parcel in) {
            // Hands the parcel to the protected constructor, which must consume values in exactly
            // the order writeToParcel produced them.
            return new GroupMember(in);
        }

        @Override
        public GroupMember[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null; the platform
            // fills them itself.
            return new GroupMember[size];
        }
    };
    /**
     * The fields below form the parcel layout, and each must appear at the same position in
     * writeToParcel and in the Parcel constructor.
     */
    private String GroupIdentifier;
    private String GroupId;
    private String Name;
    private String Icon;
    private String Type;
    private String IsUpdateRole;
    private String IsRoleChangedBy;
    private String IsStudentGroup;
    private String IsDirectRepliesOn;
    private String IsGroupApproved;
    private String Faculty;
    /**
     * A String count, kept and parceled separately from the int PhotosCount further down; the two
     * are never synced, so setting one leaves the other unchanged.
     */
    private String PhotoCount;
    private int UnreadCount;
    private String RoleLabel;
    private String RolePendingText;
    /**
     * The only long field, so it is the one place where writeLong and readLong must pair up; a
     * readInt here would misalign every later read.
     */
    private long LastActivityOn;
    private String Inactive;
    private int rc;
    private String rm;
    private int selected;
    private String EventCustomFieldLabels;
    /**
     * This field has the same simple name as its type, so the Parcel constructor spells out the
     * type's full name when it asks for the class loader.
     */
    private LeaderInfo LeaderInfo;
    private int EventsCount;
    private int PhotosCount;
    private int MembersCount;
    private int MessagesCount;
    private String Wallpaper;
    private String GroupType;
    private int EasyMemberStatus;
    private String MemberPendingText;
    private String GroupMemberStatus;
    private String JoinType;
    /**
     * A nested Parcelable, written and read by writeParcelable and readParcelable; it may be null.
     */
    private MessageResponses message_responses;
    private String IsClosed;
    private String IsAdOn;
    private String isMsgAdOn;
    private String isEventAdOn;
    private String isPhotosAdOn;
    private String isFilesAdOn;
    private String isMembersAdOn;
    private String isUserSpecificAdOn;
    private String MemberSorting;

    /**
     * No-argument constructor: every String and object field starts as null and every number as 0
     * until the setters fill them.
     */
    public GroupMember() {
    }

    /**
     * Rebuilds the object from a parcel. Reads go strictly in write order, and each read must
     * match the written type: a String slot with readString, an int slot with readInt. Inserting a
     * field in only one of the two methods shifts every value after it into the wrong field.
     */
    protected GroupMember(Parcel in) {
        GroupIdentifier = in.readString();
        GroupId = in.readString();
        Name = in.readString();
        Icon = in.readString();
        Type = in.readString();
        IsUpdateRole = in.readString();
        IsRoleChangedBy = in.readString();
        IsStudentGroup = in.readString();
        IsDirectRepliesOn = in.readString();
        IsGroupApproved = in.readString();
        Faculty = in.readString();
        PhotoCount = in.readString();
        // Read as an int because writeToParcel writes UnreadCount with writeInt at this position.
        UnreadCount = in.readInt();
        RoleLabel = in.readString();
        RolePendingText = in.readString();
        LastActivityOn = in.readLong();
        Inactive = in.readString();
        rc = in.readInt();
        rm = in.readString();
        selected = in.readInt();
        EventCustomFieldLabels = in.readString();
        // The class loader lets the Parcel locate the LeaderInfo class while unflattening; a null
        // written by writeParcelable comes back as null.
        LeaderInfo = in.readParcelable(com.mirivex.groupchat.mvp.data.LeaderInfo.class.getClassLoader());
        EventsCount = in.readInt();
        PhotosCount = in.readInt();
        MembersCount = in.readInt();
        MessagesCount = in.readInt();
        Wallpaper = in.readString();
        GroupType = in.readString();
        EasyMemberStatus = in.readInt();
        MemberPendingText = in.readString();
        GroupMemberStatus = in.readString();
        JoinType = in.readString();
        // Same pattern as LeaderInfo: the loader of MessageResponses resolves the nested object,
        // and a null comes back as null.
        message_responses = in.readParcelable(MessageResponses.class.getClassLoader());
        IsClosed = in.readString();
        IsAdOn = in.readString();
        isMsgAdOn = in.readString();
        isEventAdOn = in.readString();
        isPhotosAdOn = in.readString();
        isFilesAdOn = in.readString();
        isMembersAdOn = in.readString();
        isUserSpecificAdOn = in.readString();
        MemberSorting = in.readString();
    }

    /**
     * Returns false for a null or empty RoleLabel. Otherwise it compares case-insensitively, so
     * "Leader", "leader" and "LEADER" all return true.
     */
    public boolean isLeader() {
        return RoleLabel != null && !TextUtils.isEmpty(RoleLabel)
                && RoleLabel.equalsIgnoreCase("Leader");
    }

    /**
     * Unlike isLeader, this uses case-sensitive equals. "Leader" and "Member - Event Manager"
     * return true, while "leader" returns false here even though isLeader accepts it. A null or
     * empty RoleLabel gives false.
     */
    public boolean isLeaderOREMA() {
        return RoleLabel != null && !TextUtils.isEmpty(RoleLabel)
                && (RoleLabel.equals("Leader") || RoleLabel.equals("Member - Event Manager"));
    }

    public String getGroupIdentifier() {
        return GroupIdentifier;
    }

    public void setGroupIdentifier(String GroupIdentifier) {
        this.GroupIdentifier = GroupIdentifier;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getIsUpdateRole() {
        return IsUpdateRole;
    }

    public void setIsUpdateRole(String IsUpdateRole) {
        this.IsUpdateRole = IsUpdateRole;
    }

    public String getIsRoleChangedBy() {
        return IsRoleChangedBy;
    }

    public void setIsRoleChangedBy(String IsRoleChangedBy) {
        this.IsRoleChangedBy = IsRoleChangedBy;
    }

    public String getIsStudentGroup() {
        return IsStudentGroup;
    }

    public void setIsStudentGroup(String IsStudentGroup) {
        this.IsStudentGroup = IsStudentGroup;
    }

    public String getIsDirectRepliesOn() {
        return IsDirectRepliesOn;
    }

    public void setIsDirectRepliesOn(String IsDirectRepliesOn) {
        this.IsDirectRepliesOn = IsDirectRepliesOn;
    }

    public String getIsGroupApproved() {
        return IsGroupApproved;
    }

    public void setIsGroupApproved(String IsGroupApproved) {
        this.IsGroupApproved = IsGroupApproved;
    }

    public String getFaculty() {
        return Faculty;
    }

    public void setFaculty(String Faculty) {
        this.Faculty = Faculty;
    }

    /**
     * Returns the String PhotoCount, not the int returned by getPhotosCount.
     */
    public String getPhotoCount() {
        return PhotoCount;
    }

    public void setPhotoCount(String PhotoCount) {
        this.PhotoCount = PhotoCount;
    }

    public int getUnreadCount() {
        return UnreadCount;
    }

    public void setUnreadCount(int UnreadCount) {
        this.UnreadCount = UnreadCount;
    }

    public String getRoleLabel() {
        return RoleLabel;
    }

    public void setRoleLabel(String RoleLabel) {
        this.RoleLabel = RoleLabel;
    }

    public String getRolePendingText() {
        return RolePendingText;
    }

    public void setRolePendingText(String RolePendingText) {
        this.RolePendingText = RolePendingText;
    }

    public long getLastActivityOn() {
        return LastActivityOn;
    }

    public void setLastActivityOn(long LastActivityOn) {
        this.LastActivityOn = LastActivityOn;
    }

    public String getInactive() {
        return Inactive;
    }

    public void setInactive(String Inactive) {
        this.Inactive = Inactive;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getRm() {
        return rm;
    }

    public void setRm(String rm) {
        this.rm = rm;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getEventCustomFieldLabels() {
        return EventCustomFieldLabels;
    }

    public void setEventCustomFieldLabels(String EventCustomFieldLabels) {
        this.EventCustomFieldLabels = EventCustomFieldLabels;
    }

    public LeaderInfo getLeaderInfo() {
        return LeaderInfo;
    }

    public void setLeaderInfo(LeaderInfo LeaderInfo) {
        this.LeaderInfo = LeaderInfo;
    }

    public int getEventsCount() {
        return EventsCount;
    }

    public void setEventsCount(int EventsCount) {
        this.EventsCount = EventsCount;
    }

    public int getPhotosCount() {
        return PhotosCount;
    }

    public void setPhotosCount(int PhotosCount) {
        this.PhotosCount = PhotosCount;
    }

    public int getMembersCount() {
        return MembersCount;
    }

    public void setMembersCount(int MembersCount) {
        this.MembersCount = MembersCount;
    }

    public int getMessagesCount() {
        return MessagesCount;
    }

    public void setMessagesCount(int MessagesCount) {
        this.MessagesCount = MessagesCount;
    }

    public String getWallpaper() {
        return Wallpaper;
    }

    public void setWallpaper(String Wallpaper) {
        this.Wallpaper = Wallpaper;
    }

    public String getGroupType() {
        return GroupType;
    }

    public void setGroupType(String GroupType) {
        this.GroupType = GroupType;
    }

    public int getEasyMemberStatus() {
        return EasyMemberStatus;
    }

    public void setEasyMemberStatus(int EasyMemberStatus) {
        this.EasyMemberStatus = EasyMemberStatus;
    }

    public String getMemberPendingText() {
        return MemberPendingText;
    }

    public void setMemberPendingText(String MemberPendingText) {
        this.MemberPendingText = MemberPendingText;
    }

    public String getGroupMemberStatus() {
        return GroupMemberStatus;
    }

    public void setGroupMemberStatus(String GroupMemberStatus) {
        this.GroupMemberStatus = GroupMemberStatus;
    }

    public String getJoinType() {
        return JoinType;
    }

    public void setJoinType(String JoinType) {
        this.JoinType = JoinType;
    }

    public MessageResponses getMessage_responses() {
        return message_responses;
    }

    public void setMessage_responses(MessageResponses message_responses) {
        this.message_responses = message_responses;
    }

    /**
     * Returns the raw string received for IsClosed; no conversion to a boolean happens in this
     * class, so callers must compare the text themselves.
     */
    public String getIsClosed() {
        return IsClosed;
    }

    public void setIsClosed(String IsClosed) {
        this.IsClosed = IsClosed;


    }

    /**
     * Writes every field in the same order the Parcel constructor reads them. Any new field must
     * be added here and there at matching positions, with matching write and read calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GroupIdentifier);
        dest.writeString(GroupId);
        dest.writeString(Name);
        dest.writeString(Icon);
        dest.writeString(Type);
        dest.writeString(IsUpdateRole);
        dest.writeString(IsRoleChangedBy);
        dest.writeString(IsStudentGroup);
        dest.writeString(IsDirectRepliesOn);
        dest.writeString(IsGroupApproved);
        dest.writeString(Faculty);
        dest.writeString(PhotoCount);
        dest.writeInt(UnreadCount);
        dest.writeString(RoleLabel);
        dest.writeString(RolePendingText);
        dest.writeLong(LastActivityOn);
        dest.writeString(Inactive);
        dest.writeInt(rc);
        dest.writeString(rm);
        dest.writeInt(selected);
        dest.writeString(EventCustomFieldLabels);
        // writeParcelable records a null marker when LeaderInfo is null, so readParcelable can
        // restore the null. The flags argument is passed down to the nested object.
        dest.writeParcelable(LeaderInfo, flags);
        dest.writeInt(EventsCount);
        dest.writeInt(PhotosCount);
        dest.writeInt(MembersCount);
        dest.writeInt(MessagesCount);
        dest.writeString(Wallpaper);
        dest.writeString(GroupType);
        dest.writeInt(EasyMemberStatus);
        dest.writeString(MemberPendingText);
        dest.writeString(GroupMemberStatus);
        dest.writeString(JoinType);
        // Written at the same slot the constructor reads message_responses from, directly after
        // JoinType.
        dest.writeParcelable(message_responses, flags);
        dest.writeString(IsClosed);
        dest.writeString(IsAdOn);
        dest.writeString(isMsgAdOn);
        dest.writeString(isEventAdOn);
        dest.writeString(isPhotosAdOn);
        dest.writeString(isFilesAdOn);
        dest.writeString(isMembersAdOn);
        dest.writeString(isUserSpecificAdOn);
        dest.writeString(MemberSorting);
    }

    /**
     * Zero says the flattened form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getIsAdOn() {
        return IsAdOn;
    }

    /**
     * The parameter differs from the field only in its first letter's case, so the plain
     * assignment targets the field without needing this.
     */
    public void setIsAdOn(String isAdOn) {
        IsAdOn = isAdOn;
    }

    public String getIsMsgAdOn() {
        return isMsgAdOn;
    }

    public void setIsMsgAdOn(String isMsgAdOn) {
        this.isMsgAdOn = isMsgAdOn;
    }

    public String getIsEventAdOn() {
        return isEventAdOn;
    }

    public void setIsEventAdOn(String isEventAdOn) {
        this.isEventAdOn = isEventAdOn;
    }

    public String getIsPhotosAdOn() {
        return isPhotosAdOn;
    }

    public void setIsPhotosAdOn(String isPhotosAdOn) {
        this.isPhotosAdOn = isPhotosAdOn;
    }

    public String getIsFilesAdOn() {
        return isFilesAdOn;
    }

    public void setIsFilesAdOn(String isFilesAdOn) {
        this.isFilesAdOn = isFilesAdOn;
    }

    public String getIsMembersAdOn() {
        return isMembersAdOn;
    }

    public void setIsMembersAdOn(String isMembersAdOn) {
        this.isMembersAdOn = isMembersAdOn;
    }

    public String getIsUserSpecificAdOn() {
        return isUserSpecificAdOn;
    }

    public void setIsUserSpecificAdOn(String isUserSpecificAdOn) {
        this.isUserSpecificAdOn = isUserSpecificAdOn;
    }

    public String getMemberSorting() {
        return MemberSorting;
    }

    public void setMemberSorting(String memberSorting) {
        MemberSorting = memberSorting;
    }

    /**
     * Builds a debug string from all fields. Nested objects print through their own toString.
     * IsClosed appears under the key groupDeleted, so log searches for that value should use that
     * key.
     */
    @Override
    public String toString() {
        return "GroupMember{" +
                "GroupIdentifier='" + GroupIdentifier + '\'' +
                ", GroupId='" + GroupId + '\'' +
                ", Name='" + Name + '\'' +
                ", Icon='" + Icon + '\'' +
                ", Type='" + Type + '\'' +
                ", IsUpdateRole='" + IsUpdateRole + '\'' +
                ", IsRoleChangedBy='" + IsRoleChangedBy + '\'' +
                ", IsStudentGroup='" + IsStudentGroup + '\'' +
                ", IsDirectRepliesOn='" + IsDirectRepliesOn + '\'' +
                ", IsGroupApproved='" + IsGroupApproved + '\'' +
                ", Faculty='" + Faculty + '\'' +
                ", PhotoCount='" + PhotoCount + '\'' +
                ", UnreadCount=" + UnreadCount +
                ", RoleLabel='" + RoleLabel + '\'' +
                ", RolePendingText='" + RolePendingText + '\'' +
                ", LastActivityOn=" + LastActivityOn +
                ", Inactive='" + Inactive + '\'' +
                ", rc=" + rc +
                ", rm='" + rm + '\'' +
                ", selected=" + selected +
                ", EventCustomFieldLabels='" + EventCustomFieldLabels + '\'' +
                ", LeaderInfo=" + LeaderInfo +
                ", EventsCount=" + EventsCount +
                ", PhotosCount=" + PhotosCount +
                ", MembersCount=" + MembersCount +
                ", MessagesCount=" + MessagesCount +
                ", Wallpaper='" + Wallpaper + '\'' +
                ", GroupType='" + GroupType + '\'' +
                ", EasyMemberStatus=" + EasyMemberStatus +
                ", MemberPendingText='" + MemberPendingText + '\'' +
                ", GroupMemberStatus='" + GroupMemberStatus + '\'' +
                ", JoinType='" + JoinType + '\'' +
                ", message_responses=" + message_responses +
                ", groupDeleted='" + IsClosed + '\'' +
                ", IsAdOn='" + IsAdOn + '\'' +
                ", isMsgAdOn='" + isMsgAdOn + '\'' +
                ", isEventAdOn='" + isEventAdOn + '\'' +
                ", isPhotosAdOn='" + isPhotosAdOn + '\'' +
                ", isFilesAdOn='" + isFilesAdOn + '\'' +
                ", isMembersAdOn='" + isMembersAdOn + '\'' +
                ", isUserSpecificAdOn='" + isUserSpecificAdOn + '\'' +
                ", MemberSorting='" + MemberSorting + '\'' +
                '}';
    }
}
