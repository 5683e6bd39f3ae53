/*
 * Holds one app configuration as plain fields set one by one, and flattens it to and from an
 * Android Parcel. The Parcel constructor and writeToParcel form a fixed, position-based layout, so
 * they must change together and in the same order. Some booleans travel as "true"/"false" strings
 * and others as one- or three-element boolean arrays. The shared static
 * ApplicationController.isThemesEnabled changes the layout, so the writing and reading sides need
 * the same value. The isInActive field is not part of the parcel, so a Config rebuilt from one has
 * it false.
 */
package com.mirivex.groupchat.dependency.Config.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirivex.groupchat.ApplicationController;

import java.util.ArrayList;

public class Config implements Parcelable {
    private String appName;
    /**
     * Defaults apply when a field is never set: not a district app, not Celsius, strict level 1.
     */
    private boolean isDistrict = false;
    private boolean isCelsius = false;
    private int strictLevel = 1;
    private String instanceID;
    /**
     * getModules hands out this live list and setModules swaps the reference, so later
     * insertModules calls add to whatever list was last set.
     */
    private ArrayList<Module> modules = new ArrayList<Module>();
    /**
     * Final, so segments can only grow: through addPushSegment or through the typed-list read in
     * the Parcel constructor.
     */
    private final ArrayList<Segment> segments = new ArrayList<Segment>();
    private String chantMedia;
    /**
     * Starts as an empty string, not null, so a config without this value still gives callers a
     * non-null string.
     */
    private String gaAccountCode = "";
    private String districtapp;
    private String pushId;
    private Security security;
    private boolean isInActive = false;
    private String inactiveText = "";
    private String inActiveLink;
    private String inActiveBundleId;
    private boolean hasCategory = false;
    private boolean isPushEnabled;
    private boolean isThemeUpgrade = false;
    private boolean isResourceUpdate = false;
    private String primaryUI;
    private String secondaryUI;

    private boolean hasD2L = false;
    private String d2lHostUrl;
    private String d2lAppId;
    private String d2lAppKey;

    private boolean hasReminder = false;
    private String reminderTitle;
    private String reminderText;
    private String reminderDate;
    private String reminderLink;

    private boolean isDirectoryVisible;

    public Config() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read onto the wrong bytes.
     */
    public Config(Parcel in) {
        this.setAppName(in.readString());
        this.setDistrictapp(in.readString());
        // Read back as a string compared to "true", matching the "true"/"false" strings
        // writeToParcel always writes. A null here would throw, but the writer never produces one.
        this.setAppType(in.readString().equalsIgnoreCase("true"));
        this.setCelsius(in.readString().equalsIgnoreCase("true"));
        this.setStrictLevel(in.readInt());
        this.setInstanceID(in.readString());
        this.setChantMedia(in.readString());
        // readTypedList fills the lists already created by the field initializers, using each
        // element type's CREATOR.
        in.readTypedList(modules, Module.CREATOR);
        in.readTypedList(segments, Segment.CREATOR);
        this.setPushId(in.readString());
        this.setGaAccountCode(in.readString());

        // Three flags are stored when themes are enabled and one otherwise. For example, if the
        // writer used three and the reader expects one, the array lengths disagree and every field
        // after it is misread.
        if (ApplicationController.isThemesEnabled) {
            boolean[] bools = new boolean[3];
            in.readBooleanArray(bools);
            this.setPushEnabled(bools[0]);
            this.setThemeUpgrade(bools[1]);
            this.setResUpdate(bools[2]);
        } else {
            boolean[] bools = new boolean[1];
            in.readBooleanArray(bools);
            this.setPushEnabled(bools[0]);
        }
        // readParcelable returns null when writeParcelable was given a null security, so a config
        // without a security block survives the round trip.
        this.setSecurity((Security) in.readParcelable(this.getClass().getClassLoader()));
        this.setInactiveText(in.readString());
        this.setCategory(in.readString().equalsIgnoreCase("true"));
        this.setInactiveLink(in.readString());
        this.setInactiveBundleId(in.readString());
        this.setPrimaryUI(in.readString());
        this.setSecondaryUI(in.readString());
        {
            boolean[] bools = new boolean[1];
            in.readBooleanArray(bools);
            this.setHasD2L(bools[0]);
            this.setD2lAppId(in.readString());
            this.setD2lAppKey(in.readString());
            this.setD2lHostUrl(in.readString());
        }
        {
            // Reminder block: the flag array, then title, text, date and link, in the writer's
            // order.
            boolean[] bools = new boolean[1];
            in.readBooleanArray(bools);
            this.setHasReminder(bools[0]);
            this.setReminderTitle(in.readString());
            this.setReminderText(in.readString());
            this.setReminderDate(in.readString());
            this.setReminderLink(in.readString());
        }
        {
            // Directory visibility comes last, as the final boolean array written.
            boolean[] bools = new boolean[1];
            in.readBooleanArray(bools);
            this.setDirectoryVisible(bools[0]);
        }

    }

