/*
 * Stores MessageViewModel's qualified name as the lazy key of the binds entry.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

public final class MessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mirivex.groupchat.mvvm.viewmodel.MessageViewModel";

  static MessageViewModel keepFieldType;
}
