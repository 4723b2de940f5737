/*
 * Stand-in for the host's dynamic-load plug-in framework: the base of a plug-in service. In the
 * host, "that" is the proxy service that runs the plug-in; here it is a plain proxy over the
 * plug-in service's own base context.
 */
package com.meldelin.dynamicload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class DLBasePluginService extends Service {
    protected Service that;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        that = new ProxyService(base);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static class ProxyService extends Service {
        ProxyService(Context base) {
            attachBaseContext(base);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
