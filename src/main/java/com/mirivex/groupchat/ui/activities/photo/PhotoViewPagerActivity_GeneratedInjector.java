/*
 * Lets a Dagger component inject dependencies into a PhotoViewPagerActivity instance.
 */
package com.mirivex.groupchat.ui.activities.photo;

public interface PhotoViewPagerActivity_GeneratedInjector {
  void injectPhotoViewPagerActivity(PhotoViewPagerActivity photoViewPagerActivity);
}
