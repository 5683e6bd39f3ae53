/*
 * Lets a Dagger component inject dependencies into a MessageDetailActivity instance.
 */
package com.mirivex.groupchat.ui.activities.message;

public interface MessageDetailActivity_GeneratedInjector {
  void injectMessageDetailActivity(MessageDetailActivity messageDetailActivity);
}
