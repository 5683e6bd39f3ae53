/*
 * Lets a Dagger component inject dependencies into a DirectMessageActivity instance.
 */
package com.mirivex.groupchat.ui.activities.message;

public interface DirectMessageActivity_GeneratedInjector {
  void injectDirectMessageActivity(DirectMessageActivity directMessageActivity);
}
