/*
 * Stand-in for the host's dynamic-load plug-in framework: the base of a plug-in service. The
 * service runs as itself here, so "that" (the host's proxy service) is the service itself.
 */
package com.meldelin.dynamicload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DLBasePluginService extends Service {
    protected Service that = this;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
