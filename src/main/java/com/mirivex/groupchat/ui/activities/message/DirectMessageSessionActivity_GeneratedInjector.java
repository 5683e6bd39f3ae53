/*
 * Lets a Dagger component inject dependencies into a DirectMessageSessionActivity instance.
 */
package com.mirivex.groupchat.ui.activities.message;

public interface DirectMessageSessionActivity_GeneratedInjector {
  void injectDirectMessageSessionActivity(
      DirectMessageSessionActivity directMessageSessionActivity);
}
