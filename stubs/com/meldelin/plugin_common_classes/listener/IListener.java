/*
 * Stand-in for the host's shared interface: the game's listener for the SDK's results.
 */
package com.meldelin.plugin_common_classes.listener;

import com.meldelin.plugin_common_classes.LoginResult;

public interface IListener {
    void onInit();

    void onLoginResult(LoginResult result);

    void onLogout();

    void onPayResult(String orderId);

    void onEnterGameResult();

    void onResult(int code, String msg);
}
