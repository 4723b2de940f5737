/*
 * Drives real-name verification through the example game's Host: each test logs a fresh phone
 * number in through the phone tab of the login screen, then works the verification screen or
 * dialog and checks toasts, game events and the login result. The first two tests change
 * trueNameSwitch in BackendStandIn's config for game "1001" and put the earlier value back in
 * finally, so later tests see it unchanged. RoleReportTest reuses logIn and newPhone, so a change
 * to their behaviour reaches those tests too.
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
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.ui.activity.YYLoginActivity;
import com.gartatia.inner.ui.activity.ZWSwicthConfirmActivity;
import com.gartatia.inner.ui.activity.ZwIDVerifyForceActivity;
import com.gartatia.inner.ui.dialog.ZwIDVerifyDialog;
import com.gartatia.inner.ui.fragment.PhoneLoginFragment;
import com.gartatia.inner.utils.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.backend.BackendStandIn;

/** Real-name verification: the forced screen after login, switching account, the dialog branch. */
@RunWith(SdkRunner.class)
public class RealNameTest {
    static final String ADULT_ID = "11010519491231002X";
    static final String MINOR_ID = "110105201506010032";

    /**
     * Looks the view up by resource name through ResourceUtil rather than by an R constant;
     * callers cast the result to the widget type they expect.
     */
    static View view(Activity screen, String id) {
        return screen.findViewById(ResourceUtil.getIdResIDByName(screen, id));
    }

    /**
     * Builds an 11-digit number from "171" and the last eight digits of the microsecond clock,
     * zero-padded: nanoTime()/1000 = 123456789012 gives 56789012 and "17156789012", so calls made
     * in different microseconds give different phones.
     */
    static String newPhone() {
        return String.format("171%08d", System.nanoTime() / 1000 % 100_000_000);
    }

    /** Logs the phone in through the login screen's phone tab, as a player does. */
    static void logIn(Host host, String phone) {
        // Counted before logging in so the final wait looks for one more result than before, which
        // also works for a phone that has already logged in.
        long logins = logins(host, phone);
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
        YYLoginActivity screen = host.screen(YYLoginActivity.class);
        // The phone tab's fragment only has a view once the tab is shown, so the next line polls
        // phoneTab until it returns one.
        view(screen, "iv_phone_login").performClick();
        host.waitUntil("the phone tab", () -> phoneTab(screen) != null);
        View tab = phoneTab(screen).getView();
        ((EditText) tab.findViewById(ResourceUtil.getIdResIDByName(screen, "edit_phone"))).setText(phone);
        ((CheckBox) tab.findViewById(ResourceUtil.getIdResIDByName(screen, "dialog_checkbox"))).setChecked(true);
        // The SMS code this request causes is read from BackendStandIn straight after the click,
        // with no wait, and typed into the code field.
        tab.findViewById(ResourceUtil.getIdResIDByName(screen, "btn_get_code")).performClick();
        ((EditText) tab.findViewById(ResourceUtil.getIdResIDByName(screen, "edit_code")))
                .setText(BackendStandIn.smsCode(phone, "login"));
        // Confirm gets a single ACTION_UP event at (0, 0), with down and event time both set to
        // now, instead of a click.
        long now = SystemClock.uptimeMillis();
        tab.findViewById(ResourceUtil.getIdResIDByName(screen, "btn_confirm"))
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // Returns once this phone has one more onLoginResult event than it had at the start.
        host.waitUntil("onLoginResult " + phone, () -> logins(host, phone) > logins);
    }

    private static long logins(Host host, String phone) {
        // The space after the phone stops a number from counting the results of a longer number
        // that begins with it, e.g. 1715678901 against 17156789012.
        return host.game().events.stream().filter(e -> e.startsWith("onLoginResult " + phone + " ")).count();
    }

