/*
 * Declares one injection method that receives an ActivationCodeActivity instance.
 */
package com.mirivex.groupchat.ui.activities.user;

public interface ActivationCodeActivity_GeneratedInjector {
  void injectActivationCodeActivity(ActivationCodeActivity activationCodeActivity);
}
