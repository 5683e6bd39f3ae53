/*
 * Declares one method that receives a SelectGroupActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.group;

public interface SelectGroupActivity_GeneratedInjector {
  void injectSelectGroupActivity(SelectGroupActivity selectGroupActivity);
}
