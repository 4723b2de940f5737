/*
 * Tests registration and the older login screens against BackendStandIn by driving widgets found
 * by resource name and waiting on Host for screens, toasts and game events. A quick or account
 * registration on the login screen's tabs needs the slide captcha, which slide() completes through
 * the page's JavaScript bridge, and ends on ZWRegSuccessActivity; that screen logs the new account
 * in once, after five seconds of advanced time. The older screens are opened directly by intent.
 * Login results are counted per account, so repeated logins of one name can be told apart.
 */
package com.gartatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.ui.activity.YYLoginActivity;
import com.gartatia.inner.ui.activity.ZWAccountLoginActivity;
import com.gartatia.inner.ui.activity.ZWLoginActivity;
import com.gartatia.inner.ui.activity.ZWPhoneLoginActivity;
import com.gartatia.inner.ui.activity.ZWRegActivity;
import com.gartatia.inner.ui.activity.ZWRegSuccessActivity;
import com.gartatia.inner.ui.dialog.ImageDialog;
import com.gartatia.inner.ui.fragment.AccountLoginFragment;
import com.gartatia.inner.ui.fragment.AccountRegFragment;
import com.gartatia.inner.ui.fragment.QuickRegFragment;
import com.gartatia.inner.utils.AccountVerifyManager;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.Constants;
import com.gartatia.inner.utils.PreferenceUtil;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.TimeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import standin.backend.BackendStandIn;

/**
 * The registration jobs from the example game against the backend stand-in: quick and account
 * registration on the login screen, the success screen that then logs the new account in, and the
 * older login screens.
 */
@RunWith(SdkRunner.class)
public class RegistrationTest {

    /**
     * The generic return lets callers assign to EditText, TextView and so on without a cast; the
     * id is resolved in the root's own context.
     */
    private static <T extends View> T view(View root, String id) {
        return root.findViewById(ResourceUtil.getIdResIDByName(root.getContext(), id));
    }

    /**
     * Searches from the window's decor view, the root of everything on the screen.
     */
    private static <T extends View> T view(Activity screen, String id) {
        return view(screen.getWindow().getDecorView(), id);
    }

