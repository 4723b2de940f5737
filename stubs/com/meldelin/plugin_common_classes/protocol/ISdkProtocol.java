/*
 * Stand-in for the host's shared interface: what the host does for the SDK (H5 pay, customer
 * service). The game implements it.
 */
package com.meldelin.plugin_common_classes.protocol;

import android.app.Activity;

import com.meldelin.core.interfaces.UnionCallBack;

public interface ISdkProtocol {
    void startH5Pay(Activity activity, String url, String postdata, String method, String referer, UnionCallBack callBack);

    void startSobotActivity(Activity activity, String serviceUrl);
}
