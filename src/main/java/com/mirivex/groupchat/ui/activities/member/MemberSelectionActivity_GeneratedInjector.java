/*
 * Declares one method that receives a MemberSelectionActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.member;

public interface MemberSelectionActivity_GeneratedInjector {
  void injectMemberSelectionActivity(MemberSelectionActivity memberSelectionActivity);
}
