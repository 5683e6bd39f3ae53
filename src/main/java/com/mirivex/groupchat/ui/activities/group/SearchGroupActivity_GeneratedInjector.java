/*
 * Declares one method that receives a SearchGroupActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.group;

public interface SearchGroupActivity_GeneratedInjector {
  void injectSearchGroupActivity(SearchGroupActivity searchGroupActivity);
}