    /**
     * Only looks inside YYLoginActivity, so the login screen must be open; a fragment counts only
     * once its view exists, so callers can use getView() on the result straight away.
     */
    private static <T extends Fragment> T fragment(Host host, Class<T> type) {
        for (Fragment f : ((FragmentActivity) host.screen(YYLoginActivity.class)).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The register buttons of the login screen listen to touches. */
    private static void touch(View button) {
        // Both events carry time 0 and position (0, 0); a DOWN followed by an UP makes a full
        // press, unlike the lone ACTION_UP in RealNameTest.logIn.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The slide captcha page, which runs no JavaScript here: the test slides as the page would report it. */
    private static void slide(WebView page) {
        // First checks that the captcha page was loaded for game 1001 from the SDK's base URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(Constants.BASE_URL + "captcha/slide.html?appid=1001"));
        // Both registration fragments register a bridge under this name, each with its own nested
        // class, so the object is cast to whichever one it is.
        Object bridge = shadowOf(page).getJavascriptInterface("AuthRegInterface");
        if (bridge instanceof QuickRegFragment.AuthRegInterface) {
            ((QuickRegFragment.AuthRegInterface) bridge).getSlideData("200");
        } else {
            ((AccountRegFragment.AuthRegInterface) bridge).getSlideData("200");
        }
    }

    private static Host loginScreen() {
        Host host = Host.start();
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
        return host;
    }

    /**
     * Extras come in key, value pairs: open(host, ZWRegActivity.class, "account", a, "pwd",
     * "other999") puts two string extras, and an odd count fails on the missing value.
     */
    private static <T extends Activity> T open(Host host, Class<T> type, String... extras) {
        Intent intent = new Intent(host.game(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        host.game().startActivity(intent);
        host.waitUntil(type.getSimpleName(), () -> host.screen(type) != null);
        return host.screen(type);
    }

    private static long logins(Host host, String account) {
        // The space after the account stops a name from matching the results of a longer name that
        // begins with it.
        return host.game().events.stream().filter(e -> e.startsWith("onLoginResult " + account + " ")).count();
    }

    private static String unique(String prefix) {
        // Keeps the last nine digits of nanoTime: 5123456789012 with prefix "13" gives
        // "13456789012".
        String digits = String.valueOf(System.nanoTime());
        return prefix + digits.substring(digits.length() - 9);
    }

    @Test
    public void quickRegistrationShowsTheNewAccountThenItsScreenLogsItIn() {
        Host host = loginScreen();
        View form = fragment(host, QuickRegFragment.class).getView();
        // The quick form comes prefilled with a generated name and password, which the success
        // screen and login list must show back.
        String account = ((EditText) view(form, "edit_account")).getText().toString();
        String password = ((EditText) view(form, "edit_psd")).getText().toString();
        // The name is ten characters starting with a letter, the password eight; both use only
        // lower-case letters and digits.
        assertTrue(account, account.matches("[a-z][a-z0-9]{9}"));
        assertTrue(password, password.matches("[a-z0-9]{8}"));
        ((CheckBox) view(form, "dialog_checkbox")).setChecked(true);
        // Confirming before slide() has run is refused with a toast.
        touch(view(form, "btn_confirm"));
        assertEquals("验证码不通过：", ShadowToast.getTextOfLatestToast());

        // Five registrations on this device on an earlier day: today's count starts again.
        PreferenceUtil.putString(host.game(), AccountVerifyManager.REGISTER_KEY, "2000-01-01" + 5);
        // Only now is the captcha passed, so this confirm registers.
        slide(view(form, "webview_getcode"));
        touch(view(form, "btn_confirm"));
        host.waitUntil("the success screen", () -> host.screen(ZWRegSuccessActivity.class) != null);
        // The counter is stored as day text followed by the count, so the earlier day's count of 5
        // is dropped and today's starts at 1.
        assertEquals(TimeUtil.nowDay() + 1, PreferenceUtil.getString(host.game(), AccountVerifyManager.REGISTER_KEY));
        ZWRegSuccessActivity success = host.screen(ZWRegSuccessActivity.class);
        // The login screen has closed; the account is registered and reported, but not logged in
        // yet.
        assertNull(host.screen(YYLoginActivity.class));
        assertTrue(host.game().events.contains("report register"));
        assertEquals(0, logins(host, account));
        assertEquals("账号：" + account, ((TextView) view(success, "layout_acount_txt")).getText().toString());
        assertEquals("密码：" + password, ((TextView) view(success, "layout_psd_text")).getText().toString());
        assertEquals(account, CommonFunctionUtils.get_loginList(host.game()).get(0).getU());
        // The success screen also writes a picture of the account to SCREEN_SHOT_FILE.
        host.waitUntil("the picture of the account", () -> Constants.SCREEN_SHOT_FILE != null
                && new File(Constants.SCREEN_SHOT_FILE).length() > 0);

        // Five seconds on the success screen log the new account in exactly once; two more seconds
        // bring no second login.
        host.advance(Duration.ofSeconds(5));
        host.waitUntil("onLoginResult", () -> logins(host, account) == 1);
        assertNull(host.screen(ZWRegSuccessActivity.class));
        assertTrue(host.game().events.contains("report login"));
        host.advance(Duration.ofSeconds(2));
        assertEquals(1, logins(host, account));
    }

    @Test
    public void accountRegistrationChecksTheFormThenRegistersTheChosenName() {
        Host host = loginScreen();
        // Reaches the registration tab through the account login tab, each link swapping the
        // fragment shown.
        view(fragment(host, QuickRegFragment.class).getView(), "txt_login").performClick();
        host.waitUntil("the account login tab", () -> fragment(host, AccountLoginFragment.class) != null);
        view(fragment(host, AccountLoginFragment.class).getView(), "txt_reg").performClick();
        host.waitUntil("the registration tab", () -> fragment(host, AccountRegFragment.class) != null);
        View form = fragment(host, AccountRegFragment.class).getView();
        // A fresh name on each run, so runs do not reuse a name.
        String account = unique("r9");
        ((EditText) view(form, "edit_account")).setText(account);
        ((EditText) view(form, "edit_psd")).setText("secret99");
        ((EditText) view(form, "edit_psd_confirm")).setText("secret98");
        ((CheckBox) view(form, "dialog_checkbox")).setChecked(true);
        // One slide covers every confirm below: the third confirm registers without sliding again.
        slide(view(form, "webview_getcode"));
        touch(view(form, "btn_confirm"));
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) view(form, "edit_psd_confirm")).setText("secret99");
        ((EditText) view(form, "edit_account")).setText("r9 " + account);
        touch(view(form, "btn_confirm"));
        assertEquals("账号或密码中不能包含空格", ShadowToast.getTextOfLatestToast());

        ((EditText) view(form, "edit_account")).setText(account);
        touch(view(form, "btn_confirm"));
        host.waitUntil("the success screen", () -> host.screen(ZWRegSuccessActivity.class) != null);
        assertEquals("账号：" + account, ((TextView) view(host.screen(ZWRegSuccessActivity.class), "layout_acount_txt")).getText().toString());
        // The chosen password is the one saved with the account in the login list.
        assertEquals("secret99", CommonFunctionUtils.get_loginList(host.game()).get(0).getP());
    }

    @Test
    public void olderScreensRegisterLogInAndRefuseATakenName() {
        Host host = loginScreen();
        // The older login screen is opened over the login screen; its quick-login entry leads to
        // the older registration screen.
        view(open(host, ZWLoginActivity.class), "layout_quicklogin").performClick();
        host.waitUntil("the registration screen", () -> host.screen(ZWRegActivity.class) != null);
        ZWRegActivity reg = host.screen(ZWRegActivity.class);
        String account = ((EditText) view(reg, "dialog_layout_login_acount_editacount")).getText().toString();
        // That screen prefills a 10-character generated account name.
        assertEquals(10, account.length());
        // Without the agreement box checked, submit only shows a toast.
        view(reg, "submit").performClick();
        assertEquals("请勾选同意用户协议及隐私协议，即可进入游戏", ShadowToast.getTextOfLatestToast());
        ((CheckBox) view(reg, "dialog_checkbox")).setChecked(true);
        view(reg, "submit").performClick();
        host.waitUntil("the success screen", () -> host.screen(ZWRegSuccessActivity.class) != null);
        host.advance(Duration.ofSeconds(5));
        host.waitUntil("onLoginResult", () -> logins(host, account) == 1);

        view(open(host, ZWLoginActivity.class), "layout_account").performClick();
        host.waitUntil("the account login screen", () -> host.screen(ZWAccountLoginActivity.class) != null);
        ZWAccountLoginActivity login = host.screen(ZWAccountLoginActivity.class);
        // The older account login screen comes prefilled with the account just registered.
        assertEquals(account, ((EditText) view(login, "dialog_layout_login_acount_editacount")).getText().toString());
        ((CheckBox) view(login, "dialog_checkbox")).setChecked(true);
        view(login, "submit").performClick();
        host.waitUntil("the second onLoginResult", () -> logins(host, account) == 2);

        // Reopens registration with the now-taken name and a different password passed as extras.
        reg = open(host, ZWRegActivity.class, "account", account, "pwd", "other999");
        ((CheckBox) view(reg, "dialog_checkbox")).setChecked(true);
        view(reg, "submit").performClick();
        // The game hears of the refusal through onResult with code -7 and the server's message,
        // which also shows as a toast.
        host.waitUntil("onResult -7", () -> host.game().events.contains("onResult -7 the account name " + account + " is taken"));
        assertEquals("the account name " + account + " is taken", ShadowToast.getTextOfLatestToast());
        // Only the first, successful registration was reported.
        assertEquals(1, host.game().events.stream().filter("report register"::equals).count());
    }

    @Test
    public void olderPhoneScreenLogsInWithTheSmsCode() {
        Host host = loginScreen();
        view(open(host, ZWLoginActivity.class), "layout_phone").performClick();
        host.waitUntil("the phone login screen", () -> host.screen(ZWPhoneLoginActivity.class) != null);
        ZWPhoneLoginActivity phoneLogin = host.screen(ZWPhoneLoginActivity.class);
        String phone = unique("13");
        ((EditText) view(phoneLogin, "dialog_layout_login_acount_editacount")).setText(phone);
        ((CheckBox) view(phoneLogin, "dialog_checkbox")).setChecked(true);
        // A send the server refuses starts no countdown: the player can ask again at once.
        Map<String, Object> game = BackendStandIn.game("1001");
        // Map.put returns the previous key, which finally puts back right after the click.
        Object key = game.put("key", "not the game's key");
        try {
            view(phoneLogin, "submit_code").performClick();
        } finally {
            game.put("key", key);
        }
        // Runs the queued work so the refusal reaches the screen.
        host.pump();
        assertEquals("cannot decrypt the request", ShadowToast.getTextOfLatestToast());
        assertTrue(view(phoneLogin, "submit_code").isEnabled());
        view(phoneLogin, "submit_code").performClick();
        // The second send uses the restored key; the code the backend records is then typed in to
        // log in.
        host.waitUntil("the SMS code", () -> BackendStandIn.smsCode(phone, "login") != null);
        ((EditText) view(phoneLogin, "dialog_layout_login_acount_psd")).setText(BackendStandIn.smsCode(phone, "login"));
        view(phoneLogin, "submit").performClick();
        host.waitUntil("onLoginResult", () -> logins(host, phone) == 1);
    }

    @Test
    public void imageDialogShowsTheAccountSavesItsPictureAndCloses() {
        Host host = loginScreen();
        // Built straight on the top activity with a name and password, outside any registration.
        ImageDialog dialog = new ImageDialog(host.top(), "r9picture", "secret99");
        dialog.show();
        assertEquals("账号：r9picture", ((TextView) view(dialog.getWindow().getDecorView(), "layout_acount_txt")).getText().toString());
        host.waitUntil("the picture", () -> Constants.SCREEN_SHOT_FILE != null && new File(Constants.SCREEN_SHOT_FILE).length() > 0);
        // After five seconds the dialog has closed itself.
        host.advance(Duration.ofSeconds(5));
        assertFalse(dialog.isShowing());
    }
}
