/*
 * Lets a Dagger component inject dependencies into a GroupSettingsActivity instance.
 */
package com.mirivex.groupchat.ui.activities.setting;

public interface GroupSettingsActivity_GeneratedInjector {
  void injectGroupSettingsActivity(GroupSettingsActivity groupSettingsActivity);
}
