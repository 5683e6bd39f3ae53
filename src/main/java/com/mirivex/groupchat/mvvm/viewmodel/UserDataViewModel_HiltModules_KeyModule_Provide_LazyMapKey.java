/*
 * Stores UserDataViewModel's qualified name as the lazy key of the boolean entry.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

public final class UserDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel";

  static UserDataViewModel keepFieldType;
}
