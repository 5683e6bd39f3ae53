/*
 * Declares one injection method that receives a VideoUploaderActivity instance.
 */
package com.mirivex.groupchat.ui.activities.video;

public interface VideoUploaderActivity_GeneratedInjector {
  void injectVideoUploaderActivity(VideoUploaderActivity videoUploaderActivity);
}
