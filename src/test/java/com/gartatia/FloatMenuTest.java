/*
 * Checks the float ball's life cycle: it comes with login and goes with logout, it hides while the
 * user centre is open, and it follows the game's wdSetFloatMenu calls. From the second test's
 * steps, 1 shows the ball in full, 2 removes it, and 3 tucks it half off screen at half alpha. The
 * guidance tip and the game activity's destruction are also checked. Two reflective helpers reach
 * the service behind FloatWindowManager and the last window added to the game's window manager.
 */
package com.gartatia;

import static com.gartatia.FloatPlayer.ball;
import static com.gartatia.FloatPlayer.openUserCentre;
import static com.gartatia.FloatPlayer.text;
import static com.gartatia.FloatPlayer.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.ui.activity.FloatHomeActivity;
import com.gartatia.inner.ui.floatmenu.FloatWindowManager;
import com.gartatia.inner.ui.floatmenu.FloatWindowService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The float ball: shown after login, opens the user centre, follows the game's menu calls. */
@RunWith(SdkRunner.class)
public class FloatMenuTest {

    @Test
    public void theBallComesWithLoginOpensTheUserCentreAndGoesWithLogout() {
        String phone = FloatPlayer.newPhone();
        Host host = FloatPlayer.phoneLoggedIn(phone);
        host.waitUntil("the float ball", () -> ball(host) != null);

        FloatHomeActivity home = openUserCentre(host);
        // The user centre covering the game takes the ball off the screen, and closing it brings
        // the ball back.
        assertNull("the ball hides while the user centre covers the game", ball(host));
        assertEquals("账号：" + phone, text(home, "floatview_title_account"));
        assertEquals("用户ID：" + host.game().loginResult.getUid(), text(home, "floatview_title_uid"));
        view(home, "float_close").performClick();
        host.waitUntil("the ball back over the game", () -> host.screen(FloatHomeActivity.class) == null && ball(host) != null);

        view(openUserCentre(host), "float_btn_exit").performClick();
        host.waitUntil("onLogout", () -> host.game().events.contains("onLogout"));
        host.waitUntil("the user centre closed", () -> host.screen(FloatHomeActivity.class) == null);
        assertNull(ball(host));
    }

    @Test
    public void theGamesMenuCallsShowHideAndTuckTheBallOnlyForAPlayer() throws Exception {
        Host player = FloatPlayer.loginScreen();
        ChannelSDK.getInstance().wdSetFloatMenu(1);
        player.advance(Duration.ofSeconds(1));
        // A show request before login is ignored, and the 1 s advance gives any delayed show time
        // to happen.
        assertNull("no ball before login", ball(player));

        FloatPlayer.phoneLogin(player, FloatPlayer.newPhone());
        player.waitUntil("the float ball", () -> ball(player) != null);
        player.advance(Duration.ofSeconds(4));
        View ball = ball(player);
        // The 4 s advance passes the 3 s after which a shown ball tucks itself, which halves its
        // alpha.
        assertEquals("tucked by itself after 3 s", 0.5f, ball.getAlpha(), 0f);

        ChannelSDK.getInstance().wdSetFloatMenu(2);
        assertNull(ball(player));
        ChannelSDK.getInstance().wdSetFloatMenu(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("shown in full", 1f, ball(player).getAlpha(), 0f);
        // When fully shown, the parent container sits at its resting position with no horizontal
        // shift.
        assertEquals(0f, ((View) ball.getParent()).getTranslationX(), 0f);
        long shown = SystemClock.uptimeMillis();
        ChannelSDK.getInstance().wdSetFloatMenu(3);
        // Robolectric runs an animation on to its end and the clock with it: the tuck must be over
        // well before the 3 s after which a shown ball tucks itself
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("tucked at once", 0.5f, ball.getAlpha(), 0f);
        // The elapsed time must be within 200 ms of 300, so the tuck ran at once rather than
        // waiting out the 3 s self-tuck timer.
        assertEquals(300, SystemClock.uptimeMillis() - shown, 200);
        // Tucking shifts the parent left by half the ball's width; for example a 120 px ball moves
        // to -60.
        assertEquals(-ball.getMeasuredWidth() / 2f, ((View) ball.getParent()).getTranslationX(), 0f);

        FloatWindowService service = service();
        service.createTips();
        // The tip is taken as the newest window, so createTips must add it after the ball.
        View tip = lastWindow(player);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.isAttachedToWindow());
        ChannelSDK.getInstance().wdSetFloatMenu(2);
        assertFalse("the guidance tip goes with the ball", tip.isAttachedToWindow());
        ChannelSDK.getInstance().wdSetFloatMenu(1);
        service.createTips();
        // The same View instance is added again, so the service keeps its tip view after removal.
        assertSame("and comes again", tip, lastWindow(player));

        // The window manager is captured before finishing, so the ball can still be looked up
        // there after the activity is gone.
        WindowManager screen = player.game().getWindowManager();
        player.game().finish();
        player.pump();
        assertNull("sdkonDestroy takes the ball away", ball(screen));
        ChannelSDK.getInstance().wdSetFloatMenu(1);
        player.advance(Duration.ofSeconds(1));
        // A later show request with no game activity left adds nothing back to the old window
        // manager.
        assertNull("and releases it", ball(screen));
    }

    /** The float ball's service, behind the binder its manager holds. */
    private static FloatWindowService service() throws ReflectiveOperationException {
        // Reads the private mBinder that the manager singleton holds.
        Field binder = FloatWindowManager.class.getDeclaredField("mBinder");
        binder.setAccessible(true);
        Object bound = binder.get(FloatWindowManager.getInstance());
        // this$0 is the compiler's reference from an inner-class instance to its enclosing
        // instance, so this only works while the binder is a non-static inner class of
        // FloatWindowService.
        Field outer = bound.getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        return (FloatWindowService) outer.get(bound);
    }

    /** The window added last to the game's screen. */
    private static View lastWindow(Host host) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(host.game().getWindowManager())).getViews();
        // Throws IndexOutOfBoundsException when no window has been added.
        return windows.get(windows.size() - 1);
    }
}
