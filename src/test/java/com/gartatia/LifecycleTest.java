/*
 * Follows one game session to check the lifecycle calls the game forwards and their effect on the
 * float ball. The ball appears after a phone login. It hides while the exit screen pauses the
 * game, and it returns on resume along with exactly one more "report onResume" event. A permission
 * result is checked through its log line. Finishing the game reports exit once and removes the
 * ball, which stays gone even when FloatWindowManager is asked to show it again. The helpers find
 * views by resource name and search every window root for the ball.
 */
package com.gartatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.game.GameActivity;
import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.ui.activity.YYLoginActivity;
import com.gartatia.inner.ui.activity.ZWExitActivity;
import com.gartatia.inner.ui.floatmenu.FloatWindowManager;
import com.gartatia.inner.ui.fragment.PhoneLoginFragment;
import com.gartatia.inner.utils.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import standin.backend.BackendStandIn;

/** The lifecycle calls the game forwards: resume, pause, destroy and permission results. */
@RunWith(SdkRunner.class)
public class LifecycleTest {

    @Test
    public void resumesReportToTheGameAndDestroyTakesTheFloatBallAway() {
        Host host = Host.start();
        GameActivity game = host.game();
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
        assertFalse(ballShowing(game));
        logInByPhone(host);
        host.waitUntil("the float ball", () -> ballShowing(game));

        // The count is taken first so that the later wait requires exactly one more resume, not
        // just any resume.
        long resumes = count(game, "report onResume");
        // Back on the game opens ZWExitActivity, which pauses the game.
        game.onBackPressed();
        host.waitUntil("the exit screen", () -> host.screen(ZWExitActivity.class) != null);
        host.waitUntil("the float ball hidden while the game is paused", () -> !ballShowing(game));
        view(host.screen(ZWExitActivity.class), "zw_exit_continue").performClick();
        host.waitUntil("the game resumed", () -> count(game, "report onResume") == resumes + 1);
        host.waitUntil("the float ball back", () -> ballShowing(game));

        // Request code 7 with result 0, which means granted. The only visible sign that the result
        // was forwarded is the log message.
        game.onRequestPermissionsResult(7, new String[] {"android.permission.READ_PHONE_STATE"}, new int[] {0});
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "onRequestPermissionsResult controlCenter".equals(log.msg)));

        assertFalse(game.events.contains("report exit"));
        game.finish();
        host.waitUntil("the game closed", () -> host.screen(GameActivity.class) == null);
        assertEquals(1, count(game, "report exit"));
        assertFalse(ballShowing(game));
        // Showing the ball after destroy and then advancing a second checks that nothing, delayed
        // or not, brings the ball back.
        FloatWindowManager.getInstance().show();
        host.advance(Duration.ofSeconds(1));
        assertFalse(ballShowing(game));
    }

    private static void logInByPhone(Host host) {
        YYLoginActivity login = host.screen(YYLoginActivity.class);
        view(login, "iv_phone_login").performClick();
        host.pump();
        // The phone fragment is found by type so that its own root view can be searched for its
        // fields.
        Fragment phoneLogin = login.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PhoneLoginFragment).findFirst().get();
        // The number is 139 followed by the last eight digits of nanoTime. For example, if
        // nanoTime ends in 00012345, the number is 13900012345.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100_000_000L);
        ((EditText) view(phoneLogin, "edit_phone")).setText(phone);
        ((CheckBox) view(phoneLogin, "dialog_checkbox")).setChecked(true);
        view(phoneLogin, "btn_get_code").performClick();
        host.waitUntil("the SMS code", () -> BackendStandIn.smsCode(phone, "login") != null);
        ((EditText) view(phoneLogin, "edit_code")).setText(BackendStandIn.smsCode(phone, "login"));
        View confirm = view(phoneLogin, "btn_confirm");
        long now = SystemClock.uptimeMillis();
        // Both DOWN and UP are dispatched, so the button sees a whole tap.
        confirm.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        confirm.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // The wait requires exactly one "report login" event.
        host.waitUntil("onLoginResult", () -> count(host.game(), "report login") == 1);
    }

    /** Whether the float ball is in a window over the game. */
    private static boolean ballShowing(Activity game) {
        // Every window root is searched, whichever manager added it. A root that holds the ball
        // but is not attached does not count.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View ball = root.findViewById(ResourceUtil.getIdResIDByName(game, "zw_imgBtn_float_window"));
            if (ball != null && ball.isAttachedToWindow()) {
                return true;
            }
        }
        return false;
    }

    private static long count(GameActivity game, String event) {
        // Counts only events that match exactly.
        return game.events.stream().filter(event::equals).count();
    }

    private static View view(Activity screen, String id) {
        return screen.findViewById(ResourceUtil.getIdResIDByName(screen, id));
    }

    private static View view(Fragment fragment, String id) {
        // Searches from the fragment's own view, with the id resolved through the fragment's
        // context.
        return fragment.getView().findViewById(ResourceUtil.getIdResIDByName(fragment.getContext(), id));
    }
}
