/*
 * Lets a Dagger component inject dependencies into a PostMessageActivity instance.
 */
package com.mirivex.groupchat.ui.activities.message;

public interface PostMessageActivity_GeneratedInjector {
  void injectPostMessageActivity(PostMessageActivity postMessageActivity);
}
