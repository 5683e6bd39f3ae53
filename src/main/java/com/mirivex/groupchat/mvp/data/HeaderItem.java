package com.mirivex.groupchat.mvp.data;

/**
 * The header row of the events list and its text.
 */
public class HeaderItem implements ListItem {
    private final String header;

    public HeaderItem(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }
}