    private static PhoneLoginFragment phoneTab(YYLoginActivity screen) {
        // Returns the first PhoneLoginFragment that already has a view, or null while none has;
        // logIn polls this until it is non-null.
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PhoneLoginFragment && tab.getView() != null) {
                return (PhoneLoginFragment) tab;
            }
        }
        return null;
    }

    static ZwIDVerifyForceActivity verifyScreen(Host host) {
        host.waitUntil("the verification screen", () -> host.screen(ZwIDVerifyForceActivity.class) != null);
        return host.screen(ZwIDVerifyForceActivity.class);
    }

    /**
     * Only fills the two fields and clicks submit; callers wait for the reply's effects
     * themselves.
     */
    static void submit(Activity screen, String name, String id) {
        ((EditText) view(screen, "edit_trueName")).setText(name);
        ((EditText) view(screen, "edit_idcard")).setText(id);
        view(screen, "submit").performClick();
    }

    @Test
    public void aPlayerWithoutATrueNameMustVerifyOrSwitchAccount() {
        // The config map is changed in place; the old value, which may be null, is restored in
        // finally whether the test passes or fails.
        Map<String, Object> game = BackendStandIn.game("1001");
        Object before = game.get("trueNameSwitch");
        // With value 2 the screen has no close button but offers switching account; value 1 in the
        // next test gives the reverse.
        game.put("trueNameSwitch", 2);
        try {
            Host host = Host.start();
            logIn(host, newPhone());
            ZwIDVerifyForceActivity first = verifyScreen(host);
            assertEquals(View.GONE, view(first, "float_close").getVisibility());
            // Switching needs a confirmation, then logs the player out and closes the verification
            // screen before the next player logs in.
            view(first, "tv_switch_account").performClick();
            host.waitUntil("the switch confirmation", () -> host.screen(ZWSwicthConfirmActivity.class) != null);
            view(host.screen(ZWSwicthConfirmActivity.class), "zw_confirm").performClick();
            host.waitUntil("onLogout", () -> host.game().events.contains("onLogout"));
            host.waitUntil("the verification screen closed", () -> host.screen(ZwIDVerifyForceActivity.class) == null);

            String second = newPhone();
            logIn(host, second);
            ZwIDVerifyForceActivity screen = verifyScreen(host);
            // This ID differs from ADULT_ID only in its last character; the backend refuses it and
            // the screen must stay open for another try.
            submit(screen, "Li Lei", "110105194912310021");
            host.waitUntil("the server's refusal", () -> "invalid ID number".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(screen.isFinishing());
            submit(screen, "Li Lei", ADULT_ID);
            // A verified ADULT_ID sets the age to 0, against the -1 the dialog test sees before
            // any verification.
            host.waitUntil("the age from the reply", () -> SdkInner.getTrueNameAge() == 0);
            host.waitUntil("the screen closed", () -> host.screen(ZwIDVerifyForceActivity.class) == null);
            assertTrue(ShadowToast.showedToast("实名认证成功"));
            assertEquals("Li Lei", host.game().loginResult.getTrueName());

            // the next player on this device is asked for his own true name
            SdkInner.sdkLogout();
            // Logging out and in again lets logIn drive the login screen once more, with a third
            // phone.
            SdkInner.sdkLogin();
            logIn(host, newPhone());
            verifyScreen(host);
        } finally {
            game.put("trueNameSwitch", before);
        }
    }

    @Test
    public void aClosableVerificationOpensAgainWhenTheGameAsks() {
        Map<String, Object> game = BackendStandIn.game("1001");
        Object before = game.get("trueNameSwitch");
        // Value 1 makes the screen closable: there is no switch-account link, and closing it logs
        // nobody out.
        game.put("trueNameSwitch", 1);
        try {
            Host host = Host.start();
            logIn(host, newPhone());
            ZwIDVerifyForceActivity screen = verifyScreen(host);
            assertEquals(View.GONE, view(screen, "tv_switch_account").getVisibility());
            view(screen, "float_close").performClick();
            host.waitUntil("the screen closed", () -> host.screen(ZwIDVerifyForceActivity.class) == null);
            assertFalse(host.game().events.contains("onLogout"));
            // The game can reopen the same verification screen on demand after the player closed
            // it.
            ChannelSDK.getInstance().wdIDVerification();
            submit(verifyScreen(host), "Han Meimei", MINOR_ID);
            host.waitUntil("the screen closed", () -> host.screen(ZwIDVerifyForceActivity.class) == null);
            assertEquals("Han Meimei", host.game().loginResult.getTrueName());
            // Verifying with MINOR_ID still stores the name, but the age stays -1.
            assertEquals(-1, SdkInner.getTrueNameAge());
        } finally {
            game.put("trueNameSwitch", before);
        }
    }

    @Test
    public void theDialogBranchChecksItsFieldsAndVerifies() {
        Host host = Host.start();
        logIn(host, newPhone());
        assertEquals(-1, SdkInner.getTrueNameAge());
        // Opens the dialog form of verification straight through ControlUI, without changing
        // trueNameSwitch.
        ControlUI.getInstance().startUI(host.game(), ControlUI.LOGIN_TYPE.ID_VERIFICATION);
        host.waitUntil("the verification dialog", () -> host.dialog() instanceof ZwIDVerifyDialog);
        ZwIDVerifyDialog dialog = (ZwIDVerifyDialog) host.dialog();
        ((EditText) dialog.findViewById(ResourceUtil.getIdResIDByName(host.game(), "edit_idcard"))).setText(ADULT_ID);
        // With only the ID filled, submit shows a toast at once; the assertion needs no wait.
        dialog.findViewById(ResourceUtil.getIdResIDByName(host.game(), "submit")).performClick();
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(ResourceUtil.getIdResIDByName(host.game(), "edit_trueName"))).setText("Wang Fang");
        dialog.findViewById(ResourceUtil.getIdResIDByName(host.game(), "submit")).performClick();
        host.waitUntil("the age from the reply", () -> SdkInner.getTrueNameAge() == 0);
        host.waitUntil("the dialog closed", () -> !dialog.isShowing());
        assertEquals("Wang Fang", host.game().loginResult.getTrueName());
    }
}
