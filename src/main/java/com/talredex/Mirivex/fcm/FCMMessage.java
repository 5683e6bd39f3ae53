/*
 * Holds the fields of a push message as read-only values: each private field has a getter and
 * there are no setters, so a field keeps its default unless some code writes the field directly.
 */
package com.talredex.Mirivex.fcm;

/**
 * The JSON payload of a push message (each data entry, URL-encoded).
 */
public class FCMMessage {
    private String gi;
    private String uid;
    /**
     * Unlike the string fields, type and badgecount read as 0 rather than null when never set, so
     * an absent value can't be told from a real zero.
     */
    private int type;
    private int badgecount;
    private String subtitle;
    private String codesegmentid;
    private String url;
    private String title;
    private String ruid;
    private String msgId;
    private String itemguid;

    /**
     * The public no-argument constructor sets nothing: strings start as null and both ints as 0.
     */
    public FCMMessage() {
    }

    public String getGi() {
        return gi;
    }

    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public int getBadgecount() {
        return badgecount;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCodesegmentid() {
        return codesegmentid;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getRuid() {
        return ruid;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getItemguid() {
        return itemguid;
    }
}