    public void setCelsius(boolean isCelsius) {
        this.isCelsius = isCelsius;
    }

    public void setDistrictapp(String districtapp) {
        this.districtapp = districtapp;
    }

    public String getGaAccountCode() {
        return gaAccountCode;
    }

    public void setGaAccountCode(String gaAccountCode) {
        this.gaAccountCode = gaAccountCode;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Stores isDistrict, which isDistrictApp returns; this flag is separate from the districtapp
     * string.
     */
    public void setAppType(boolean isDistrictApp) {
        this.isDistrict = isDistrictApp;
    }

    public boolean isDistrictApp() {
        return this.isDistrict;
    }

    public int getStrictLevel() {
        return strictLevel;
    }

    public void setStrictLevel(int strictLevel) {
        this.strictLevel = strictLevel;
    }

    public void setInstanceID(String instanceID) {
        this.instanceID = instanceID;
    }

    /**
     * Appends with no duplicate check, so the same module can appear twice.
     */
    public void insertModules(Module module) {
        modules.add(module);
    }

    public ArrayList<Module> getModules() {
        return modules;
    }

    public void setModules(ArrayList<Module> modules) {
        this.modules = modules;
    }

    public void addPushSegment(Segment segment) {
        segments.add(segment);
    }

    public void setChantMedia(String chantMedia) {
        this.chantMedia = chantMedia;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public Security getSecurity() {
        return security;
    }

    public void setSecurity(Security security) {
        this.security = security;
    }

    public boolean isInActive() {
        return isInActive;
    }

    public void setInActive(boolean isInActive) {
        this.isInActive = isInActive;
    }

    public void setCategory(boolean hasCategory) {
        this.hasCategory = hasCategory;
    }

    public boolean hasCategory() {
        return hasCategory;
    }

    public String getInactiveText() {
        return inactiveText;
    }

    public void setInactiveText(String inactiveText) {
        this.inactiveText = inactiveText;
    }

    public String getInactiveLink() {
        return this.inActiveLink;
    }

    public void setInactiveLink(String inactiveLink) {
        this.inActiveLink = inactiveLink;
    }

    public String getInactiveBundleId() {
        return this.inActiveBundleId;
    }

    public void setInactiveBundleId(String bundleId) {
        this.inActiveBundleId = bundleId;
    }

    public boolean isHasD2L() {
        return hasD2L;
    }

    public void setHasD2L(boolean hasD2L) {
        this.hasD2L = hasD2L;
    }

    public String getD2lHostUrl() {
        return d2lHostUrl;
    }

    public void setD2lHostUrl(String d2lHostUrl) {
        this.d2lHostUrl = d2lHostUrl;
    }

    public String getD2lAppId() {
        return d2lAppId;
    }

    public void setD2lAppId(String d2lAppId) {
        this.d2lAppId = d2lAppId;
    }

    public String getD2lAppKey() {
        return d2lAppKey;
    }

    public void setD2lAppKey(String d2lAppKey) {
        this.d2lAppKey = d2lAppKey;
    }

    public boolean isHasReminder() {
        return hasReminder;
    }

    public void setHasReminder(boolean hasReminder) {
        this.hasReminder = hasReminder;
    }

    public String getReminderTitle() {
        return reminderTitle;
    }

    public void setReminderTitle(String reminderTitle) {
        this.reminderTitle = reminderTitle;
    }

    public String getReminderText() {
        return reminderText;
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
    }

    public String getReminderDate() {
        return reminderDate;
    }

    public void setReminderDate(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public String getReminderLink() {
        return reminderLink;
    }

    public void setReminderLink(String reminderLink) {
        this.reminderLink = reminderLink;
    }

    public boolean isDirectoryVisible() {
        return isDirectoryVisible;
    }

    public void setDirectoryVisible(boolean isDirectoryVisible) {
        this.isDirectoryVisible = isDirectoryVisible;
    }

    public void setThemeUpgrade(boolean isThemeUpgrade) {
        this.isThemeUpgrade = isThemeUpgrade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appName);
        dest.writeString(this.districtapp);
        // The district, Celsius and category flags are written as strings, not booleans, and the
        // constructor compares them to "true".
        dest.writeString(this.isDistrictApp() == true ? "true" : "false");
        dest.writeString(this.isCelsius == true ? "true" : "false");
        dest.writeInt(this.getStrictLevel());
        dest.writeString(this.instanceID);
        dest.writeString(this.chantMedia);
        dest.writeTypedList(this.modules);
        dest.writeTypedList(segments);
        dest.writeString(this.pushId);
        dest.writeString(this.gaAccountCode);
        // Must match the branch in the Parcel constructor; isThemeUpgrade and isResourceUpdate are
        // carried only when themes are enabled.
        if (ApplicationController.isThemesEnabled) {
            dest.writeBooleanArray(new boolean[]{this.isPushEnabled, this.isThemeUpgrade, this.isResourceUpdate});
        } else {
            dest.writeBooleanArray(new boolean[]{this.isPushEnabled});
        }

        // writeParcelable accepts a null security and records it as null, with 0 as the write
        // flags.
        dest.writeParcelable(this.security, 0);
        dest.writeString(this.getInactiveText());
        dest.writeString(this.hasCategory() == true ? "true" : "false");
        dest.writeString(this.getInactiveLink());
        dest.writeString(this.getInactiveBundleId());
        dest.writeString(this.getPrimaryUI());
        dest.writeString(this.getSecondaryUI());
        dest.writeBooleanArray(new boolean[]{this.isHasD2L()});
        dest.writeString(this.getD2lAppId());
        dest.writeString(this.getD2lAppKey());
        dest.writeString(this.getD2lHostUrl());
        dest.writeBooleanArray(new boolean[]{this.isHasReminder()});
        dest.writeString(this.getReminderTitle());
        dest.writeString(this.getReminderText());
        dest.writeString(this.getReminderDate());
        dest.writeString(this.getReminderLink());
        dest.writeBooleanArray(new boolean[]{this.isDirectoryVisible()});
    }

    /**
     * Rebuilds a Config through the Parcel constructor; the config parser also exposes it as its
     * model creator.
     */
    public static final Parcelable.Creator<Config> CREATOR = new Parcelable.Creator<Config>() {

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }

        @Override
        public Config createFromParcel(Parcel source) {
            return new Config(source);
        }
    };

    public boolean isPushEnabled() {
        return isPushEnabled;
    }

    public void setPushEnabled(boolean isPushEnabled) {
        this.isPushEnabled = isPushEnabled;
    }

    /**
     * Sets isResourceUpdate, which is only carried in the parcel when themes are enabled.
     */
    public void setResUpdate(boolean isResourceUpdate) {
        this.isResourceUpdate = isResourceUpdate;
    }

    public String getPrimaryUI() {
        return primaryUI;
    }

    public void setPrimaryUI(String primaryUI) {
        this.primaryUI = primaryUI;
    }

    public String getSecondaryUI() {
        return secondaryUI;
    }

    public void setSecondaryUI(String secondaryUI) {
        this.secondaryUI = secondaryUI;
    }
}
