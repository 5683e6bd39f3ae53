package com.zalledor.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String MAPS_API_KEY = "YOUR_MAPS_API_KEY";
  public static final String APPLICATION_ID = "com.zalledor.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 203;
  public static final String VERSION_NAME = "9.53";
}
