/*
 * Declares one injection method that receives an EventsFragment instance.
 */
package com.mirivex.groupchat.ui.fragments;

public interface EventsFragment_GeneratedInjector {
  void injectEventsFragment(EventsFragment eventsFragment);
}
