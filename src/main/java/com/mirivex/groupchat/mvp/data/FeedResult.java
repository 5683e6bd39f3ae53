package com.mirivex.groupchat.mvp.data;

/**
 * Plain reply of an action feed.
 */
public class FeedResult {
    private int rc;
    private String rm;

    public FeedResult() {
    }

    public int getRc() {
        return rc;
    }

    public String getRm() {
        return rm;
    }
}
