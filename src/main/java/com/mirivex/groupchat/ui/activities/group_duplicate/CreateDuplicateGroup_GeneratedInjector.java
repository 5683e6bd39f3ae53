/*
 * Declares one method that receives a CreateDuplicateGroup instance for field injection.
 */
package com.mirivex.groupchat.ui.activities.group_duplicate;

public interface CreateDuplicateGroup_GeneratedInjector {
  void injectCreateDuplicateGroup(CreateDuplicateGroup createDuplicateGroup);
}
