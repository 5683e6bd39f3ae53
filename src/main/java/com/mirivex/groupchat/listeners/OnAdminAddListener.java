package com.mirivex.groupchat.listeners;

import com.mirivex.groupchat.mvp.data.Members;

/**
 * Called when the "Add" button of a member row in the add-administrators list is tapped.
 */
public interface OnAdminAddListener {

    void onAddClick(Members member);
}
