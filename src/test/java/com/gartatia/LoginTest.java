/*
 * Exercises the login flows against the game host and game 1001's config in BackendStandIn. These
 * are account and phone login, input checks, the saved-account list, auto login, login before
 * init, password reset, agreement links and tab switching. Progress is read from
 * host.game().events through last() and seen(), and Host.waitUntil waits on it. fragment() taps
 * through the login tabs until the wanted fragment is visible. Each click and touch pumps the host
 * so that posted work runs before the next step. Accounts are registered directly through the
 * login service with names taken from nanoTime, so tests do not share them.
 */
package com.gartatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.base.LoginInfo;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.activity.YYLoginActivity;
import com.gartatia.inner.ui.dialog.ZwFindPwdByPhoneDialog;
import com.gartatia.inner.ui.fragment.AccountLoginFragment;
import com.gartatia.inner.ui.fragment.AccountRegFragment;
import com.gartatia.inner.ui.fragment.PhoneLoginFragment;
import com.gartatia.inner.ui.web.WebDialog;
import com.gartatia.inner.utils.CommonFunctionUtils;
import com.gartatia.inner.utils.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import standin.backend.BackendStandIn;

/** The login jobs: account, phone and auto login, saved accounts, find password, logout, queries. */
@RunWith(SdkRunner.class)
public class LoginTest {
    /**
     * Set by start(), or by a test that starts the host another way. Each test gets its own host.
     */
    private Host host;

    @Test
    public void accountLoginReachesTheGameAndIsOfferedNextTime() {
        start();
        String a = account("pw8-a"), b = account("pw8-b");
        // Before any login, getUid is the empty string. It is empty again after logout.
        assertEquals("", SdkInner.getUid());
        accountLogin(a, "pw8-a");
        // saved() reads the stored login list, so a successful login is expected to add that
        // account.
        assertEquals(List.of(a), saved());
        assertEquals(a, SdkInner.getAccount());
        assertEquals(host.game().loginResult.getUid(), SdkInner.getUid());
        // Expected to be -1 for this newly registered account.
        assertEquals(-1, SdkInner.getTrueNameAge());
        logout();
        assertEquals("", SdkInner.getUid());
        SdkInner.sdkLogout();
        // sdkLogout is called a second time, after the logout has already completed, and reports
        // onResult -4.
        assertTrue(last().startsWith("onResult -4 "));
        SdkInner.sdkLogin();
        loginScreen();
        // The account field is prefilled with the account that last logged in.
        assertEquals(a, text(fragment(AccountLoginFragment.class), "edit_account"));
        accountLogin(b, "pw8-b");
        assertEquals(b, SdkInner.getAccount());
        // The stored list appends, so b follows a.
        assertEquals(List.of(a, b), saved());
    }

    @Test
    public void accountLoginRefusesMistakes() {
        start();
        String a = account("pw8-a");
        Fragment f = fragment(AccountLoginFragment.class);
        type(f, "edit_account", a);
        type(f, "edit_pad", "pw8-a");
        touch(view(f, "btn_confirm"));
        // With the agreement unchecked, the login is refused before the account or password is
        // checked.
        assertEquals("请阅读并勾选用户协议及隐私协议，即可进入游戏", ShadowToast.getTextOfLatestToast());
        ((CheckBox) view(f, "dialog_checkbox")).setChecked(true);
        // An empty account fails the 4–20 character rule. Next an empty password fails the
        // at-least-4 rule. Neither reaches the backend.
        type(f, "edit_account", "");
        touch(view(f, "btn_confirm"));
        assertEquals("账号应为4—20个数字，字母或下划线", ShadowToast.getTextOfLatestToast());
        type(f, "edit_account", a);
        type(f, "edit_pad", "");
        touch(view(f, "btn_confirm"));
        assertEquals("密码应至少为4个字符，区分大小写", ShadowToast.getTextOfLatestToast());
        type(f, "edit_pad", "wrong-pw8");
        touch(view(f, "btn_confirm"));
        // A wrong password does reach the backend. The failure arrives as onResult -2 carrying the
        // backend's message, which is also toasted. The screen stays open and nothing is saved.
        host.waitUntil("onResult -2", () -> last().startsWith("onResult -2 "));
        assertEquals("onResult -2 wrong account or password", last());
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertNotNull(host.screen(YYLoginActivity.class));
        assertEquals(List.of(), saved());
    }

