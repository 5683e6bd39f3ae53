/*
 * Parcelable holder for one module entry of the config feed, filled through setters and carried
 * between components in a Parcel. writeToParcel and the Parcel constructor must handle the twelve
 * fields in the same order and with the same types. Reordering, adding or removing a field on only
 * one side shifts every later read.
 */
package com.mirivex.groupchat.dependency.Config.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A MODULE entry of the config feed.
 */
public class Module implements Parcelable {
    /**
     * Android uses CREATOR to rebuild a Module from a Parcel. newArray returns a null-filled array
     * of the requested size.
     */
    public static final Creator<Module> CREATOR = new Creator<Module>() {
        @Override
        public Module createFromParcel(Parcel in) {
            return new Module(in);
        }

        @Override
        public Module[] newArray(int size) {
            return new Module[size];
        }
    };

    /**
     * Only enabled has a getter. The other fields are set and parcelled but never read back out.
     */
    private int id;
    private boolean enabled;
    private boolean defaultInFlow;
    private String moduleName;
    private String displayName;
    private String security;
    private int flowSort;
    private String primaryicon;
    private String secondaryicon;
    private int listSort;
    private String feedURL;
    private int basemoduleId;

    public Module() {
    }

    protected Module(Parcel in) {
        id = in.readInt();
        // Each boolean travels as one byte; any nonzero byte reads back as true.
        enabled = in.readByte() != 0;
        defaultInFlow = in.readByte() != 0;
        // readString returns null where null was written, so unset strings stay null after the
        // round trip.
        moduleName = in.readString();
        displayName = in.readString();
        security = in.readString();
        flowSort = in.readInt();
        primaryicon = in.readString();
        secondaryicon = in.readString();
        listSort = in.readInt();
        feedURL = in.readString();
        // Last read, matching the last write. Any extra data after it in the Parcel is left
        // unread.
        basemoduleId = in.readInt();
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDefaultInFlow(boolean defaultInFlow) {
        this.defaultInFlow = defaultInFlow;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSecurity(String security) {
        this.security = security;
    }

    public void setFlowSort(int flowSort) {
        this.flowSort = flowSort;
    }

    public void setPrimaryicon(String primaryicon) {
        this.primaryicon = primaryicon;
    }

    public void setSecondaryicon(String secondaryicon) {
        this.secondaryicon = secondaryicon;
    }

    public void setListSort(int listSort) {
        this.listSort = listSort;
    }

    public void setFeedURL(String feedURL) {
        this.feedURL = feedURL;
    }

    public void setBasemoduleId(int basemoduleId) {
        this.basemoduleId = basemoduleId;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // Written as 1 or 0 to match the constructor's nonzero test.
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (defaultInFlow ? 1 : 0));
        dest.writeString(moduleName);
        dest.writeString(displayName);
        dest.writeString(security);
        dest.writeInt(flowSort);
        dest.writeString(primaryicon);
        dest.writeString(secondaryicon);
        dest.writeInt(listSort);
        dest.writeString(feedURL);
        dest.writeInt(basemoduleId);
    }
}
