/*
 * Stand-in for the host's shared interface: the host's statistics reporting, which the SDK calls
 * at init, registration, login, role events, pay, resume and exit. The game implements it.
 */
package com.meldelin.plugin_common_classes.protocol;

import android.content.Context;

import com.meldelin.plugin_common_classes.PayParam;

public interface IReportProtocol {
    void init(Context context, String platformChannel, String gameChannel);

    void register(Context context);

    void login(Context context);

    void createRole(String type, String serverID, String serverName, String roleID, String roleName, String roleLV, String payLevel, String extendstr);

    void levelUplevelUp(String type, String serverID, String serverName, String roleID, String roleName, String roleLV, String payLevel, String extendstr);

    void pay(PayParam payParam, Context context);

    void onResume(Context context);

    void onLaunchApp(Context context);

    void exit();
}
