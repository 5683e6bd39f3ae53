package com.zalledor.app;

/**
 * Injection entry point for ApplicationController; fills its injected fields, including
 * imageLoader.
 */
public interface ApplicationController_GeneratedInjector {
  void injectApplicationController(ApplicationController applicationController);
}
