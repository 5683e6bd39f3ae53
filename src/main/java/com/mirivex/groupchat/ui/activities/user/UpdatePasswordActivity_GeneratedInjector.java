/*
 * Declares one injection method that receives an UpdatePasswordActivity instance.
 */
package com.mirivex.groupchat.ui.activities.user;

public interface UpdatePasswordActivity_GeneratedInjector {
  void injectUpdatePasswordActivity(UpdatePasswordActivity updatePasswordActivity);
}
