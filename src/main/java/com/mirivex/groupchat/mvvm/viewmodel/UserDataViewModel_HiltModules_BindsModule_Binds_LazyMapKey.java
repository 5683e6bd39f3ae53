/*
 * Stores UserDataViewModel's qualified name as the lazy key of the binds entry.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

public final class UserDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mirivex.groupchat.mvvm.viewmodel.UserDataViewModel";

  static UserDataViewModel keepFieldType;
}
