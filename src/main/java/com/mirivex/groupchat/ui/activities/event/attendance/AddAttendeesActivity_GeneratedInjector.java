/*
 * Declares one method that receives an AddAttendeesActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.event.attendance;

public interface AddAttendeesActivity_GeneratedInjector {
  void injectAddAttendeesActivity(AddAttendeesActivity addAttendeesActivity);
}
