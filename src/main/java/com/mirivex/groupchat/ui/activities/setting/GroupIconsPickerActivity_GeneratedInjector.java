/*
 * Lets a Dagger component inject dependencies into a GroupIconsPickerActivity instance.
 */
package com.mirivex.groupchat.ui.activities.setting;

public interface GroupIconsPickerActivity_GeneratedInjector {
  void injectGroupIconsPickerActivity(GroupIconsPickerActivity groupIconsPickerActivity);
}
