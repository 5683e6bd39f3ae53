/*
 * Declares one method that receives a TabActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities;

public interface TabActivity_GeneratedInjector {
  void injectTabActivity(TabActivity tabActivity);
}
