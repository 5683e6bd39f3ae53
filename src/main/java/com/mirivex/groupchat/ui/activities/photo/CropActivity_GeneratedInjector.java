/*
 * Lets a Dagger component inject dependencies into a CropActivity instance.
 */
package com.mirivex.groupchat.ui.activities.photo;

public interface CropActivity_GeneratedInjector {
  void injectCropActivity(CropActivity cropActivity);
}
