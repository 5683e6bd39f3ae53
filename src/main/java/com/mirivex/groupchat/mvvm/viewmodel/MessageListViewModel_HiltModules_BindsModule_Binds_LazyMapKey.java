/*
 * Holds MessageListViewModel's qualified name as the lazy map key of the binds-module entry.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

public final class MessageListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mirivex.groupchat.mvvm.viewmodel.MessageListViewModel";

  static MessageListViewModel keepFieldType;
}
