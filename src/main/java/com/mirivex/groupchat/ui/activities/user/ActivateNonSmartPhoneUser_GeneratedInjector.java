/*
 * Declares one injection method that receives an ActivateNonSmartPhoneUser instance.
 */
package com.mirivex.groupchat.ui.activities.user;

public interface ActivateNonSmartPhoneUser_GeneratedInjector {
  void injectActivateNonSmartPhoneUser(
      ActivateNonSmartPhoneUser activateNonSmartPhoneUser);
}
