/*
 * Declares one injection method that receives a MessageFragment instance.
 */
package com.mirivex.groupchat.ui.fragments;

public interface MessageFragment_GeneratedInjector {
  void injectMessageFragment(MessageFragment messageFragment);
}
