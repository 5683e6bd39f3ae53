/*
 * Holds SubscriptionViewModel's qualified name as the lazy key of the key-module entry.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

public final class SubscriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.mirivex.groupchat.mvvm.viewmodel.SubscriptionViewModel";

  static SubscriptionViewModel keepFieldType;
}
