/*
 * Declares one method that receives a SelectMemberActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.member;

public interface SelectMemberActivity_GeneratedInjector {
  void injectSelectMemberActivity(SelectMemberActivity selectMemberActivity);
}
