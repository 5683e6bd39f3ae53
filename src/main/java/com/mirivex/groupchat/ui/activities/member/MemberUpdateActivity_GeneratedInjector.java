/*
 * Declares one method that receives a MemberUpdateActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.member;

public interface MemberUpdateActivity_GeneratedInjector {
  void injectMemberUpdateActivity(MemberUpdateActivity memberUpdateActivity);
}
