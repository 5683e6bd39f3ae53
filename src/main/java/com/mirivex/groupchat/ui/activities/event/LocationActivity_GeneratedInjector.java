/*
 * Declares one method that receives a LocationActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.event;

public interface LocationActivity_GeneratedInjector {
  void injectLocationActivity(LocationActivity locationActivity);
}
