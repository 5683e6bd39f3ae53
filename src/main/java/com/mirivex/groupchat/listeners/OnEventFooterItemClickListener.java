package com.mirivex.groupchat.listeners;

/**
 * Clicks on the subscribe, share and delete actions of the events list footer row.
 */
public interface OnEventFooterItemClickListener {

    void onSubscribeClick();

    void onShareClick();

    void onDeleteClick();
}
