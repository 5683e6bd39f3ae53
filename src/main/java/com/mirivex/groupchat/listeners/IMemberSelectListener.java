package com.mirivex.groupchat.listeners;

import com.mirivex.groupchat.mvp.data.Members;

/**
 * Receives the member tapped in a member picker list.
 */
public interface IMemberSelectListener {

    void itemSelected(Members members);
}
