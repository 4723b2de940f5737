/*
 * Tests the exit screen that the game's back press brings up before and after login, and a
 * meta-data switch that skips that screen. Helpers find views by resource name through
 * ResourceUtil on the activity. setMetaData edits the package info held by Robolectric's package
 * manager, so the SDK reads the new value on the next back press.
 */
package com.gartatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.game.GameActivity;
import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.ui.activity.YYLoginActivity;
import com.gartatia.inner.ui.activity.ZWExitActivity;
import com.gartatia.inner.utils.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendStandIn;

/** The exit job: SdkInner.sdkExit when the player leaves the game (back), and its exit screen. */
@RunWith(SdkRunner.class)
public class ExitTest {

    @Test
    public void theExitScreenKeepsPlayingCopiesTheAccountOrClosesTheGame() {
        Host host = Host.start();
        GameActivity game = host.game();
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);

        // Back before login still opens the exit screen, with the login screen beneath it.
        game.onBackPressed();
        host.waitUntil("the exit screen", () -> host.screen(ZWExitActivity.class) != null);
        click(host.screen(ZWExitActivity.class), "zw_exit_copy_gzh");
        host.waitUntil("the copied toast", () -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        // Before login the copy button puts the literal gzh on the clipboard and shows the copied
        // toast.
        assertEquals("gzh", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(host.screen(ZWExitActivity.class), "zw_exit_continue");
        host.waitUntil("onContinue", () -> game.events.contains("onContinue"));
        host.waitUntil("the exit screen closed", () -> host.screen(ZWExitActivity.class) == null);
        assertFalse(game.isFinishing());
        // Continuing only closes the exit screen. The game activity stays, and no exit report is
        // recorded.
        assertFalse(game.events.contains("report exit"));

        // Logged in, the screen shows the game's official account and its QR image, and copies the name.
        RealNameTest.logIn(host, RealNameTest.newPhone());
        game.onBackPressed();
        host.waitUntil("the exit screen", () -> host.screen(ZWExitActivity.class) != null);
        ZWExitActivity exit = host.screen(ZWExitActivity.class);
        String name = String.valueOf(BackendStandIn.game("1001").get("wx_public_name"));
        host.waitUntil("the account's name", () -> name.equals(text(exit, "tv_gzh_name")));
        // A BitmapDrawable shows the QR image has been loaded and set, in place of the view's
        // initial drawable.
        host.waitUntil("the account's QR image", () -> image(exit) instanceof BitmapDrawable);
        click(exit, "zw_exit_copy_gzh");
        // No wait here: the copy goes to the clipboard synchronously on click.
        assertEquals(name, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(exit, "zw_exit_exit");
        host.waitUntil("onExitGame", () -> game.events.contains("onExitGame"));
        host.waitUntil("the game closed", () -> host.screen(GameActivity.class) == null);
        assertTrue(game.events.contains("report exit"));
        // Closing the game also removes the login screen left over from the first back press.
        assertNull(host.screen(YYLoginActivity.class));
    }

    @Test
    public void aGameExitMetaDataLeavesAtOnceUnlessItIsFalse() {
        Host host = Host.start();
        GameActivity game = host.game();
        host.waitUntil("onInit", () -> game.events.contains("onInit"));

        // With the value false, back still shows the exit screen.
        setMetaData("SH_GAME_EXD", "false");
        game.onBackPressed();
        host.waitUntil("the exit screen", () -> host.screen(ZWExitActivity.class) != null);
        click(host.screen(ZWExitActivity.class), "zw_exit_continue");
        host.waitUntil("the exit screen closed", () -> host.screen(ZWExitActivity.class) == null);

        setMetaData("SH_GAME_EXD", "1");
        game.onBackPressed();
        // Asserted right after onBackPressed: with any other value, here 1, onExitGame is called
        // synchronously and no exit screen opens.
        assertTrue(game.events.contains("onExitGame"));
        host.waitUntil("the game closed", () -> host.screen(GameActivity.class) == null);
        assertNull(host.screen(ZWExitActivity.class));
    }

    private static void setMetaData(String key, String value) {
        // A new Bundle replaces the whole metaData, so only this one key is present after each
        // call.
        Bundle metaData = new Bundle();
        metaData.putString(key, value);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData = metaData;
    }

    private static String text(Activity screen, String id) {
        return ((TextView) screen.findViewById(ResourceUtil.getIdResIDByName(screen, id))).getText().toString();
    }

    private static Drawable image(Activity screen) {
        return ((ImageView) screen.findViewById(ResourceUtil.getIdResIDByName(screen, "iv_qrcode"))).getDrawable();
    }

    private static void click(Activity screen, String id) {
        screen.findViewById(ResourceUtil.getIdResIDByName(screen, id)).performClick();
    }
}
