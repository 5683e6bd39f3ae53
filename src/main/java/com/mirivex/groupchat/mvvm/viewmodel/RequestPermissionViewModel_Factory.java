/*
 * Supplies RequestPermissionViewModel objects, which need no dependencies. A single stateless
 * factory instance is therefore shared, and each get builds a fresh view model.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import dagger.internal.Factory;

public final class RequestPermissionViewModel_Factory implements Factory<RequestPermissionViewModel> {
  private static final RequestPermissionViewModel_Factory INSTANCE = new RequestPermissionViewModel_Factory();

  @Override
  public RequestPermissionViewModel get() {
    return newInstance();
  }

  public static RequestPermissionViewModel_Factory create() {
    return INSTANCE;
  }

  public static RequestPermissionViewModel newInstance() {
    return new RequestPermissionViewModel();
  }
}
