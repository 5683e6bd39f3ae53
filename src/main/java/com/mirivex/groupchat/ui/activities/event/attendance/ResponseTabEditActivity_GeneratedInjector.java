/*
 * Declares one method that receives a ResponseTabEditActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.event.attendance;

public interface ResponseTabEditActivity_GeneratedInjector {
  void injectResponseTabEditActivity(ResponseTabEditActivity responseTabEditActivity);
}
