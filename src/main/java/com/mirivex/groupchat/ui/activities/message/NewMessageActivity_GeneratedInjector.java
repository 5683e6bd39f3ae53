/*
 * Lets a Dagger component inject dependencies into a NewMessageActivity instance.
 */
package com.mirivex.groupchat.ui.activities.message;

public interface NewMessageActivity_GeneratedInjector {
  void injectNewMessageActivity(NewMessageActivity newMessageActivity);
}
