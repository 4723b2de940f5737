/*
 * Stand-in for the host's dynamic-load plug-in framework (not served by any registry): an Intent
 * that names a plug-in class. Here the plug-in runs inside the host application, so the class is
 * an ordinary component of it.
 */
package com.meldelin.dynamicload.internal;

import android.content.Intent;

public class DLIntent extends Intent {
    private final String pluginPackage;
    private final Class<?> pluginClass;

    public DLIntent(String pluginPackage, Class<?> pluginClass) {
        this.pluginPackage = pluginPackage;
        this.pluginClass = pluginClass;
    }

    public String getPluginPackage() {
        return pluginPackage;
    }

    public Class<?> getPluginClass() {
        return pluginClass;
    }
}
