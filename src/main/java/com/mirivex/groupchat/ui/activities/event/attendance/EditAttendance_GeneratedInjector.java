/*
 * Declares one method that receives an EditAttendance instance for field injection.
 */
package com.mirivex.groupchat.ui.activities.event.attendance;

public interface EditAttendance_GeneratedInjector {
  void injectEditAttendance(EditAttendance editAttendance);
}
