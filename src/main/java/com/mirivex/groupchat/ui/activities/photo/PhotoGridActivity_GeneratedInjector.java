/*
 * Lets a Dagger component inject dependencies into a PhotoGridActivity instance.
 */
package com.mirivex.groupchat.ui.activities.photo;

public interface PhotoGridActivity_GeneratedInjector {
  void injectPhotoGridActivity(PhotoGridActivity photoGridActivity);
}
