/*
 * Declares one method that receives a ResponseTabFragment for field injection.
 */
package com.mirivex.groupchat.ui.activities.event.attendance.fragments;

public interface ResponseTabFragment_GeneratedInjector {
  void injectResponseTabFragment(ResponseTabFragment responseTabFragment);
}
