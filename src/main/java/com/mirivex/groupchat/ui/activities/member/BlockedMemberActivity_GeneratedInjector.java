/*
 * Declares one method that receives a BlockedMemberActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.member;

public interface BlockedMemberActivity_GeneratedInjector {
  void injectBlockedMemberActivity(BlockedMemberActivity blockedMemberActivity);
}
