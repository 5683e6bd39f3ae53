package com.mirivex.groupchat.mvp.data;

import java.util.ArrayList;

/**
 * Reply of the closed-groups feed: the groups the user leads.
 */
public class ArchivedList {
    private int rc;
    private String server_timestamp;
    private ArrayList<GroupMember> leader;

    public ArchivedList() {
    }

    public int getRc() {
        return rc;
    }

    public String getServer_timestamp() {
        return server_timestamp;
    }

    public ArrayList<GroupMember> getLeader() {
        return leader;
    }
}
