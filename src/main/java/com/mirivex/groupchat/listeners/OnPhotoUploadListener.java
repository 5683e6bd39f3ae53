package com.mirivex.groupchat.listeners;

/**
 * Receives the server's raw reply to an upload.
 */
public interface OnPhotoUploadListener {

    void onPhotoUpload(String response);
}
