package com.mirivex.groupchat.mvp.data;

/**
 * The subscribe row of the events list and its text.
 */
public class SubscribeItem implements ListItem {
    private final String subscribe;

    public SubscribeItem(String subscribe) {
        this.subscribe = subscribe;
    }

    public String getSubscribe() {
        return subscribe;
    }
}
