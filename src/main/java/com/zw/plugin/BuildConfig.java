package com.zw.plugin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zw.plugin_app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zw_pluginMeldelin";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "1.0.0";
  public static final String FLAVOR_game = "zw_plugin";
  public static final String FLAVOR_urlenv = "meldelin";
}
