/*
 * Declares one method that receives a MemberInfoActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.member;

public interface MemberInfoActivity_GeneratedInjector {
  void injectMemberInfoActivity(MemberInfoActivity memberInfoActivity);
}
