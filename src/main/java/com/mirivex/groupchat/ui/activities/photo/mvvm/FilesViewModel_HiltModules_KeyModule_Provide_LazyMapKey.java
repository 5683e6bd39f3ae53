/*
 * Holds FilesViewModel's fully qualified name as the string form of the key module's lazy map key.
 */
package com.mirivex.groupchat.ui.activities.photo.mvvm;

public final class FilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static FilesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel";
}
