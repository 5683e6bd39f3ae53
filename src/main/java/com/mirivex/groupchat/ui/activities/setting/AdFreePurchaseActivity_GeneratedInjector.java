/*
 * Lets a Dagger component inject dependencies into an AdFreePurchaseActivity instance.
 */
package com.mirivex.groupchat.ui.activities.setting;

public interface AdFreePurchaseActivity_GeneratedInjector {
  void injectAdFreePurchaseActivity(AdFreePurchaseActivity adFreePurchaseActivity);
}
