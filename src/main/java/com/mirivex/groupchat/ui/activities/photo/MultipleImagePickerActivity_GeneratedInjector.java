/*
 * Lets a Dagger component inject dependencies into a MultipleImagePickerActivity instance.
 */
package com.mirivex.groupchat.ui.activities.photo;

public interface MultipleImagePickerActivity_GeneratedInjector {
  void injectMultipleImagePickerActivity(MultipleImagePickerActivity multipleImagePickerActivity);
}
