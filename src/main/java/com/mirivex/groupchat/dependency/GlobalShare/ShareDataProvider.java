package com.mirivex.groupchat.dependency.GlobalShare;

import com.mirivex.groupchat.dependency.GlobalShare.Model.ShareData;

/**
 * Supplies GlobalShareDialog with its title, the content to share and which channels to offer.
 */
public interface ShareDataProvider {

    boolean isFacebookEnabled();

    boolean isTwitterEnabled();

    boolean isSMSEnabled();

    boolean isEmailEnabled();

    ShareData getData();

    String getDialogTitle();
}
