/*
 * Declares one injection method that receives a GroupLoginActivity instance.
 */
package com.mirivex.groupchat.ui.activities.user;

public interface GroupLoginActivity_GeneratedInjector {
  void injectGroupLoginActivity(GroupLoginActivity groupLoginActivity);
}
