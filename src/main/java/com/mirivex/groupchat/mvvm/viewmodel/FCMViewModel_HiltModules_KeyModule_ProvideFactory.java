/*
 * Dagger factory for KeyModule's map value: get() boxes the true forwarded by provide(), and
 * create() returns one stateless shared instance that the holder class builds on first use.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import dagger.internal.Factory;

public final class FCMViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FCMViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FCMViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FCMViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FCMViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