    @Test
    public void aLoginReplyMissingAUserFieldIsAFailedLogin() {
        start();
        String a = account("pw8-a");
        // Removing buoyState from the config makes the login reply lack that user field. It is put
        // back in finally, so later tests see the full config even if the wait fails.
        Object buoyState = BackendStandIn.game("1001").remove("buoyState");
        try {
            Fragment f = fragment(AccountLoginFragment.class);
            ((CheckBox) view(f, "dialog_checkbox")).setChecked(true);
            type(f, "edit_account", a);
            type(f, "edit_pad", "pw8-a");
            touch(view(f, "btn_confirm"));
            host.waitUntil("onResult -2", () -> last().startsWith("onResult -2 "));
        } finally {
            BackendStandIn.game("1001").put("buoyState", buoyState);
        }
        // The missing field ends as onResult -2 with a generic message and no onLoginResult.
        assertEquals("onResult -2 登录异常", last());
        assertFalse(seen("onLoginResult "));
        assertNotNull(host.screen(YYLoginActivity.class));
    }

    @Test
    public void savedAccountsArePickedAndDeleted() {
        start();
        String a = account("pw8-a"), b = account("pw8-b");
        // Logging in a and then b through the screen, with a logout between them, leaves both
        // accounts saved.
        accountLogin(a, "pw8-a");
        logout();
        SdkInner.sdkLogin();
        loginScreen();
        accountLogin(b, "pw8-b");
        logout();
        SdkInner.sdkLogin();
        loginScreen();
        Fragment f = fragment(AccountLoginFragment.class);
        ListView list = savedAccounts(f);
        // The popup shows the newest account first, the reverse of saved().
        assertEquals(List.of(b, a), rows(list));
        ((ViewGroup) row(list, 1).getChildAt(1)).getChildAt(0).performClick();
        assertEquals(a, text(f, "edit_account"));
        assertEquals("pw8-a", text(f, "edit_pad"));
        list = savedAccounts(f);
        // Child 2 of the row deletes the account after the AlertDialog's positive button confirms
        // it. Both the popup list and the stored list lose b.
        row(list, 0).getChildAt(2).performClick();
        host.pump();
        ((AlertDialog) host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.pump();
        assertEquals(List.of(a), rows(list));
        assertEquals(List.of(a), saved());
        // Events are cleared so that the wait below can only be satisfied by the login with the
        // remaining account.
        host.game().events.clear();
        ((CheckBox) view(f, "dialog_checkbox")).setChecked(true);
        touch(view(f, "btn_confirm"));
        host.waitUntil("onLoginResult " + a, () -> seen("onLoginResult " + a + " "));
    }

    @Test
    public void phoneLoginWithAnSmsCodeReportsANewPhoneAsARegistration() {
        start();
        String phone = phone();
        Fragment f = fragment(PhoneLoginFragment.class);
        ((CheckBox) view(f, "dialog_checkbox")).setChecked(true);
        // With an empty phone field, the code request is refused locally.
        click(view(f, "btn_get_code"));
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        type(f, "edit_phone", phone);
        // Setting mobile_login to 1 in the config closes phone login. finally resets it to 0 for
        // later steps and tests.
        BackendStandIn.game("1001").put("mobile_login", 1);
        try {
            click(view(f, "btn_get_code"));
            assertEquals("phone login is closed", ShadowToast.getTextOfLatestToast());
        } finally {
            BackendStandIn.game("1001").put("mobile_login", 0);
        }
        click(view(f, "btn_get_code"));
        // Once a code has been sent, the button counts down and stays disabled.
        host.waitUntil("the countdown", () -> text(f, "btn_get_code").endsWith("秒内有效"));
        assertFalse(view(f, "btn_get_code").isEnabled());
        String code = BackendStandIn.smsCode(phone, "login");
        // Picks a code that must differ from the one sent: 000000, or 111111 if 000000 was the
        // code sent.
        type(f, "edit_code", code.equals("000000") ? "111111" : "000000");
        touch(view(f, "btn_confirm"));
        host.waitUntil("onResult -2", () -> last().startsWith("onResult -2 "));
        assertEquals("wrong SMS code", ShadowToast.getTextOfLatestToast());
        type(f, "edit_code", code);
        touch(view(f, "btn_confirm"));
        host.waitUntil("onLoginResult " + phone, () -> seen("onLoginResult " + phone + " "));
        assertTrue(host.game().events.contains("report register"));
        host.waitUntil("the login screen closed", () -> host.screen(YYLoginActivity.class) == null);
        assertEquals(phone, SdkInner.getAccount());
        logout();
        host.game().events.clear();
        SdkInner.sdkLogin();
        loginScreen();
        phoneLogin(phone);
        assertFalse(host.game().events.contains("report register"));
    }

    @Test
    public void autoLoginOnTheNextSdkLoginAndTheLoginScreenWhenItFails() {
        start();
        String a = account("pw8-a");
        accountLogin(a, "pw8-a");
        host.game().events.clear();
        // After a successful login, the next sdkLogin logs the saved account in without showing
        // the login screen.
        SdkInner.sdkLogin();
        host.waitUntil("auto login " + a, () -> seen("onLoginResult " + a + " "));
        assertNull(host.screen(YYLoginActivity.class));
        logout();
        SdkInner.sdkLogin();
        loginScreen();
        String phone = phone();
        phoneLogin(phone);
        host.game().events.clear();
        SdkInner.sdkLogin();
        host.waitUntil("auto login " + phone, () -> seen("onLoginResult " + phone + " "));
        assertNull(host.screen(YYLoginActivity.class));
        host.advance(Duration.ofSeconds(2));
        // With phone login closed, auto login of the phone account fails. The game gets onResult
        // -2 and the login screen is shown.
        BackendStandIn.game("1001").put("mobile_login", 1);
        try {
            SdkInner.sdkLogin();
            loginScreen();
        } finally {
            BackendStandIn.game("1001").put("mobile_login", 0);
        }
        assertTrue(host.game().events.contains("onResult -2 phone login is closed"));
    }

    /** The game asks to log in while the SDK is not initialised (its key was refused): no screen, auto login kept. */
    @Test
    public void aLoginBeforeInitIsRefusedAndKeepsTheAutoLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // An entry for an unknown account and the auto-login flag are stored before the host
        // starts, so a login before init would have something to auto-login with.
        CommonFunctionUtils.update_loginList(app, new ArrayList<>(), "i8unknown", "pw8-a");
        CommonFunctionUtils.setSharePreferences(app, "game_is_auto_login", true);
        host = InitTest.startWithAWrongManifestKey();
        SdkInner.sdkLogin();
        // sdkLogin before init fails at once with onResult -2, with no wait. No screen opens and
        // the auto-login flag stays true.
        assertTrue(last().startsWith("onResult -2 "));
        host.pump();
        assertNull(host.screen(YYLoginActivity.class));
        assertTrue(CommonFunctionUtils.getStringKeyForBoolValue(app, "game_is_auto_login"));
    }

