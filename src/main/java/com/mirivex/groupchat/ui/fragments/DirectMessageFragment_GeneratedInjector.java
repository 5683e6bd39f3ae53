/*
 * Declares one injection method that receives a DirectMessageFragment instance.
 */
package com.mirivex.groupchat.ui.fragments;

public interface DirectMessageFragment_GeneratedInjector {
  void injectDirectMessageFragment(DirectMessageFragment directMessageFragment);
}
