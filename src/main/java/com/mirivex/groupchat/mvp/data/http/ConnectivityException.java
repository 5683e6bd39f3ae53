/*
 * IOException whose message is always the fixed text "No Internet Connection".
 */
package com.mirivex.groupchat.mvp.data.http;

import java.io.IOException;

public class ConnectivityException extends IOException {
    @Override
    public String getMessage() {
        return "No Internet Connection";
    }
}
