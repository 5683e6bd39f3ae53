/*
 * Dagger factory for KeyModule's map value: get() boxes the true forwarded by provide(), and
 * create() returns one stateless shared instance, which the holder class builds on first use.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import dagger.internal.Factory;

public final class AdFreeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdFreeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdFreeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AdFreeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdFreeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
