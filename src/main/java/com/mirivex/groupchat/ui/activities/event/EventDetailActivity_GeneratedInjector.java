/*
 * Declares one method that receives an EventDetailActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.event;

public interface EventDetailActivity_GeneratedInjector {
  void injectEventDetailActivity(EventDetailActivity eventDetailActivity);
}
