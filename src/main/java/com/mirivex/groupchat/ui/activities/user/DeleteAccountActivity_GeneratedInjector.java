/*
 * Declares one injection method that receives a DeleteAccountActivity instance.
 */
package com.mirivex.groupchat.ui.activities.user;

public interface DeleteAccountActivity_GeneratedInjector {
  void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);
}
