/*
 * Declares one injection method that receives a RegisterUserActivity instance.
 */
package com.mirivex.groupchat.ui.activities.user;

public interface RegisterUserActivity_GeneratedInjector {
  void injectRegisterUserActivity(RegisterUserActivity registerUserActivity);
}
