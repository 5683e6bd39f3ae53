/*
 * Holds one member record as a flat set of mostly String fields, four int fields and three
 * in-memory extras, and lets Android copy it between components through Parcelable. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two lists must
 * stay in step. CREATOR is the hook the platform uses to rebuild an instance from a Parcel.
 * Getters and setters only read and assign fields, and three of the fields each have two
 * getter/setter pairs. equals and hashCode work by value over the same chosen subset of fields, so
 * two separately built instances with the same values compare equal and hash alike.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Members implements Parcelable {

    /**
     * The platform looks up this static CREATOR field to rebuild Members objects from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static Creator<Members> CREATOR = new Creator<Members>() {
        @Override
        public Members createFromParcel(Parcel source) {
            return new Members(source);
        }

        @Override
        public Members[] newArray(int size) {
            return new Members[size];
        }
    };

    /**
     * SortOrder, isFooter and isAds are never written to or read from a Parcel, so a parceled copy
     * comes back with 0, false and false. Of the three, only isAds takes part in equals and
     * hashCode, so setting SortOrder or isFooter leaves equality unchanged.
     */
    private int SortOrder = 0;
    public boolean isFooter = false;
    public boolean isAds = false;

    /**
     * Ids, flags and times below are kept as raw Strings with no parsing or validation. Any value,
     * including null, is stored as given and carried through the Parcel as it is.
     */
    private String GroupId;
    private String UserId;
    private String InstanceId;
    private String ModuleId;
    private String CampusId;
    private String GroupIdentifier;
    private String Name;
    private String SponsorEmailId;
    private String Icon;
    private String IsDirectRepliesOn;
    private String IsNotificationsOn;
    private String IsEnabled;
    private String StartTime;
    private String EndTime;
    private String IsMemberAgeLimitOn;
    private String IsAvailableHoursOn;
    private String CreatedOn;
    private String ModifiedOn;
    private String Inactive;
    private String Type;
    private String IsUpdateRole;
    private String JoinedOn;
    private String RoleLable;
    /**
     * MemberStatus, IsLeader, selected and IsAttending are the only int fields that go through the
     * Parcel, each written with writeInt. An unset one parcels as 0.
     */
    private int MemberStatus;
    private int IsLeader;
    private String FirstName;
    private String LastName;
    /**
     * OldFirstName, OldLastName and NameChangedAt are parceled but left out of equals and
     * hashCode. Two members that differ only in these three fields compare equal and share a hash
     * code.
     */
    private String OldFirstName;
    private String OldLastName;
    private String NameChangedAt;
    private String Email;
    private String Phone;
    /**
     * mPhoto, mRole and mPhoto2x each have two getter/setter pairs, such as getmPhoto and
     * getPhoto. Both names read and write the same field.
     */
    private String mPhoto;
    private String Children;
    private String GuestAssociation;
    private String mRole;
    private String mPhoto2x;
    private String RolePendingText;
    private int selected;
    private String JoinStatus;
    private String reJoinStatus;
    private String IsRoleChangedBy;
    private String GroupCreatorId;
    private String AliasRoleNames;
    private String UserRegistrationType;
    private String GroupMemberStatus;
    private String JoinType;
    private int IsAttending;
    private String BlockedBy;
    private String BlockedAt;


    /**
     * Leaves every String field null, every int field 0 and both public flags false until setters
     * are called.
     */
    public Members() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: 23 Strings, 2 ints, 13 Strings, 1
     * int, 8 Strings, 1 int, 2 Strings. Parcel data carries no field names. Reordering, adding or
     * removing one read without the matching write shifts every later value into the wrong field.
     */
    public Members(Parcel parcel) {
        this.GroupId = parcel.readString();
        this.UserId = parcel.readString();
        this.InstanceId = parcel.readString();
        this.ModuleId = parcel.readString();
        this.CampusId = parcel.readString();
        this.GroupIdentifier = parcel.readString();
        this.Name = parcel.readString();
        this.SponsorEmailId = parcel.readString();
        this.Icon = parcel.readString();
        this.IsDirectRepliesOn = parcel.readString();
        this.IsNotificationsOn = parcel.readString();
        this.IsEnabled = parcel.readString();
        this.StartTime = parcel.readString();
        this.EndTime = parcel.readString();
        this.IsMemberAgeLimitOn = parcel.readString();
        this.IsAvailableHoursOn = parcel.readString();
        this.CreatedOn = parcel.readString();
        this.ModifiedOn = parcel.readString();
        this.Inactive = parcel.readString();
        this.Type = parcel.readString();
        this.IsUpdateRole = parcel.readString();
        this.JoinedOn = parcel.readString();
        this.RoleLable = parcel.readString();
        // These two readInt calls sit between String reads and must stay at this position to match
        // the two writeInt calls after RoleLable.
        this.MemberStatus = parcel.readInt();
        this.IsLeader = parcel.readInt();
        this.FirstName = parcel.readString();
        this.LastName = parcel.readString();
        this.OldFirstName = parcel.readString();
        this.OldLastName = parcel.readString();
        this.NameChangedAt = parcel.readString();
        this.Email = parcel.readString();
        this.Phone = parcel.readString();
        this.mPhoto = parcel.readString();
        // mPhoto2x is read right after mPhoto even though it is declared after mRole. The Parcel
        // order, not the declaration order, is what has to match writeToParcel.
        this.mPhoto2x = parcel.readString();
        this.Children = parcel.readString();
        this.GuestAssociation = parcel.readString();
        this.mRole = parcel.readString();
        this.RolePendingText = parcel.readString();
        // selected is read with readInt in the middle of the String reads. writeToParcel writes it
        // at the same position with writeInt.
        this.selected = parcel.readInt();
        this.JoinStatus = parcel.readString();
        this.reJoinStatus = parcel.readString();
        this.IsRoleChangedBy = parcel.readString();
        this.GroupCreatorId = parcel.readString();
        this.AliasRoleNames = parcel.readString();
        this.UserRegistrationType = parcel.readString();
        this.GroupMemberStatus = parcel.readString();
        this.JoinType = parcel.readString();
        this.IsAttending = parcel.readInt();
        this.BlockedBy = parcel.readString();
        this.BlockedAt = parcel.readString();


    }

    /**
     * Mirrors the Parcel constructor field for field and ignores flags. Any field added here must
     * be read back at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.GroupId);
        dest.writeString(this.UserId);
        dest.writeString(this.InstanceId);
        dest.writeString(this.ModuleId);
        dest.writeString(this.CampusId);
        dest.writeString(this.GroupIdentifier);
        dest.writeString(this.Name);
        dest.writeString(this.SponsorEmailId);
        dest.writeString(this.Icon);
        dest.writeString(this.IsDirectRepliesOn);
        dest.writeString(this.IsNotificationsOn);
        dest.writeString(this.IsEnabled);
        dest.writeString(this.StartTime);
        dest.writeString(this.EndTime);
        dest.writeString(this.IsMemberAgeLimitOn);
        dest.writeString(this.IsAvailableHoursOn);
        dest.writeString(this.CreatedOn);
        dest.writeString(this.ModifiedOn);
        dest.writeString(this.Inactive);
        dest.writeString(this.Type);
        dest.writeString(this.IsUpdateRole);
        dest.writeString(this.JoinedOn);
        dest.writeString(this.RoleLable);
        // These are written as ints right after RoleLable, matching the two readInt calls in the
        // constructor.
        dest.writeInt(this.MemberStatus);
        dest.writeInt(this.IsLeader);
        dest.writeString(this.FirstName);
        dest.writeString(this.LastName);
        dest.writeString(this.OldFirstName);
        dest.writeString(this.OldLastName);
        dest.writeString(this.NameChangedAt);
        dest.writeString(this.Email);
        dest.writeString(this.Phone);
        dest.writeString(this.mPhoto);
        dest.writeString(this.mPhoto2x);
        dest.writeString(this.Children);
        dest.writeString(this.GuestAssociation);
        dest.writeString(this.mRole);
        dest.writeString(this.RolePendingText);
        dest.writeInt(this.selected);
        dest.writeString(this.JoinStatus);
        dest.writeString(this.reJoinStatus);
        dest.writeString(this.IsRoleChangedBy);
        dest.writeString(this.GroupCreatorId);
        dest.writeString(this.AliasRoleNames);
        dest.writeString(this.UserRegistrationType);
        dest.writeString(this.GroupMemberStatus);
        dest.writeString(this.JoinType);
        // IsAttending is the last int. Only BlockedBy and BlockedAt follow it, in the same order
        // as in the constructor.
        dest.writeInt(this.IsAttending);
        dest.writeString(this.BlockedBy);
        dest.writeString(this.BlockedAt);

    }

    /**
     * The accessors below return and assign fields directly, with no copying, defaults or checks.
     * A getter returns null for any String field that was never set or was parceled as null.
     */
    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    public void setInstanceId(String instanceId) {
        InstanceId = instanceId;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        ModuleId = moduleId;
    }

    public String getCampusId() {
        return CampusId;
    }

    public void setCampusId(String campusId) {
        CampusId = campusId;
    }

    public String getGroupIdentifier() {
        return GroupIdentifier;
    }

    public void setGroupIdentifier(String groupIdentifier) {
        GroupIdentifier = groupIdentifier;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSponsorEmailId() {
        return SponsorEmailId;
    }

    public void setSponsorEmailId(String sponsorEmailId) {
        SponsorEmailId = sponsorEmailId;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getIsDirectRepliesOn() {
        return IsDirectRepliesOn;
    }

    public void setIsDirectRepliesOn(String isDirectRepliesOn) {
        IsDirectRepliesOn = isDirectRepliesOn;
    }

    public String getIsNotificationsOn() {
        return IsNotificationsOn;
    }

    public void setIsNotificationsOn(String isNotificationsOn) {
        IsNotificationsOn = isNotificationsOn;
    }

    public String getIsEnabled() {
        return IsEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        IsEnabled = isEnabled;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getIsMemberAgeLimitOn() {
        return IsMemberAgeLimitOn;
    }

    public void setIsMemberAgeLimitOn(String isMemberAgeLimitOn) {
        IsMemberAgeLimitOn = isMemberAgeLimitOn;
    }

    public String getIsAvailableHoursOn() {
        return IsAvailableHoursOn;
    }

    public void setIsAvailableHoursOn(String isAvailableHoursOn) {
        IsAvailableHoursOn = isAvailableHoursOn;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        ModifiedOn = modifiedOn;
    }

    public String getInactive() {
        return Inactive;
    }

    public void setInactive(String inactive) {
        Inactive = inactive;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getIsUpdateRole() {
        return IsUpdateRole;
    }

    public void setIsUpdateRole(String isUpdateRole) {
        IsUpdateRole = isUpdateRole;
    }

    public String getJoinedOn() {
        return JoinedOn;
    }

    public void setJoinedOn(String joinedOn) {
        JoinedOn = joinedOn;
    }

    public String getRoleLable() {
        return RoleLable;
    }

    public void setRoleLable(String roleLable) {
        RoleLable = roleLable;
    }

    public int getMemberStatus() {
        return MemberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        MemberStatus = memberStatus;
    }

    public int getIsLeader() {
        return IsLeader;
    }

    public void setIsLeader(int isLeader) {
        IsLeader = isLeader;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getOldFirstName() {
        return OldFirstName;
    }

    public void setOldFirstName(String oldFirstName) {
        OldFirstName = oldFirstName;
    }

    public String getOldLastName() {
        return OldLastName;
    }

    public void setOldLastName(String oldLastName) {
        OldLastName = oldLastName;
    }

    public String getNameChangedAt() {
        return NameChangedAt;
    }

    public void setNameChangedAt(String nameChangedAt) {
        NameChangedAt = nameChangedAt;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * getmPhoto and getPhoto return the same field. equals and hashCode use the getm-prefixed
     * form, which gives the same value.
     */
    public String getmPhoto() {
        return mPhoto;
    }

    public void setmPhoto(String mPhoto) {
        this.mPhoto = mPhoto;
    }

    public String getmPhoto2x() {
        return mPhoto2x;
    }

    public void setmPhoto2x(String mPhoto2x) {
        this.mPhoto2x = mPhoto2x;
    }

    public String getChildren() {
        return Children;
    }

    public void setChildren(String children) {
        Children = children;
    }

    public String getGuestAssociation() {
        return GuestAssociation;
    }

    public void setGuestAssociation(String guestAssociation) {
        GuestAssociation = guestAssociation;
    }

    /**
     * Reads the same field as getRole. equals and hashCode use this form.
     */
    public String getmRole() {
        return mRole;
    }

    public void setmRole(String mRole) {
        this.mRole = mRole;
    }

    public String getRolePendingText() {
        return RolePendingText;
    }

    public void setRolePendingText(String rolePendingText) {
        RolePendingText = rolePendingText;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Alias of getmPhoto. setPhoto and setmPhoto overwrite the same field, so whichever is called
     * last wins.
     */
    public String getPhoto() {
        return mPhoto;
    }

    public void setPhoto(String photo) {
        this.mPhoto = photo;
    }

    /**
     * Alias of getmRole over the same field. setRole and setmRole replace each other's value.
     */
    public String getRole() {
        return mRole;
    }

    public void setRole(String role) {
        this.mRole = role;
    }

    /**
     * Alias of getmPhoto2x over the same field.
     */
    public String getPhoto2x() {
        return mPhoto2x;
    }

    public void setPhoto2x(String photo2x) {
        this.mPhoto2x = photo2x;
    }

    public String getJoinStatus() {
        return JoinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        JoinStatus = joinStatus;
    }

    public String getReJoinStatus() {
        return reJoinStatus;
    }

    public void setReJoinStatus(String reJoinStatus) {
        this.reJoinStatus = reJoinStatus;
    }

    public String getIsRoleChangedBy() {
        return IsRoleChangedBy;
    }

    public void setIsRoleChangedBy(String isRoleChangedBy) {
        IsRoleChangedBy = isRoleChangedBy;
    }

    public String getGroupCreatorId() {
        return GroupCreatorId;
    }

    public void setGroupCreatorId(String groupCreatorId) {
        GroupCreatorId = groupCreatorId;
    }

    public String getAliasRoleNames() {
        return AliasRoleNames;
    }

    public void setAliasRoleNames(String aliasRoleNames) {
        AliasRoleNames = aliasRoleNames;
    }

    public String getUserRegistrationType() {
        return UserRegistrationType;
    }

    public void setUserRegistrationType(String userRegistrationType) {
        UserRegistrationType = userRegistrationType;
    }

    public String getGroupMemberStatus() {
        return GroupMemberStatus;
    }

    public void setGroupMemberStatus(String groupMemberStatus) {
        GroupMemberStatus = groupMemberStatus;
    }

    public int getIsAttending() {
        return IsAttending;
    }

    public void setIsAttending(int isAttending) {
        IsAttending = isAttending;
    }

    public String getJoinType() {
        return JoinType;
    }

    public void setJoinType(String joinType) {
        JoinType = joinType;
    }

    public String getBlockedBy() {
        return BlockedBy;
    }

    public void setBlockedBy(String blockedBy) {
        BlockedBy = blockedBy;
    }

    public String getBlockedAt() {
        return BlockedAt;
    }

    public void setBlockedAt(String blockedAt) {
        BlockedAt = blockedAt;
    }

    /**
     * Returns 0 because nothing that writeToParcel writes is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares four ints, isAds and 43 String fields by value. The three old-name fields,
     * SortOrder and isFooter are left out.
     */
    @Override
    public boolean equals(Object o) {
        // A null argument, or an object of any other runtime class (including a subclass of
        // Members), gives false. There is no identity shortcut, so comparing an object with itself
        // still walks every field and returns true.
        if (o == null || getClass() != o.getClass()) return false;
        Members members = (Members) o;
        // The int and boolean checks come first, and && stops at the first mismatch, so differing
        // MemberStatus values return false before any String is compared. Objects.equals treats
        // two nulls as equal and null against a value as unequal. For example, a null Email on one
        // side and an empty Email on the other gives false.
        return getMemberStatus() == members.getMemberStatus() &&
                getIsLeader() == members.getIsLeader() &&
                getSelected() == members.getSelected() &&
                getIsAttending() == members.getIsAttending() &&
                isAds == members.isAds &&
                Objects.equals(getGroupId(), members.getGroupId()) &&
                Objects.equals(getUserId(), members.getUserId()) &&
                Objects.equals(getInstanceId(), members.getInstanceId()) &&
                Objects.equals(getModuleId(), members.getModuleId()) &&
                Objects.equals(getCampusId(), members.getCampusId()) &&
                Objects.equals(getGroupIdentifier(), members.getGroupIdentifier()) &&
                Objects.equals(getName(), members.getName()) &&
                Objects.equals(getSponsorEmailId(), members.getSponsorEmailId()) &&
                Objects.equals(getIcon(), members.getIcon()) &&
                Objects.equals(getIsDirectRepliesOn(), members.getIsDirectRepliesOn()) &&
                Objects.equals(getIsNotificationsOn(), members.getIsNotificationsOn()) &&
                Objects.equals(getIsEnabled(), members.getIsEnabled()) &&
                Objects.equals(getStartTime(), members.getStartTime()) &&
                Objects.equals(getEndTime(), members.getEndTime()) &&
                Objects.equals(getIsMemberAgeLimitOn(), members.getIsMemberAgeLimitOn()) &&
                Objects.equals(getIsAvailableHoursOn(), members.getIsAvailableHoursOn()) &&
                Objects.equals(getCreatedOn(), members.getCreatedOn()) &&
                Objects.equals(getModifiedOn(), members.getModifiedOn()) &&
                Objects.equals(getInactive(), members.getInactive()) &&
                Objects.equals(getType(), members.getType()) &&
                Objects.equals(getIsUpdateRole(), members.getIsUpdateRole()) &&
                Objects.equals(getJoinedOn(), members.getJoinedOn()) &&
                Objects.equals(getRoleLable(), members.getRoleLable()) &&
                Objects.equals(getFirstName(), members.getFirstName()) &&
                Objects.equals(getLastName(), members.getLastName()) &&
                Objects.equals(getEmail(), members.getEmail()) &&
                Objects.equals(getPhone(), members.getPhone()) &&
                Objects.equals(getmPhoto(), members.getmPhoto()) &&
                Objects.equals(getChildren(), members.getChildren()) &&
                Objects.equals(getGuestAssociation(), members.getGuestAssociation()) &&
                Objects.equals(getmRole(), members.getmRole()) &&
                Objects.equals(getmPhoto2x(), members.getmPhoto2x()) &&
                Objects.equals(getRolePendingText(), members.getRolePendingText()) &&
                Objects.equals(getJoinStatus(), members.getJoinStatus()) &&
                Objects.equals(getReJoinStatus(), members.getReJoinStatus()) &&
                Objects.equals(getIsRoleChangedBy(), members.getIsRoleChangedBy()) &&
                Objects.equals(getGroupCreatorId(), members.getGroupCreatorId()) &&
                Objects.equals(getAliasRoleNames(), members.getAliasRoleNames()) &&
                Objects.equals(getUserRegistrationType(), members.getUserRegistrationType()) &&
                Objects.equals(getGroupMemberStatus(), members.getGroupMemberStatus()) &&
                Objects.equals(getJoinType(), members.getJoinType()) &&
                Objects.equals(getBlockedBy(), members.getBlockedBy()) &&
                Objects.equals(getBlockedAt(), members.getBlockedAt());
    }

    /**
     * Hashes exactly the fields that equals compares, so equal members always get the same hash
     * code, as hashed collections require.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes the ints and isAds into a varargs array and accepts null elements, so
        // unset String fields hash without error. Changing any of these fields after the object is
        // put into a hash-based collection changes its hash.
        return Objects.hash(getGroupId(), getUserId(), getInstanceId(), getModuleId(), getCampusId(), getGroupIdentifier(),
                getName(), getSponsorEmailId(), getIcon(), getIsDirectRepliesOn(), getIsNotificationsOn(), getIsEnabled(),
                getStartTime(), getEndTime(), getIsMemberAgeLimitOn(), getIsAvailableHoursOn(), getCreatedOn(), getModifiedOn(),
                getInactive(), getType(), getIsUpdateRole(), getJoinedOn(), getRoleLable(), getMemberStatus(), getIsLeader(),
                getFirstName(), getLastName(), getEmail(), getPhone(), getmPhoto(), getChildren(), getGuestAssociation(),
                getmRole(), getmPhoto2x(), getRolePendingText(), getSelected(), getJoinStatus(), getReJoinStatus(), getIsRoleChangedBy(),
                getGroupCreatorId(), getAliasRoleNames(), getUserRegistrationType(), getGroupMemberStatus(), getJoinType(),
                getIsAttending(), getBlockedBy(), getBlockedAt(), isAds);
    }

    /**
     * Stores the position only in memory. It is not parceled and not part of equals or hashCode,
     * so it can be reassigned while the object sits in a HashSet without breaking lookup.
     */
    public void setSortOrder(int position) {
        SortOrder = position;
    }

    /**
     * Returns 0 unless setSortOrder was called on this very instance, since a copy rebuilt from a
     * Parcel starts again at 0.
     */
    public int getSortOrder() {
        return SortOrder;
    }
}
