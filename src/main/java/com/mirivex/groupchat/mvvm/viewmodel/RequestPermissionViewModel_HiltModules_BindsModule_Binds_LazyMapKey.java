/*
 * Gives RequestPermissionViewModel's qualified name as the lazy map key of the binds entry; the
 * field's type references that class.
 */
package com.mirivex.groupchat.mvvm.viewmodel;

public final class RequestPermissionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.mirivex.groupchat.mvvm.viewmodel.RequestPermissionViewModel";

  static RequestPermissionViewModel keepFieldType;
}
