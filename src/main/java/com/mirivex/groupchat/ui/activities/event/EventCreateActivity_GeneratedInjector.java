/*
 * Declares one method that receives an EventCreateActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.event;

public interface EventCreateActivity_GeneratedInjector {
  void injectEventCreateActivity(EventCreateActivity eventCreateActivity);
}
