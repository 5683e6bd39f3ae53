/*
 * Declares the method inject() in Hilt_GroupListActivity calls to fill a GroupListActivity.
 */
package com.mirivex.groupchat.ui.activities.group;

public interface GroupListActivity_GeneratedInjector {
  void injectGroupListActivity(GroupListActivity groupListActivity);
}
