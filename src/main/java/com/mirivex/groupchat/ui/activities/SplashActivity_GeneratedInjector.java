/*
 * Declares one method that receives a SplashActivity for field injection.
 */
package com.mirivex.groupchat.ui.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
