package com.mirivex.groupchat.exceptions;

/**
 * Signals that a lookup found nothing to return, e.g. no groups stored for the user.
 */
public class DataNotFoundException extends Exception {

    public DataNotFoundException(String message) {
        super(message);
    }
}
