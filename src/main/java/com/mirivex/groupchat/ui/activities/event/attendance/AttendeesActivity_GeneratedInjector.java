/*
 * Declares one method that receives an AttendeesActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.event.attendance;

public interface AttendeesActivity_GeneratedInjector {
  void injectAttendeesActivity(AttendeesActivity attendeesActivity);
}
