package com.mirivex.groupchat.mvp.data;

/**
 * One gallery image offered by the multiple image picker.
 */
public class MultipleImagePickerData {
    public String sdcardPath;

    public MultipleImagePickerData() {
    }
}
