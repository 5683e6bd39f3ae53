/*
 * Supplies the KeyModule boolean from one shared factory, and get and provide both end in
 * KeyModule.provide(), which returns true.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import dagger.internal.Factory;

public final class UserDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder defers creating INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    static final UserDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
