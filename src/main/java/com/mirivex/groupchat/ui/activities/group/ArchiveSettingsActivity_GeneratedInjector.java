/*
 * Declares one method that receives an ArchiveSettingsActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.group;

public interface ArchiveSettingsActivity_GeneratedInjector {
  void injectArchiveSettingsActivity(ArchiveSettingsActivity archiveSettingsActivity);
}
