package com.mirivex.groupchat.mvp.data;

/**
 * The footer row of the events list and its text.
 */
public class FooterItem implements ListItem {
    private final String footer;

    public FooterItem(String footer) {
        this.footer = footer;
    }

    public String getFooter() {
        return footer;
    }
}
