/*
 * Tests the timed play check that a login reply with heart_beat 1 starts. Each test copies game
 * 1001's backend record, sets the real-name switch, heart_beat and allowed minutes, logs in with
 * RealNameTest's helpers, moves the host's clock and restores the copy in finally. The tests check
 * three things. An unverified player gets the time-up toast and is logged out. A verified minor is
 * logged out once the allowed minutes drop to zero. After a logout, no further check logs the
 * player out.
 */
package com.gartatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.ui.activity.ZwIDVerifyForceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import standin.backend.BackendStandIn;

/** The play-time check that a login reply with heart_beat 1 starts (CheckTimeOutHelper). */
@RunWith(SdkRunner.class)
public class PlayTimeTest {
    /**
     * The exact toast text expected when the allowed minutes are 0.
     */
    private static final String TIME_UP = "Players without adult real-name verification may play 0 minutes; the time is up.";

    /**
     * Writes the three backend keys that the login reply carries to the play-time check.
     */
    private static void set(Map<String, Object> game, int trueNameSwitch, int heartBeat, int minutes) {
        game.put("trueNameSwitch", trueNameSwitch);
        game.put("heart_beat", heartBeat);
        game.put("minor_play_minutes", minutes);
    }

    @Test
    public void timeUpLogsAnUnverifiedPlayerOutUntilVerified() {
        Map<String, Object> game = BackendStandIn.game("1001");
        // A shallow copy taken before any change; putAll later restores the changed keys.
        Map<String, Object> before = new HashMap<>(game);
        set(game, 2, 1, 0);
        try {
            Host host = Host.start();
            String phone = RealNameTest.newPhone();
            RealNameTest.logIn(host, phone);
            host.waitUntil("the time-up message", () -> ShadowToast.showedToast(TIME_UP));
            ZwIDVerifyForceActivity screen = RealNameTest.verifyScreen(host);
            host.waitUntil("onLogout", () -> host.game().events.contains("onLogout"));
            RealNameTest.submit(screen, "Li Lei", RealNameTest.ADULT_ID);
            host.waitUntil("the screen closed", () -> host.screen(ZwIDVerifyForceActivity.class) == null);
            RealNameTest.logIn(host, phone);
            // After adult verification the second login reports a true-name age of 0, and three
            // seconds on there is still only the first onLogout.
            assertEquals(0, SdkInner.getTrueNameAge());
            host.advance(Duration.ofSeconds(3));
            assertEquals(1, host.game().events.stream().filter("onLogout"::equals).count());
        } finally {
            game.putAll(before);
        }
    }

    @Test
    public void aVerifiedMinorIsLoggedOutOnTheNextCheck() {
        Map<String, Object> game = BackendStandIn.game("1001");
        Map<String, Object> before = new HashMap<>(game);
        set(game, 2, 1, 90);
        try {
            Host host = Host.start();
            RealNameTest.logIn(host, RealNameTest.newPhone());
            ChannelSDK.getInstance().wdIDVerification();
            RealNameTest.submit(RealNameTest.verifyScreen(host), "Han Meimei", RealNameTest.MINOR_ID);
            host.waitUntil("the screen closed", () -> host.screen(ZwIDVerifyForceActivity.class) == null);
            // Dropping the minutes after login makes the next check find the time up.
            game.put("minor_play_minutes", 0);
            // Sixty seconds of clock bring the next check.
            host.advance(Duration.ofSeconds(60));
            host.waitUntil("the time-up message", () -> ShadowToast.showedToast(TIME_UP));
            host.waitUntil("onLogout", () -> host.game().events.contains("onLogout"));
            assertNull(host.screen(ZwIDVerifyForceActivity.class));
        } finally {
            game.putAll(before);
        }
    }

    @Test
    public void logoutStopsTheCheck() {
        Map<String, Object> game = BackendStandIn.game("1001");
        Map<String, Object> before = new HashMap<>(game);
        set(game, 0, 1, 90);
        try {
            Host host = Host.start();
            RealNameTest.logIn(host, RealNameTest.newPhone());
            // Two seconds pass before the logout; three minutes more add no onLogout beyond the
            // one from sdkLogout.
            host.advance(Duration.ofSeconds(2));
            SdkInner.sdkLogout();
            host.advance(Duration.ofMinutes(3));
            assertEquals(1, host.game().events.stream().filter("onLogout"::equals).count());
        } finally {
            game.putAll(before);
        }
    }
}
