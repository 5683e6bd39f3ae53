/*
 * Declares one injection method that receives a PhotosFragment instance.
 */
package com.mirivex.groupchat.ui.fragments;

public interface PhotosFragment_GeneratedInjector {
  void injectPhotosFragment(PhotosFragment photosFragment);
}
