package com.gartatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.game.Host;
import com.gartatia.inner.ui.activity.FloatHomeActivity;
import com.gartatia.inner.ui.activity.YYLoginActivity;
import com.gartatia.inner.ui.activity.ZWRegSuccessActivity;
import com.gartatia.inner.utils.ResourceUtil;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

import standin.backend.BackendStandIn;

/** What the player does for the float-menu and user-centre tests: log in, find, tap and type. */
final class FloatPlayer {
    private static long phones = System.nanoTime() % 1_000_000_000L;

    private FloatPlayer() {
    }

    /** A new phone number, 1 and ten digits. */
    static String newPhone() {
        return "13" + String.format("%09d", ++phones % 1_000_000_000L);
    }

    /** Starts the game and registers the account the login screen offers (quick registration). */
    static Host registered() {
        Host host = loginScreen();
        Activity login = host.screen(YYLoginActivity.class);
        WebView captcha = (WebView) view(login, "webview_getcode");
        if (captcha != null) {
            // the slide captcha's page reports a passed slide as "200"
            Object slide = shadowOf(captcha).getJavascriptInterface("AuthRegInterface");
            try {
                slide.getClass().getMethod("getSlideData", String.class).invoke(slide, "200");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        ((CheckBox) view(login, "dialog_checkbox")).setChecked(true);
        touch(view(login, "btn_confirm"));
        // the screen that shows the new account closes after 5 s and logs in with it
        host.waitUntil("the success screen", () -> host.screen(ZWRegSuccessActivity.class) != null);
        host.advance(Duration.ofSeconds(5));
        host.waitUntil("onLoginResult", () -> host.game().loginResult != null);
        return host;
    }

    /** Starts the game and logs in with the phone and the SMS code the stand-in sent it. */
    static Host phoneLoggedIn(String phone) {
        return phoneLogin(loginScreen(), phone);
    }

    /** Logs in on the open login screen with the phone and the SMS code the stand-in sent it. */
    static Host phoneLogin(Host host, String phone) {
        Activity login = host.screen(YYLoginActivity.class);
        view(login, "iv_phone_login").performClick();
        host.pump();
        type(login, "edit_phone", phone);
        ((CheckBox) view(login, "dialog_checkbox")).setChecked(true);
        view(login, "btn_get_code").performClick();
        host.waitUntil("the SMS code", () -> BackendStandIn.smsCode(phone, "login") != null);
        type(login, "edit_code", BackendStandIn.smsCode(phone, "login"));
        touch(view(login, "btn_confirm"));
        host.waitUntil("onLoginResult", () -> host.game().loginResult != null && host.screen(YYLoginActivity.class) == null);
        return host;
    }

    static Host loginScreen() {
        Host host = Host.start();
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
        return host;
    }

    /** Taps the float ball and waits for the user centre. */
    static FloatHomeActivity openUserCentre(Host host) {
        host.waitUntil("the float ball", () -> ball(host) != null);
        ball(host).performClick();
        host.waitUntil("the user centre", () -> host.screen(FloatHomeActivity.class) != null);
        return host.screen(FloatHomeActivity.class);
    }

    /** The float ball's image while its window is on the game's screen, or null. */
    static View ball(Host host) {
        return ball(host.game().getWindowManager());
    }

    static View ball(WindowManager screen) {
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(screen)).getViews()) {
            View ball = find(window, id("zw_imgBtn_float_window"));
            if (ball != null && window.isAttachedToWindow()) {
                return ball;
            }
        }
        return null;
    }

    static int id(String name) {
        return ResourceUtil.getIdResIDByName(org.robolectric.RuntimeEnvironment.getApplication(), name);
    }

    static View view(Activity screen, String id) {
        return find(screen.getWindow().getDecorView(), id(id));
    }

    /** A view of the float ball's window. */
    static View view(Host host, String id) {
        return find(ball(host).getRootView(), id(id));
    }

    static View view(Dialog dialog, String id) {
        return find(dialog.getWindow().getDecorView(), id(id));
    }

    static String text(Activity screen, String id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    static String text(Dialog dialog, String id) {
        return ((TextView) view(dialog, id)).getText().toString();
    }

    static void type(Activity screen, String id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }

    static void type(Dialog dialog, String id, String text) {
        ((TextView) view(dialog, id)).setText(text);
    }

    /** Lifts a finger off the view (buttons that act on ACTION_UP). */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The shown view with the id under root, or null. */
    static View find(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
