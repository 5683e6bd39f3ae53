package com.mirivex.groupchat.mvvm.viewmodel;

/**
 * Holds the class name used as the lazy map key for the view model key binding.
 */
public final class ArchivedListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ArchivedListViewModel keepFieldType;

  /**
   * This must equal ArchivedListViewModel's fully qualified name, or lookups by key miss.
   */
  public static String lazyClassKeyName = "com.mirivex.groupchat.mvvm.viewmodel.ArchivedListViewModel";
}
