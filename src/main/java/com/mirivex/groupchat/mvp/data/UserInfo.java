/*
 * Carries one member's attendance answer for an event: user ids, name, two photo references, role
 * labels, comments and the Response code, plus two selection flags that callers set. Apart from
 * those flags there are no setters, so the other fields are filled only by reflection on the
 * no-argument constructor.
 */
package com.mirivex.groupchat.mvp.data;

/**
 * One member in an event's attendance reply; Response is "1" yes, "2" no, "3" maybe, "5" waitlist.
 */
public class UserInfo {
    private String UserId;
    private String UgUserId;
    private String FirstName;
    private String LastName;
    private String mPhoto;
    /**
     * Public, unlike its siblings, so besides getmPhoto2x it can be read or overwritten directly
     * from outside the class.
     */
    public String mPhoto2x;
    private String RoleLable;
    private String AliasRoleNames;
    private String Comments;
    private String Response;
    /**
     * selected (an int) and slected (a boolean) are independent fields. Setting one through its
     * setter leaves the other unchanged.
     */
    private int selected;
    private boolean slected;

    public UserInfo() {
    }

    public String getUserId() {
        return UserId;
    }

    public String getUgUserId() {
        return UgUserId;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getLastName() {
        return LastName;
    }

    public String getmPhoto() {
        return mPhoto;
    }

    public String getmPhoto2x() {
        return mPhoto2x;
    }

    public String getRoleLable() {
        return RoleLable;
    }

    public String getAliasRoleNames() {
        return AliasRoleNames;
    }

    public String getComments() {
        return Comments;
    }

    public String getResponse() {
        return Response;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public boolean isSlected() {
        return slected;
    }

    public void setSlected(boolean slected) {
        this.slected = slected;
    }
}
