/*
 * Parcelable holder for the config feed's security block: four string lists of parameters and
 * seven strings of links and texts. It is filled through setters, has no getters, and is carried
 * in a Parcel. The Parcel constructor reads the lists first and then the strings, in exactly the
 * order writeToParcel writes them.
 */
package com.mirivex.groupchat.dependency.Config.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * The SECURITY block of the config feed: parameters and links per access level.
 */
public class Security implements Parcelable {
    /**
     * Android's hook for rebuilding a Security from a Parcel. newArray gives a null-filled array.
     */
    public static final Creator<Security> CREATOR = new Creator<Security>() {
        @Override
        public Security createFromParcel(Parcel in) {
            return new Security(in);
        }

        @Override
        public Security[] newArray(int size) {
            return new Security[size];
        }
    };

    /**
     * The setters store the caller's lists without copying them. Later changes to those lists show
     * here and in the next writeToParcel.
     */
    private List<String> groupsubmitParams;
    private List<String> privateParams;
    private List<String> protectedReqParams;
    private List<String> protectedSubParams;
    private String groupSubmitLink;
    private String privateLink;
    private String privateHelpLink;
    private String protectedReqLink;
    private String protectedSubmitLink;
    private String protectedReqStr;
    private String protectedResponseStr;

    public Security() {
    }

    protected Security(Parcel in) {
        // createStringArrayList returns a new ArrayList, or null where a null list was written. A
        // null list therefore comes back null, and an empty one comes back empty.
        groupsubmitParams = in.createStringArrayList();
        privateParams = in.createStringArrayList();
        protectedReqParams = in.createStringArrayList();
        protectedSubParams = in.createStringArrayList();
        // The strings begin only after the four lists. Reading them any earlier would take list
        // sizes and items as link text.
        groupSubmitLink = in.readString();
        privateLink = in.readString();
        privateHelpLink = in.readString();
        protectedReqLink = in.readString();
        protectedSubmitLink = in.readString();
        protectedReqStr = in.readString();
        protectedResponseStr = in.readString();
    }

    public void setGroupsubmitParams(List<String> groupsubmitParams) {
        this.groupsubmitParams = groupsubmitParams;
    }

    public void setPrivateParams(List<String> privateParams) {
        this.privateParams = privateParams;
    }

    public void setProtectedReqParams(List<String> protectedReqParams) {
        this.protectedReqParams = protectedReqParams;
    }

    public void setProtectedSubParams(List<String> protectedSubParams) {
        this.protectedSubParams = protectedSubParams;
    }

    public void setGroupSubmitLink(String groupSubmitLink) {
        this.groupSubmitLink = groupSubmitLink;
    }

    public void setPrivateLink(String privateLink) {
        this.privateLink = privateLink;
    }

    public void setPrivateHelpLink(String privateHelpLink) {
        this.privateHelpLink = privateHelpLink;
    }

    public void setProtectedReqLink(String protectedReqLink) {
        this.protectedReqLink = protectedReqLink;
    }

    public void setProtectedSubmitLink(String protectedSubmitLink) {
        this.protectedSubmitLink = protectedSubmitLink;
    }

    public void setProtectedReqStr(String protectedReqStr) {
        this.protectedReqStr = protectedReqStr;
    }

    public void setProtectedResponseStr(String protectedResponseStr) {
        this.protectedResponseStr = protectedResponseStr;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is written as its size followed by its items; a null list is written as -1
        // with no items.
        dest.writeStringList(groupsubmitParams);
        dest.writeStringList(privateParams);
        dest.writeStringList(protectedReqParams);
        dest.writeStringList(protectedSubParams);
        // From here on, the seven strings follow the same order the constructor reads them in.
        dest.writeString(groupSubmitLink);
        dest.writeString(privateLink);
        dest.writeString(privateHelpLink);
        dest.writeString(protectedReqLink);
        dest.writeString(protectedSubmitLink);
        dest.writeString(protectedReqStr);
        dest.writeString(protectedResponseStr);
    }
}
