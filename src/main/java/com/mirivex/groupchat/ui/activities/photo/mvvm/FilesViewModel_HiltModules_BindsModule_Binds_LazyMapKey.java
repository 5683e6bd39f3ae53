/*
 * Holds FilesViewModel's fully qualified name as the string form of the binds module's lazy map
 * key.
 */
package com.mirivex.groupchat.ui.activities.photo.mvvm;

public final class FilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static FilesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.mirivex.groupchat.ui.activities.photo.mvvm.FilesViewModel";
}
