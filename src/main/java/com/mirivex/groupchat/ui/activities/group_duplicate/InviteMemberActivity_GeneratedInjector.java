/*
 * Declares one method that receives an InviteMemberActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities.group_duplicate;

public interface InviteMemberActivity_GeneratedInjector {
  void injectInviteMemberActivity(InviteMemberActivity inviteMemberActivity);
}
