/*
 * Declares one method that receives an AttendeesDetailActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.event.attendance;

public interface AttendeesDetailActivity_GeneratedInjector {
  void injectAttendeesDetailActivity(AttendeesDetailActivity attendeesDetailActivity);
}
