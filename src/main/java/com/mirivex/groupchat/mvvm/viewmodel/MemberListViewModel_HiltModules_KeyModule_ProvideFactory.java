/*
 * Dagger factory for KeyModule's map value: get() boxes the true forwarded by provide(), and
 * create() returns one stateless shared instance, which the holder class builds the first time it
 * is used.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

import dagger.internal.Factory;

public final class MemberListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MemberListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MemberListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MemberListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
