/*
 * Static, reassignable endpoint strings for the init request and the backup configuration lookup.
 */
package com.gartatia.inner.utils;

public class BaseConstants {

    public static String HOST = "sdk-host.example";

    /**
     * Built from HOST once at class load, as is BACKUP_CONFIG_URL; reassigning HOST later leaves
     * both unchanged.
     */
    public static String INIT = "https://api." + HOST + "/api/game/init";

    public static String BACKUP_HOST = "";

    public static String BACKUP_CONFIG_URL = "https://backup-config.example/" + HOST + ".json";
}
