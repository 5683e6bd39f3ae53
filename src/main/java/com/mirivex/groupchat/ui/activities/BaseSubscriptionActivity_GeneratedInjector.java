/*
 * Declares one method that receives a BaseSubscriptionActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities;

public interface BaseSubscriptionActivity_GeneratedInjector {
  void injectBaseSubscriptionActivity(BaseSubscriptionActivity baseSubscriptionActivity);
}
