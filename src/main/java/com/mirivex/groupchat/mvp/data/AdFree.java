package com.mirivex.groupchat.mvp.data;

/**
 * Reply of the ad-free description feed (HTML description).
 */
public class AdFree {
    private int rc;
    private String rm;
    private String description;

    public AdFree() {
    }

    public int getRc() {
        return rc;
    }

    public String getRm() {
        return rm;
    }

    public String getDescription() {
        return description;
    }
}
