package com.mirivex.groupchat.mvp.data;

import java.util.ArrayList;

/**
 * Reply of the deleted-messages feed: the messages removed on the server.
 */
public class DeletedMessages {
    private int rc;
    private ArrayList<Messages> messages;

    public DeletedMessages() {
    }

    public int getRc() {
        return rc;
    }

    public ArrayList<Messages> getMessages() {
        return messages;
    }
}
