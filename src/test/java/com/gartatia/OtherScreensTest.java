/*
 * Drives SDK screens that nothing in the program starts, launching each through the plugin manager
 * and checking it through its views, its JavaScript bridge or the game's event log. Both tests use
 * the start helper, which launches a plugin activity, pumps the host's loop and returns the live
 * screen, or null when the screen finished itself during start-up. The first test runs the VIP,
 * web page and tips screens in turn on one logged-in host. The second test starts from an SDK
 * whose init failed.
 */
package com.gartatia;

import static com.gartatia.FloatPlayer.ball;
import static com.gartatia.FloatPlayer.text;
import static com.gartatia.FloatPlayer.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.activity.PermissionActivity;
import com.gartatia.inner.ui.activity.VipDialogActivity;
import com.gartatia.inner.ui.activity.WebViewActivity;
import com.gartatia.inner.ui.dialog.FloatTipsDialog;
import com.meldelin.dynamicload.internal.DLIntent;
import com.meldelin.dynamicload.internal.DLPluginManager;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Screens nothing in the program starts: each opens as its code expects and does its work. */
@RunWith(SdkRunner.class)
public class OtherScreensTest {

    @Test
    public void vipWebPageAndTipsScreens() throws Exception {
        // A newly registered phone account is logged in first, because the VIP link checked below
        // carries the login result's uid.
        Host host = FloatPlayer.phoneLoggedIn(FloatPlayer.newPhone());
        Activity vip = start(host, new DLIntent(ControlCenter.mPluginPackageName, VipDialogActivity.class));
        assertEquals("game1001_official", text(vip, "gzh_title"));
        view(vip, "submit").performClick();
        assertTrue(host.game().events.contains("startSobotActivity https://api.gamesdk.example/service?appid=1001&uid="
                + host.game().loginResult.getUid() + "&serverid=0&roleid=0"));
        view(vip, "float_close").performClick();

        DLIntent intent = new DLIntent(ControlCenter.mPluginPackageName, WebViewActivity.class);
        intent.putExtra("url", "https://api.gamesdk.example/agreement/user");
        intent.putExtra("type", "page");
        Activity page = start(host, intent);
        // The WebView is reached by position, as the first child of the first child of the content
        // frame, so a change to the page's layout breaks this cast.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Pumping lets the page load its url before the loaded url is read.
        host.pump();
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://api.gamesdk.example/agreement/user?uname="
                + host.game().loginResult.getUser_name() + "&game_id=1001&"));
        Object bridge = shadowOf(web).getJavascriptInterface("fenrotix");
        // The bridge methods are called by reflection because the interface object's class is not
        // referenced here; apkCheckRedState with true is what lights the ball's red dot asserted
        // below.
        bridge.getClass().getMethod("apkCheckRedState", boolean.class).invoke(bridge, true);
        bridge.getClass().getMethod("apkCloseView").invoke(bridge);
        host.waitUntil("the page closed and the ball back", () -> host.screen(WebViewActivity.class) == null && ball(host) != null);
        assertNotNull("the page lit the ball's red dot", view(host, "bx_floatview_icon_red"));
        // Started without a url extra, the page closes itself during start-up, so start returns
        // null.
        assertNull("no page without its url", start(host, new DLIntent(ControlCenter.mPluginPackageName, WebViewActivity.class)));

        new FloatTipsDialog(host.game(), "Rest after two hours of play.").show();
        assertEquals("Rest after two hours of play.", text(host.dialog(), "zw_tv_message_content"));
        view(host.dialog(), "float_close").performClick();
        assertNull(host.dialog());
    }

    @Test
    public void thePermissionScreenClosesAndInitialisesAnSdkWhoseInitFailed() {
        Host host = InitTest.startWithAWrongManifestKey();
        assertNull(start(host, new DLIntent(ControlCenter.mPluginPackageName, PermissionActivity.class)));
        // Two onResult -1 events are expected: the failed init from start-up, and the second init
        // that the permission screen runs as it closes.
        host.waitUntil("a second init", () -> host.game().events.stream().filter(e -> e.startsWith("onResult -1 ")).count() == 2);
    }

    /** Starts the screen as the SDK does and returns it, or null once it has closed itself. */
    private static Activity start(Host host, DLIntent intent) {
        DLPluginManager.getInstance(host.game()).startPluginActivity(host.game(), intent);
        host.pump();
        // The intent's plugin class is looked up among the live screens; a screen that finished
        // during the pump is absent, which gives null.
        return host.screen(intent.getPluginClass().asSubclass(Activity.class));
    }
}
