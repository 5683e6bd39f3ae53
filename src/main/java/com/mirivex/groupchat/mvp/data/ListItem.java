package com.mirivex.groupchat.mvp.data;

/**
 * A row of the events list: an event, a header, a footer or the subscribe row.
 */
public interface ListItem {
}
