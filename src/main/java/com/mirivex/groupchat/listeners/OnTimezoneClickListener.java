package com.mirivex.groupchat.listeners;

/**
 * Receives the time zone picked in the time zone list.
 */
public interface OnTimezoneClickListener {

    void onItemSelected(String selectedItem);
}
