package com.mirivex.groupchat.listeners;

/**
 * Called when a member accepts ("ua") or declines ("ud") a role change for a group.
 */
public interface OnMemberRoleChangeListener {

    void onButtonClicked(String roleUpdate, String groupId);
}
