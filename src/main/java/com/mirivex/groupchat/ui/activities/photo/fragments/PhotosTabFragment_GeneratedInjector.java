/*
 * Lets a Dagger component inject dependencies into a PhotosTabFragment instance.
 */
package com.mirivex.groupchat.ui.activities.photo.fragments;

public interface PhotosTabFragment_GeneratedInjector {
  void injectPhotosTabFragment(PhotosTabFragment photosTabFragment);
}
