package com.gartatia;

import static com.gartatia.FloatPlayer.ball;
import static com.gartatia.FloatPlayer.openUserCentre;
import static com.gartatia.FloatPlayer.text;
import static com.gartatia.FloatPlayer.type;
import static com.gartatia.FloatPlayer.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.activity.FloatHomeActivity;
import com.gartatia.inner.ui.activity.YYLoginActivity;
import com.gartatia.inner.ui.activity.ZwIDVerifyForceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.backend.BackendStandIn;

/** The account panel of the user centre: passwords, phone binding, real name, switching account. */
@RunWith(SdkRunner.class)
public class AccountPanelTest {

    @Test
    public void changePasswordNeedsTheOldOneThenLogsOutAndTheNewOneLogsIn() {
        Host host = FloatPlayer.registered();
        String password = ControlCenter.getInstance().getBaseInfo().login.getP();
        Dialog change = open(host, "userinfo_change_password");
        // Appending x makes a wrong old password that still differs from the right one by a single
        // character.
        type(change, "edit_old_password", password + "x");
        type(change, "edit_new_password", "secret77");
        type(change, "edit_new_password_confirm", "secret77");
        view(change, "submit").performClick();
        // Asserted without waiting, so this refusal has to appear before any network round trip.
        assertEquals("原密码输入错误", ShadowToast.getTextOfLatestToast());
        type(change, "edit_old_password", password);
        view(change, "submit").performClick();
        host.waitUntil("the reset", () -> "密码重置成功,请重新登陆".equals(ShadowToast.getTextOfLatestToast()));
        // A successful reset closes the user centre at once. The logout callback only arrives
        // after the 2 s advance.
        assertNull(host.screen(FloatHomeActivity.class));
        host.advance(Duration.ofSeconds(2));
        assertTrue(host.game().events.contains("onLogout"));

        SdkInner.sdkLogin();
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
        Activity login = host.screen(YYLoginActivity.class);
        // The login screen is expected to come up already filled in with the new password.
        assertEquals("secret77", text(login, "edit_pad"));
        ((CheckBox) view(login, "dialog_checkbox")).setChecked(true);
        FloatPlayer.touch(view(login, "btn_confirm"));
        // Two login results: the first from FloatPlayer.registered, the second from this login
        // with the new password.
        host.waitUntil("a login with the new password", () -> host.screen(YYLoginActivity.class) == null
                && host.game().events.stream().filter(e -> e.startsWith("onLoginResult ")).count() == 2);

        open(host, "userinfo_id_verify");
        host.waitUntil("the real-name screen", () -> host.screen(ZwIDVerifyForceActivity.class) != null);
        // The real-name entry replaces the user centre with the forced real-name screen rather
        // than opening over it.
        assertNull(host.screen(FloatHomeActivity.class));
    }

    @Test
    public void bindAPhoneThenChangeThePasswordBySms() {
        Host host = FloatPlayer.registered();
        String phone = FloatPlayer.newPhone();
        Dialog bind = open(host, "userinfo_bind_phone");
        type(bind, "zw_et_phone_number", phone);
        view(bind, "zw_btn_get_code").performClick();
        host.waitUntil("the SMS code", () -> BackendStandIn.smsCode(phone, "login") != null);
        String code = BackendStandIn.smsCode(phone, "login");
        // Picks a code that surely differs from the real one: if the real code is 000000 it types
        // 000001, otherwise 000000.
        type(bind, "zw_et_phone_code", code.equals("000000") ? "000001" : "000000");
        view(bind, "zw_btn_binding").performClick();
        host.waitUntil("the refusal", () -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, "zw_et_phone_code", code);
        view(bind, "zw_btn_binding").performClick();
        host.waitUntil("the binding", () -> "手机绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful binding closes the binding dialog itself. The pump lets the main looper
        // settle before the panel is opened again.
        assertFalse(bind.isShowing());
        host.pump();

        Dialog change = open(host, "userinfo_change_password");
        type(change, "et_phone", phone);
        // The same SMS code that bound the phone is reused here to authorise the reset.
        type(change, "et_code", code);
        type(change, "et_pwd", "bysms123");
        type(change, "et_pwd_2", "bysms 123");
        view(change, "submit").performClick();
        // The space is in the confirmation only, and it is refused before the two passwords are
        // compared.
        assertEquals("密码中不能包含空格", ShadowToast.getTextOfLatestToast());
        type(change, "et_pwd_2", "bysms124");
        view(change, "submit").performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(change, "et_pwd_2", "bysms123");
        view(change, "submit").performClick();
        host.waitUntil("the reset", () -> "密码重置成功,请重新登陆".equals(ShadowToast.getTextOfLatestToast()));
        host.advance(Duration.ofSeconds(2));
        assertTrue(host.game().events.contains("onLogout"));
    }

    @Test
    public void aBoundPhoneIsNotBoundTwiceAndSwitchAccountLogsOut() {
        String phone = FloatPlayer.newPhone();
        Host host = FloatPlayer.phoneLoggedIn(phone);
        // For an account that already has a phone, the bind entry opens nothing new, so open
        // returns the account panel that is still on top.
        Dialog panel = open(host, "userinfo_bind_phone");
        assertEquals("已绑定手机", ShadowToast.getTextOfLatestToast());
        assertTrue(panel.isShowing());
        view(panel, "floatview_switchAcount").performClick();
        host.waitUntil("the user centre closed", () -> host.screen(FloatHomeActivity.class) == null);
        assertTrue(host.game().events.contains("onLogout"));
        assertFalse(panel.isShowing());
        assertNull(ball(host));
    }

    /** Opens the account panel from the user centre, taps the entry and returns the dialog on top. */
    private static Dialog open(Host host, String entry) {
        view(openUserCentre(host), "rl_menu_account").performClick();
        Dialog panel = host.dialog();
        view(panel, entry).performClick();
        host.pump();
        return host.dialog();
    }
}
