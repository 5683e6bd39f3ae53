package com.mirivex.groupchat.listeners;

import com.mirivex.groupchat.mvp.data.GroupMember;

/**
 * Receives the group tapped in a group picker list.
 */
public interface IGroupSelectListener {

    void itemSelected(GroupMember selectedGroup);
}
