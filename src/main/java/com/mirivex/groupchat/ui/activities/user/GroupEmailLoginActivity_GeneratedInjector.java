/*
 * Declares one injection method that receives a GroupEmailLoginActivity instance.
 */
package com.mirivex.groupchat.ui.activities.user;

public interface GroupEmailLoginActivity_GeneratedInjector {
  void injectGroupEmailLoginActivity(
      GroupEmailLoginActivity groupEmailLoginActivity);
}
