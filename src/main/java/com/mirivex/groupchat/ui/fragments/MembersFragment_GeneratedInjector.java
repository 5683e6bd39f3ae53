/*
 * Declares one injection method that receives a MembersFragment instance.
 */
package com.mirivex.groupchat.ui.fragments;

public interface MembersFragment_GeneratedInjector {
  void injectMembersFragment(MembersFragment membersFragment);
}
