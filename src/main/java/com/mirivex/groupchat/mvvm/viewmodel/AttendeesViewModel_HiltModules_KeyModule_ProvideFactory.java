/*
 * Dagger factory for KeyModule's map value: get() boxes the true forwarded by provide(), and
 * create() returns one stateless shared instance, which the holder class builds on first use.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import dagger.internal.Factory;

public final class AttendeesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AttendeesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AttendeesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AttendeesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttendeesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
