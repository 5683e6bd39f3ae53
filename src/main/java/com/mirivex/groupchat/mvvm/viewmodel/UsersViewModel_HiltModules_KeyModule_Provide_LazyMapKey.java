/*
 * Records UsersViewModel's qualified name as the lazy key of the boolean entry.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

public final class UsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mirivex.groupchat.mvvm.viewmodel.UsersViewModel";

  static UsersViewModel keepFieldType;
}
