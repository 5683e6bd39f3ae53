package com.mirivex.groupchat.mvvm.viewmodel;

/**
 * Holds the class name used as the lazy map key for the view model binding.
 */
public final class FCMViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FCMViewModel keepFieldType;

  /**
   * This must equal FCMViewModel's fully qualified name, or lookups by key miss.
   */
  public static String lazyClassKeyName = "com.mirivex.groupchat.mvvm.viewmodel.FCMViewModel";
}
