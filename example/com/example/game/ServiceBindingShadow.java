/*
 * Replaces bindService on the platform context under Robolectric. The first bind for a class name
 * builds and creates that service; later binds reuse the cached instance, but onBind runs again on
 * each bind. The binder is posted to the main looper, so the connection fires only when that
 * looper runs, as after a real asynchronous bind.
 */
package com.example.game;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds services as Android would: the first bind creates the service the intent names, and the
 * connection gets the binder its onBind returns.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ServiceBindingShadow extends ShadowContextImpl {
    private static final Map<String, Service> services = new HashMap<>();

    @Implementation
    protected boolean bindService(Intent intent, ServiceConnection conn, int flags) {
        ComponentName component = intent.getComponent();
        Service service = services.get(component.getClassName());
        try {
            if (service == null) {
                service = Robolectric.buildService(Class.forName(component.getClassName()).asSubclass(Service.class), intent)
                        .create().get();
                services.put(component.getClassName(), service);
            }
        } catch (ClassNotFoundException e) {
            // A class that cannot be loaded gives false and no connection callback.
            return false;
        }
        IBinder binder = service.onBind(intent);
        new Handler(Looper.getMainLooper()).post(() -> conn.onServiceConnected(component, binder));
        return true;
    }

    @Implementation
    protected void unbindService(ServiceConnection conn) {
    }
}
