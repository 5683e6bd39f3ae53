/*
 * Exposes KeyModule.provide through Dagger's Factory interface. Both get and the static provide
 * delegate to it, and one shared instance is used because the factory holds no state.
 */
package com.mirivex.groupchat.ui.activities.photo.mvvm;

import dagger.internal.Factory;

public final class FilesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder idiom builds INSTANCE on the first create call, and JVM class initialization
    // makes that creation happen once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FilesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
