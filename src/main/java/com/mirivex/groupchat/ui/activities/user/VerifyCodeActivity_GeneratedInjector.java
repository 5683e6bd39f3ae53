/*
 * Declares one injection method that receives a VerifyCodeActivity instance.
 */
package com.mirivex.groupchat.ui.activities.user;

public interface VerifyCodeActivity_GeneratedInjector {
  void injectVerifyCodeActivity(VerifyCodeActivity verifyCodeActivity);
}
