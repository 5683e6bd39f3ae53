package com.mirivex.groupchat.mvp.data;

/**
 * Reply of the ad-free validation feed; expiryDate is "yyyy-MM-dd HH:mm:ss" UTC.
 */
public class AdFreeValidation {
    private int rc;
    private String expiryDate;

    public AdFreeValidation() {
    }

    public int getRc() {
        return rc;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