    @Test
    public void findPasswordByPhoneFromTheLoginScreens() {
        start();
        click(view(fragment(PhoneLoginFragment.class), "txt_forgetpsd"));
        assertTrue(host.dialog() instanceof ZwFindPwdByPhoneDialog);
        host.dialog().dismiss();
        String phone = phone();
        // The phone login creates the account whose password is reset below.
        phoneLogin(phone);
        logout();
        SdkInner.sdkLogin();
        loginScreen();
        click(view(fragment(AccountLoginFragment.class), "txt_forgetpsd"));
        Dialog d = host.dialog();
        type(d, "et_account", phone);
        type(d, "et_phone", phone);
        // The code sent for the phone login is remembered. The wait then holds until the reset
        // request has sent a different code.
        String loginCode = BackendStandIn.smsCode(phone, "login");
        click(d.findViewById(id("btn_get_code")));
        host.waitUntil("a new SMS code", () -> !Objects.equals(BackendStandIn.smsCode(phone, "login"), loginCode));
        String code = BackendStandIn.smsCode(phone, "login");
        type(d, "et_code", code);
        type(d, "et_pwd", "pw8-new");
        // Submissions are refused in order: a confirmation containing a space, then a confirmation
        // that does not match, then a wrong SMS code. Only the last submission succeeds.
        type(d, "et_pwd_2", "pw8 new");
        click(d.findViewById(id("submit")));
        assertEquals("密码中不能包含空格", ShadowToast.getTextOfLatestToast());
        type(d, "et_pwd_2", "pw8-new2");
        click(d.findViewById(id("submit")));
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(d, "et_pwd_2", "pw8-new");
        type(d, "et_code", code.equals("000000") ? "111111" : "000000");
        click(d.findViewById(id("submit")));
        host.waitUntil("wrong code", () -> "wrong SMS code".equals(ShadowToast.getTextOfLatestToast()));
        type(d, "et_code", code);
        click(d.findViewById(id("submit")));
        host.waitUntil("the reset toast", () -> "密码重置成功,请重新登陆".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful reset the dialog closes, and two seconds later the game gets onResult
        // -4. The new password then logs in.
        assertFalse(d.isShowing());
        host.advance(Duration.ofSeconds(2));
        assertTrue(last().startsWith("onResult -4 "));
        accountLogin(phone, "pw8-new");
    }

    @Test
    public void agreementsOpenTheInitUrlsAndTabsSwitchFragments() {
        start();
        Fragment account = fragment(AccountLoginFragment.class);
        click(view(account, "login_textview_user_xieyi"));
        // Each agreement link opens a WebDialog loading the matching URL from the init config.
        assertEquals(BackendStandIn.game("1001").get("reg_agree_url"), shownUrl());
        // Calling fragment() for the phone fragment taps the phone tab, which hides the account
        // fragment.
        Fragment phone = fragment(PhoneLoginFragment.class);
        assertTrue(account.isHidden());
        click(view(phone, "login_textview_privacy"));
        assertEquals(BackendStandIn.game("1001").get("privacy_url"), shownUrl());
        click(view(phone, "txt_login"));
        assertTrue(phone.isHidden());
        assertFalse(account.isHidden());
        click(view(account, "txt_reg"));
        assertTrue(account.isHidden());
        assertTrue(fragment(AccountRegFragment.class).isVisible());
        // The back button on the registration fragment returns to the phone fragment, not the
        // account fragment.
        click(view(fragment(AccountRegFragment.class), "yyback"));
        assertFalse(phone.isHidden());
    }

    private void start() {
        host = Host.start();
        loginScreen();
    }

    private void loginScreen() {
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
    }

    private String last() {
        List<String> events = host.game().events;
        // Returns the empty string when there are no events, so callers can use startsWith or
        // equals without a check.
        return events.isEmpty() ? "" : events.get(events.size() - 1);
    }

    private boolean seen(String prefix) {
        return host.game().events.stream().anyMatch(e -> e.startsWith(prefix));
    }

    private void logout() {
        SdkInner.sdkLogout();
        // Waits until the newest event is exactly onLogout.
        host.waitUntil("onLogout", () -> last().equals("onLogout"));
    }

    private void accountLogin(String name, String password) {
        Fragment f = fragment(AccountLoginFragment.class);
        type(f, "edit_account", name);
        type(f, "edit_pad", password);
        ((CheckBox) view(f, "dialog_checkbox")).setChecked(true);
        touch(view(f, "btn_confirm"));
        // The trailing space stops a name from also matching a longer name that starts with it.
        // The second wait makes sure the next step sees no stale screen.
        host.waitUntil("onLoginResult " + name, () -> seen("onLoginResult " + name + " "));
        host.waitUntil("the login screen closed", () -> host.screen(YYLoginActivity.class) == null);
    }

    private void phoneLogin(String phone) {
        Fragment f = fragment(PhoneLoginFragment.class);
        ((CheckBox) view(f, "dialog_checkbox")).setChecked(true);
        type(f, "edit_phone", phone);
        click(view(f, "btn_get_code"));
        type(f, "edit_code", BackendStandIn.smsCode(phone, "login"));
        touch(view(f, "btn_confirm"));
        host.waitUntil("onLoginResult " + phone, () -> seen("onLoginResult " + phone + " "));
        host.waitUntil("the login screen closed", () -> host.screen(YYLoginActivity.class) == null);
    }

    /** The fragment of that class shown on the login screen, reached through the tabs if needed. */
    private <T extends Fragment> T fragment(Class<T> type) {
        YYLoginActivity screen = host.screen(YYLoginActivity.class);
        // Up to three rounds, each of which looks for a visible fragment of the type. If none is
        // found, the phone type taps iv_phone_login. Any other type taps txt_login on the first
        // visible fragment that has it. After three rounds the lookup fails.
        for (int i = 0; i < 3; i++) {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && !f.isHidden()) {
                    return type.cast(f);
                }
            }
            if (type == PhoneLoginFragment.class) {
                click(screen.findViewById(id("iv_phone_login")));
            } else {
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    if (!f.isHidden() && view(f, "txt_login") != null) {
                        click(view(f, "txt_login"));
                        break;
                    }
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Opens the saved-account list under the account field. */
    private ListView savedAccounts(Fragment f) {
        click(view(f, "zw_iv_login_more_account"));
        // Takes the application's most recent PopupWindow, which is the one the arrow has just
        // opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return (ListView) pop.getContentView();
    }

    private ViewGroup row(ListView list, int position) {
        // Inflates a new row with a null convertView, apart from the rows on screen.
        return (ViewGroup) list.getAdapter().getView(position, null, list);
    }

    /** The account names a list shows, top first. */
    private List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) ((ViewGroup) row(list, i).getChildAt(1)).getChildAt(0)).getText().toString());
        }
        return names;
    }

    /** The saved accounts, oldest first. */
    private List<String> saved() {
        List<String> names = new ArrayList<>();
        // The stored list keeps the oldest entry first.
        for (LoginInfo info : CommonFunctionUtils.get_loginList(host.game())) {
            names.add(info.getU());
        }
        return names;
    }

    private String shownUrl() {
        assertTrue(host.dialog() instanceof WebDialog);
        // The WebView is found by class, and its URL is read after the dialog is dismissed.
        WebView web = find(host.dialog().getWindow().getDecorView(), WebView.class);
        host.dialog().dismiss();
        return web.getUrl();
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An account on the stand-in, made through the SDK's own registration request. */
    private static String account(String password) {
        // The name is i8u followed by up to nine digits, at most 12 characters, within the 4–20
        // account rule.
        String name = "i8u" + System.nanoTime() % 1_000_000_000;
        ControlCenter.getInstance().getmLoginService().register(name, password);
        return name;
    }

    private static String phone() {
        // 188 followed by eight zero-padded digits, which makes eleven digits.
        return "188" + String.format("%08d", System.nanoTime() % 100_000_000);
    }

    private int id(String name) {
        return ResourceUtil.getIdResIDByName(host.game(), name);
    }

    private View view(Fragment f, String name) {
        return f.getView().findViewById(id(name));
    }

    private String text(Fragment f, String name) {
        return ((TextView) view(f, name)).getText().toString();
    }

    private void type(Fragment f, String name, String text) {
        ((TextView) view(f, name)).setText(text);
    }

    private void type(Dialog d, String name, String text) {
        ((TextView) d.findViewById(id(name))).setText(text);
    }

    private void click(View v) {
        v.performClick();
        // Pumping after the click lets handlers and posted UI work run before the test goes on.
        host.pump();
    }

    private void touch(View v) {
        // Sends only ACTION_UP, at time 0, for buttons that act when the finger is lifted.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        host.pump();
    }
}
