/*
 * Acts as the host game for the SDK. onCreate reads appid and appkey from the game.properties
 * resource, gives the SDK the package name, both protocol objects and the listener, then starts
 * init. The listener's onInit starts login, so login can only follow a finished init. Lifecycle,
 * activity-result and permission callbacks are passed on to the SDK, and back asks the SDK whether
 * to exit. Every callback goes through event, which prints it and appends it to events, so a
 * runner can poll the list; the last login result and H5 pay request stay in public fields for the
 * same reason.
 */
package com.example.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gartatia.SdkInner;
import com.meldelin.core.interfaces.UnionCallBack;
import com.meldelin.plugin_common_classes.LoginResult;
import com.meldelin.plugin_common_classes.PayParam;
import com.meldelin.plugin_common_classes.callback.ZwExitCallback;
import com.meldelin.plugin_common_classes.listener.ChannelListener;
import com.meldelin.plugin_common_classes.protocol.IReportProtocol;
import com.meldelin.plugin_common_classes.protocol.ISdkProtocol;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The example game: it does the host's part of the SDK and no more. It registers its protocols
 * and listener, initialises the SDK with the app id and key of its own settings, logs in once init
 * is done, forwards its lifecycle and asks the SDK to exit on back. Every callback is printed and
 * kept in {@link #events}.
 */
public class GameActivity extends Activity {

    /**
     * Callback names in arrival order, each with its arguments appended, e.g. "onLoginResult
     * <name> uid=<uid>"; the shown runner polls it for "onInit".
     */
    public final List<String> events = new ArrayList<>();
    /**
     * Set by onLoginResult; stays null until the SDK reports a login.
     */
    public LoginResult loginResult;
    /** The H5 pay the SDK handed over last: its page and the callback that ends it. */
    public String payUrl;
    /**
     * Neither pay field is cleared here; each startH5Pay overwrites both with the latest request.
     */
    public UnionCallBack payCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings must be loaded before sdkInit; a read failure aborts creation as an
        // IllegalStateException instead of starting the SDK without credentials.
        Properties settings = new Properties();
        try (InputStream in = GameActivity.class.getResourceAsStream("/game.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The package name, protocols and listener are all handed over before sdkInit, so the
        // listener is already registered when init reports back through it.
        SdkInner.setPackageName(getPackageName());
        SdkInner.registerSdkProtocol(sdkProtocol, reportProtocol);
        SdkInner.setSdkListener(listener);
        // getProperty returns null for a key missing from the file, so a missing appid or appkey
        // reaches sdkInit as null.
        SdkInner.sdkInit(this, settings.getProperty("appid"), settings.getProperty("appkey"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkInner.sdkonResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkInner.sdkonPause();
    }

    @Override
    protected void onDestroy() {
        // The SDK is told before super.onDestroy, while the activity is still alive; the other
        // lifecycle hooks call the SDK after super.
        SdkInner.sdkonDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkInner.sdkonActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SdkInner.sdkOnRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity itself: the SDK decides, only onExitGame calls finish,
        // and onContinue leaves the game running.
        SdkInner.sdkExit(this, new ZwExitCallback() {
            @Override
            public void onContinue() {
                event("onContinue");
            }

            @Override
            public void onExitGame() {
                event("onExitGame");
                finish();
            }
        });
    }

    /**
     * The single path for every callback: it prints with a "[game]" prefix and records the same
     * text in events.
     */
    private void event(String event) {
        System.out.println("[game] " + event);
        events.add(event);
    }

    private final ChannelListener listener = new ChannelListener() {
        @Override
        public void onInit() {
            event("onInit");
            // Login is started here and not in onCreate, so it never runs before init has
            // finished.
            SdkInner.sdkLogin();
        }

        @Override
        public void onLoginResult(LoginResult result) {
            loginResult = result;
            // result is dereferenced without a null check, so the SDK must pass a non-null
            // LoginResult here.
            event("onLoginResult " + result.getUser_name() + " uid=" + result.getUid());
        }

        @Override
        public void onLogout() {
            event("onLogout");
        }

        @Override
        public void onPayResult(String orderId) {
            event("onPayResult " + orderId);
        }

        @Override
        public void onEnterGameResult() {
            event("onEnterGameResult");
        }

        @Override
        public void onResult(int code, String msg) {
            event("onResult " + code + " " + msg);
        }
    };

    private final ISdkProtocol sdkProtocol = new ISdkProtocol() {
        @Override
        public void startH5Pay(Activity activity, String url, String postdata, String method, String referer, UnionCallBack callBack) {
            // Only records the request and logs it; no page is opened, so the pay stays pending
            // until something uses payUrl and payCallBack. The activity, post data and referer are
            // not used.
            payUrl = url;
            payCallBack = callBack;
            event("startH5Pay " + method + " " + url);
        }

        @Override
        public void startSobotActivity(Activity activity, String serviceUrl) {
            event("startSobotActivity " + serviceUrl);
        }
    };

    private final IReportProtocol reportProtocol = new IReportProtocol() {
        @Override
        public void init(Context context, String platformChannel, String gameChannel) {
            // Each report hook only logs its name with one or two key arguments; the other
            // parameters are dropped.
            event("report init " + platformChannel + " " + gameChannel);
        }

        @Override
        public void register(Context context) {
            event("report register");
        }

        @Override
        public void login(Context context) {
            event("report login");
        }

        @Override
        public void createRole(String type, String serverID, String serverName, String roleID, String roleName, String roleLV, String payLevel, String extendstr) {
            event("report createRole " + roleName);
        }

        @Override
        public void levelUplevelUp(String type, String serverID, String serverName, String roleID, String roleName, String roleLV, String payLevel, String extendstr) {
            event("report levelUp " + roleName + " " + roleLV);
        }

        @Override
        public void pay(PayParam payParam, Context context) {
            event("report pay " + payParam.getOrderId() + " " + payParam.getPrice());
        }

        @Override
        public void onResume(Context context) {
            event("report onResume");
        }

        @Override
        public void onLaunchApp(Context context) {
            event("report onLaunchApp");
        }

        @Override
        public void exit() {
            event("report exit");
        }
    };
}
