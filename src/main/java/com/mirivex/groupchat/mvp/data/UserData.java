/*
 * Holds a user record of names, ids, settings kept as strings, role labels and two trailing rc and
 * rm fields, and flattens it to and from an Android Parcel. It is filled through the no-argument
 * constructor and setters, or rebuilt by CREATOR through the Parcel constructor. writeToParcel
 * puts thirty-five values in a fixed order: twenty-eight strings, a string array, an int, three
 * strings, an int and a string. The Parcel constructor must read them back in that same order,
 * because the Parcel holds only positions, not names.
 */
package com.mirivex.groupchat.mvp.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserData implements Parcelable {

    /**
     * Fields are declared in the same order they are parceled, which makes it easy to check
     * writeToParcel and the Parcel constructor against this list.
     */
    private String UserId;
    private String FirstName;
    private String LastName;
    private String Phone;
    private String Email;
    private String RoleId;
    private String Photo;
    private String InstanceId;
    private String CampusId;
    private String ModuleId;
    private String DeviceId;
    /**
     * Flags such as IsNotificationOn, Inactive and IsEmailNotificationOn are strings, not
     * booleans, so a null passes through the parcel as null and callers interpret the text.
     */
    private String IsNotificationOn;
    private String CreatedOn;
    /**
     * A string here, while Photos keeps its ModifiedOn as a long, so values cannot be copied
     * between the two without conversion.
     */
    private String ModifiedOn;
    private String Inactive;
    private String GuestAssociation;
    private String Children;
    private String IsEmailNotificationOn;
    private String FaceBookId;
    private String GoogleId;
    private String AppleId;
    private String Password;
    private String ActivationCode;
    private String ActivationCodeCreatedOn;
    private String CreateAccess;
    private String SocialLoginEmail;
    private String LoginType;
    private String RoleLabel;
    /**
     * The only array field; it is parceled with writeStringArray and rebuilt with
     * createStringArray, which returns null for a null array and a new array otherwise.
     */
    private String[] MultiRoleLabels;
    /**
     * An int, unlike the string flags above, so it takes a readInt slot right after the role
     * labels.
     */
    private int IsAutoApproval;
    private String OldFirstName;
    private String OldLastName;
    private String NameChangedAt;
    /**
     * rc and rm are the last two parcel values, an int then a string.
     */
    private int rc;
    private String rm;
    /**
     * Leaves every reference field null and both ints 0; all of these can be parceled as they are.
     */
    public UserData() {
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String value) {
        this.FirstName = value;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String value) {
        this.LastName = value;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String value) {
        this.Phone = value;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String value) {
        this.Email = value;
    }

    public String getRoleId() {
        return RoleId;
    }

    public void setRoleId(String value) {
        this.RoleId = value;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String value) {
        this.Photo = value;
    }

    public String getInstanceId() {
        return InstanceId;
    }

    public void setInstanceId(String value) {
        this.InstanceId = value;
    }

    public String getCampusId() {
        return CampusId;
    }

    public void setCampusId(String value) {
        this.CampusId = value;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String value) {
        this.ModuleId = value;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String value) {
        this.DeviceId = value;
    }

    public String getIsNotificationOn() {
        return IsNotificationOn;
    }

    public void setIsNotificationOn(String value) {
        this.IsNotificationOn = value;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public void setCreatedOn(String value) {
        this.CreatedOn = value;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }

    public void setModifiedOn(String value) {
        this.ModifiedOn = value;
    }

    public String getInactive() {
        return Inactive;
    }

    public void setInactive(String value) {
        this.Inactive = value;
    }

    public String getGuestAssociation() {
        return GuestAssociation;
    }

    public void setGuestAssociation(String value) {
        this.GuestAssociation = value;
    }

    public String getChildren() {
        return Children;
    }

    public void setChildren(String value) {
        this.Children = value;
    }

    public String getIsEmailNotificationOn() {
        return IsEmailNotificationOn;
    }

    public void setIsEmailNotificationOn(String value) {
        this.IsEmailNotificationOn = value;
    }

    public String getFaceBookId() {
        return FaceBookId;
    }

    public void setFaceBookId(String value) {
        this.FaceBookId = value;
    }

    public String getGoogleId() {
        return GoogleId;
    }

    public void setGoogleId(String value) {
        this.GoogleId = value;
    }


    public String getPassword() {
        return Password;
    }

    public void setPassword(String value) {
        this.Password = value;
    }

    public String getActivationCode() {
        return ActivationCode;
    }

    public void setActivationCode(String value) {
        this.ActivationCode = value;
    }

    public String getActivationCodeCreatedOn() {
        return ActivationCodeCreatedOn;
    }

    public void setActivationCodeCreatedOn(String value) {
        this.ActivationCodeCreatedOn = value;
    }

    public String getCreateAccess() {
        return CreateAccess;
    }

    public void setCreateAccess(String value) {
        this.CreateAccess = value;
    }

    public String getSocialLoginEmail() {
        return SocialLoginEmail;
    }

    public void setSocialLoginEmail(String value) {
        this.SocialLoginEmail = value;
    }

    public String getLoginType() {
        return LoginType;
    }

    public void setLoginType(String value) {
        this.LoginType = value;
    }

    public String getRoleLabel() {
        return RoleLabel;
    }

    public void setRoleLabel(String value) {
        this.RoleLabel = value;
    }

    /**
     * Returns the stored array itself, so writing into an element changes this object and the next
     * writeToParcel.
     */
    public String[] getMultiRoleLabels() {
        return MultiRoleLabels;
    }

    /**
     * Keeps the caller's array, not a copy, so later changes by the caller are seen here too.
     */
    public void setMultiRoleLabels(String[] multiRoleLabels) {
        MultiRoleLabels = multiRoleLabels;
    }

    public int getIsAutoApproval() {
        return IsAutoApproval;
    }

    public void setIsAutoApproval(int isAutoApproval) {
        IsAutoApproval = isAutoApproval;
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty-eight strings first; each writeString accepts null, so unset fields need
        // no check.
        dest.writeString(UserId);
        dest.writeString(FirstName);
        dest.writeString(LastName);
        dest.writeString(Phone);
        dest.writeString(Email);
        dest.writeString(RoleId);
        dest.writeString(Photo);
        dest.writeString(InstanceId);
        dest.writeString(CampusId);
        dest.writeString(ModuleId);
        dest.writeString(DeviceId);
        dest.writeString(IsNotificationOn);
        dest.writeString(CreatedOn);
        dest.writeString(ModifiedOn);
        dest.writeString(Inactive);
        dest.writeString(GuestAssociation);
        dest.writeString(Children);
        dest.writeString(IsEmailNotificationOn);
        dest.writeString(FaceBookId);
        dest.writeString(GoogleId);
        dest.writeString(AppleId);
        dest.writeString(Password);
        dest.writeString(ActivationCode);
        dest.writeString(ActivationCodeCreatedOn);
        dest.writeString(CreateAccess);
        dest.writeString(SocialLoginEmail);
        dest.writeString(LoginType);
        dest.writeString(RoleLabel);
        // The array breaks the run of strings; after it come IsAutoApproval as an int, three
        // strings, rc as an int and rm.
        dest.writeStringArray(MultiRoleLabels);
        dest.writeInt(IsAutoApproval);
        dest.writeString(OldFirstName);
        dest.writeString(OldLastName);
        dest.writeString(NameChangedAt);
        dest.writeInt(rc);
        dest.writeString(rm);
    }

    /**
     * Android finds this static field by name when it unparcels a UserData; newArray allocates a
     * null-filled array of the given size.
     */
    public static Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };

    /**
     * Reads the thirty-five values back in writeToParcel's order; adding a field means adding one
     * write and one read at matching positions, for example a new string after rm goes last in
     * both methods.
     */
    public UserData(Parcel in) {
        UserId = in.readString();
        FirstName = in.readString();
        LastName = in.readString();
        Phone = in.readString();
        Email = in.readString();
        RoleId = in.readString();
        Photo = in.readString();
        InstanceId = in.readString();
        CampusId = in.readString();
        ModuleId = in.readString();
        DeviceId = in.readString();
        IsNotificationOn = in.readString();
        CreatedOn = in.readString();
        ModifiedOn = in.readString();
        Inactive = in.readString();
        GuestAssociation = in.readString();
        Children = in.readString();
        IsEmailNotificationOn = in.readString();
        FaceBookId = in.readString();
        GoogleId = in.readString();
        // Twenty-first value, between GoogleId and Password.
        AppleId = in.readString();
        Password = in.readString();
        ActivationCode = in.readString();
        ActivationCodeCreatedOn = in.readString();
        CreateAccess = in.readString();
        SocialLoginEmail = in.readString();
        LoginType = in.readString();
        RoleLabel = in.readString();
        // Must stay the twenty-ninth read; createStringArray consumes the length and every element
        // that writeStringArray wrote.
        MultiRoleLabels = in.createStringArray();
        // Read with readInt to match writeInt; reading it as a string would misread all five later
        // values.
        IsAutoApproval = in.readInt();
        OldFirstName = in.readString();
        OldLastName = in.readString();
        NameChangedAt = in.readString();
        rc = in.readInt();
        rm = in.readString();
    }

    /**
     * These accessors, and those for the three fields after, follow the Parcel constructor in the
     * class, but parceling depends only on the order of calls in the two parcel methods.
     */
    public String getAppleId() {
        return AppleId;
    }

    public void setAppleId(String value) {
        this.AppleId = value;
    }

    /**
     * OldFirstName, OldLastName and NameChangedAt are plain strings, assigned only through these
     * setters or the Parcel constructor.
     */
    public String getOldFirstName() {
        return OldFirstName;
    }

    public void setOldFirstName(String value) {
        this.OldFirstName = value;
    }

    public String getOldLastName() {
        return OldLastName;
    }

    public void setOldLastName(String value) {
        this.OldLastName = value;
    }

    public String getNameChangedAt() {
        return NameChangedAt;
    }

    public void setNameChangedAt(String value) {
        this.NameChangedAt = value;
    }
}
