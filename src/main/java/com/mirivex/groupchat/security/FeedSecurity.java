package com.mirivex.groupchat.security;

import android.text.TextUtils;

import com.mirivex.groupchat.ApplicationController;
import com.mirivex.groupchat.mvp.DataManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The token that feeds carry as "token": the hex SHA-256 of the signed-in user's email
 * (key_email). It is kept in ApplicationController.securityToken, which the app clears when the
 * email changes or the user signs out. With no email stored the token is "".
 */
public class FeedSecurity {

    public static String getToken() {
        if (ApplicationController.securityToken == null) {
            String email = DataManager.getInstance().getString("key_email");
            if (TextUtils.isEmpty(email)) {
                return "";
            }
            ApplicationController.securityToken = sha256(email);
        }
        return ApplicationController.securityToken;
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
