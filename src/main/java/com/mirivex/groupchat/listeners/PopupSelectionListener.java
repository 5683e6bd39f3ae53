package com.mirivex.groupchat.listeners;

/**
 * Receives the option picked in a bottom-sheet popup; each popup defines its own codes.
 */
public interface PopupSelectionListener {

    void onPopupSelected(int type);
}
