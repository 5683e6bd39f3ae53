/*
 * Declares one method that receives an AttendeesFragment for field injection.
 */
package com.mirivex.groupchat.ui.activities.event.attendance.fragments;

public interface AttendeesFragment_GeneratedInjector {
  void injectAttendeesFragment(AttendeesFragment attendeesFragment);
}
