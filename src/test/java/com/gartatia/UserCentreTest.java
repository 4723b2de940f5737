/*
 * Robolectric tests, run under SdkRunner, drive the float ball's user centre on a phone-logged-in
 * player through FloatPlayer helpers and check what each menu entry does. They cover the
 * official-account and account red dots, the QQ service link and its toast when nothing handles
 * it, unread messages that light dots until read, and the wallet's red-packet screens with their
 * web pages, bindings and pop-up. Dialogs, screens and the ball appear asynchronously, so steps
 * wait with host.waitUntil or host.pump before looking. Tests that add news items to the game
 * record that BackendStandIn.game("1001") returns remove them in finally, so other tests see the
 * list unchanged.
 */
package com.gartatia;

import static com.gartatia.FloatPlayer.ball;
import static com.gartatia.FloatPlayer.openUserCentre;
import static com.gartatia.FloatPlayer.text;
import static com.gartatia.FloatPlayer.type;
import static com.gartatia.FloatPlayer.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.ui.activity.FloatHomeActivity;
import com.gartatia.inner.ui.activity.FloatHomeRedPacketActivity;
import com.gartatia.inner.ui.activity.RedPacketPopActivity;
import com.gartatia.inner.ui.dialog.WechatBindDialog;
import com.gartatia.inner.ui.fragment.TiXianFragmentPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.backend.BackendStandIn;

/** The user centre the float ball opens: red dots, official account, QQ, messages and the wallet. */
@RunWith(SdkRunner.class)
public class UserCentreTest {

    @Test
    public void officialAccountQqAndAccountRedDots() {
        Host host = FloatPlayer.phoneLoggedIn(FloatPlayer.newPhone());
        FloatHomeActivity home = openUserCentre(host);
        // The official-account dot shows before the panel has been opened on this phone, and it
        // must be gone once the panel has been opened and closed.
        assertNotNull("official account not seen yet", view(home, "float_icon_gongzhonghao_red"));
        view(home, "rl_menu_gzh").performClick();
        // The official-account dialog shows asynchronously, so the test waits for it rather than
        // reading host.dialog() at once.
        host.waitUntil("the official account", () -> host.dialog() != null);
        Dialog gzh = host.dialog();
        // The expected name is read from the game record's wx_public_name, not written out, so a
        // change to the record keeps this check valid.
        assertEquals(BackendStandIn.game("1001").get("wx_public_name"), text(gzh, "tv_gzh_name"));
        view(gzh, "gongzhonghao_click_copy").performClick();
        // The toast text must match the app's string exactly; clipboard() then confirms that the
        // copied text equals the displayed name.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(text(gzh, "tv_gzh_name"), clipboard());
        view(gzh, "float_close").performClick();
        assertNull(view(home, "float_icon_gongzhonghao_red"));

        view(home, "rl_menu_service").performClick();
        // The first tap starts an activity whose data is a QQ chat URI carrying the service
        // number.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when no
        // activity handles an intent, so the second tap cannot open QQ and the app shows its
        // not-installed toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        view(home, "rl_menu_service").performClick();
        assertEquals("QQ应用或未安装", ShadowToast.getTextOfLatestToast());

        // The account dot lasts three visits: visit 1 sees it after 0 earlier views, visit 3 after
        // 2, and after the third visit it is gone.
        for (int visit = 1; visit <= 3; visit++) {
            assertNotNull("account panel seen " + (visit - 1) + " times", view(home, "float_icon_account_red"));
            view(home, "rl_menu_account").performClick();
            // Each visit's dialog is dismissed before the next tap on the account menu.
            host.dialog().dismiss();
        }
        assertNull(view(home, "float_icon_account_red"));
    }

    @Test
    public void anUnreadMessageLightsTheBallAndTheMenuUntilItIsRead() {
        Host host = FloatPlayer.phoneLoggedIn(FloatPlayer.newPhone());
        // news() is the live list in the game record, and the newslist answer iterates that same
        // list, so the item added here is served to the SDK until the finally removes it.
        List<Map<String, String>> news = news();
        Map<String, String> item = new HashMap<>();
        // A nanoTime id is unlikely to equal any id this phone has already read, so the item
        // starts unread.
        item.put("id", String.valueOf(System.nanoTime()));
        item.put("title", "Double gold weekend");
        item.put("content", "All gold drops are doubled until Sunday.");
        item.put("status", "1");
        item.put("create_user", "operator");
        item.put("create_time", "2026-12-18 10:00");
        news.add(item);
        try {
            FloatHomeActivity home = openUserCentre(host);
            assertNotNull(view(home, "float_icon_message_red"));
            view(home, "float_close").performClick();
            // Closing the user centre brings the ball back asynchronously; the ball carries its
            // own red dot for the unread message.
            host.waitUntil("the ball back", () -> ball(host) != null);
            assertNotNull("the ball's red dot", view(host, "bx_floatview_icon_red"));

            home = openUserCentre(host);
            view(home, "rl_menu_message").performClick();
            Dialog list = host.dialog();
            ListView messages = (ListView) view(list, "zw_lv_message");
            // The count is compared with news.size() rather than a fixed number because the list
            // also holds the game's base items.
            assertEquals(news.size(), messages.getCount());
            // The added item was appended, so it is the last row; clicking it opens its content
            // dialog and marks it read.
            shadowOf(messages).performItemClick(messages.getCount() - 1);
            Dialog content = host.dialog();
            assertEquals("Double gold weekend", text(content, "zw_message_title"));
            assertEquals("All gold drops are doubled until Sunday.", text(content, "zw_tv_message_content"));
            view(content, "float_close").performClick();
            view(list, "float_close").performClick();
            // pump runs the UI work queued by closing the dialogs, so the menu dot is refreshed
            // before it is checked.
            host.pump();
            assertNull(view(home, "float_icon_message_red"));
            view(home, "float_close").performClick();
            host.waitUntil("the ball back", () -> ball(host) != null);
            // Reading the one unread message clears both the menu dot and the ball's dot.
            assertNull(view(host, "bx_floatview_icon_red"));
        } finally {
            news.remove(item);
        }
    }

    @Test
    public void aMessageWhoseIdIsPartOfAReadOneIsNewUntilItIsRead() {
        Host host = FloatPlayer.phoneLoggedIn(FloatPlayer.newPhone());
        // inside's id is read's id without its first three digits, so it is contained in an id
        // already read: for an id of 123456789012, inside gets 456789012. The test expects read
        // state to match whole ids, not containment.
        String id = String.valueOf(System.nanoTime());
        Map<String, String> read = message(id), inside = message(id.substring(3));
        news().add(read);
        try {
            FloatHomeActivity home = openUserCentre(host);
            readTheLast(host, home);
            assertNull(view(home, "float_icon_message_red"));
            view(home, "float_close").performClick();
            host.waitUntil("the ball back", () -> ball(host) != null);

            // Added only after the first message is read, so inside is the only unread item.
            news().add(inside);
            home = openUserCentre(host);
            assertNotNull("a new message whose id is part of a read one", view(home, "float_icon_message_red"));
            readTheLast(host, home);
            assertNull(view(home, "float_icon_message_red"));
        } finally {
            news().remove(read);
            news().remove(inside);
        }
    }

    /**
     * Builds one news item with the fields that newslist passes on; title and content are derived
     * from the id so rows can be told apart.
     */
    private static Map<String, String> message(String id) {
        Map<String, String> item = new HashMap<>();
        item.put("id", id);
        item.put("title", "Message " + id);
        item.put("content", "Content " + id);
        item.put("status", "1");
        item.put("create_user", "operator");
        item.put("create_time", "2026-12-18 10:00");
        return item;
    }

    /** Opens the message list from the user centre, reads its last message and closes both. */
    private static void readTheLast(Host host, FloatHomeActivity home) {
        view(home, "rl_menu_message").performClick();
        Dialog list = host.dialog();
        ListView messages = (ListView) view(list, "zw_lv_message");
        // The row is built straight from the adapter to read its title colour; readTheLast
        // requires the last item to be unread, since an unread title must not be Color.GRAY.
        View row = messages.getAdapter().getView(messages.getCount() - 1, null, messages);
        assertNotEquals("an unread row is not grey", Color.GRAY, ((TextView) row.findViewById(FloatPlayer.id("zw_tv_message_title"))).getCurrentTextColor());
        shadowOf(messages).performItemClick(messages.getCount() - 1);
        // host.dialog() is now the content dialog opened by the item click; it is closed before
        // the list.
        view(host.dialog(), "float_close").performClick();
        view(list, "float_close").performClick();
        // pump lets the read state reach the user-centre dots before the caller checks them.
        host.pump();
    }

    @Test
    public void theWalletOpensTheRedPacketHomeWithItsTabs() throws Exception {
        Host host = FloatPlayer.phoneLoggedIn(FloatPlayer.newPhone());
        // The uid from the game's login result must appear in the wallet URLs and on the settings
        // tab.
        String uid = host.game().loginResult.getUid();
        // The role data reported here, with server id s7 and role id r7, is expected later in the
        // red-packet list URL.
        SdkInner.sdkSubExtraData("1", "s7", "Server 7", "r7", "Hero", "12", "0", "", "", "");
        // The wallet is opened only after the game's listener has seen onEnterGameResult, so the
        // role is known first.
        host.waitUntil("onEnterGameResult", () -> host.game().events.contains("onEnterGameResult"));
        view(openUserCentre(host), "rl_menu_wallet").performClick();
        host.waitUntil("the red-packet home", () -> host.screen(FloatHomeRedPacketActivity.class) != null);
        Activity wallet = host.screen(FloatHomeRedPacketActivity.class);
        // The pattern pins game_id 1001, the uid and the role's server and role ids, while
        // allowing other parameters between them.
        assertTrue(shadowOf((WebView) view(wallet, "webview_hongbao")).getLastLoadedUrl()
                .matches(".*/redpacket/list.html\\?game_id=1001&uid=" + uid + "&.*&server_id=s7&role_id=r7&.*"));

        view(wallet, "rb_setting").performClick();
        assertEquals(uid, text(wallet, "settings_uid"));
        // 10 equals the red_packet_start from which a new wallet in the game record begins;
        // parsing as float accepts a display such as 10.0.
        assertEquals(10f, Float.parseFloat(text(wallet, "settings_coin_count")), 0f);
        view(wallet, "settings_rl_kefu").performClick();
        // Customer service goes through the host's startSobotActivity with the game record's
        // serviceurl, which the game records in its events.
        assertTrue(host.game().events.contains("startSobotActivity https://api.gamesdk.example/service?appid=1001"));

        view(wallet, "iv_tixian").performClick();
        WebView withdraw = (WebView) view(wallet, "webview_tixian");
        assertTrue(shadowOf(withdraw).getLastLoadedUrl().contains("/redpacket/extract.html?game_id=1001&uid=" + uid));
        // a pager that drops a page builds its view again
        FragmentManager pages = ((FragmentActivity) wallet).getSupportFragmentManager();
        for (Fragment page : pages.getFragments()) {
            if (page instanceof TiXianFragmentPage) {
                // Detaching and attaching with commitNow rebuilds the withdraw page's view at
                // once; its reloaded URL must then carry game_id only once, not appended a second
                // time.
                pages.beginTransaction().detach(page).commitNow();
                pages.beginTransaction().attach(page).commitNow();
            }
        }
        withdraw = (WebView) view(wallet, "webview_tixian");
        String url = shadowOf(withdraw).getLastLoadedUrl();
        assertEquals("parameters once", url.indexOf("game_id="), url.lastIndexOf("game_id="));
        // The page's JavaScript interface named fenrotix is called by reflection, as the page's
        // script would call it; message 2 with an empty text is expected to bring up the Alipay
        // binding dialog.
        Object page = shadowOf(withdraw).getJavascriptInterface("fenrotix");
        page.getClass().getMethod("sendMsgToActivity", int.class, String.class).invoke(page, 2, "");
        host.waitUntil("the Alipay binding", () -> host.dialog() != null);
        Dialog alipay = host.dialog();
        // Submitting with both fields empty gives the empty-input toast and leaves the dialog
        // open.
        view(alipay, "btn_submit").performClick();
        assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
        type(alipay, "et_alipay_acc", "player@example.com");
        type(alipay, "et_alipay_realname", "Li Lei");
        // With both fields filled, the binding succeeds and the dialog closes.
        view(alipay, "btn_submit").performClick();
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(alipay.isShowing());

        // The WeChat dialog is built directly on the wallet activity instead of through a menu.
        WechatBindDialog wechat = new WechatBindDialog(wallet);
        wechat.show();
        // Stripping the 绑定码 label leaves the bare code, which the instructions text must name and
        // the submit button must copy.
        String code = text(wechat, "wechat_bind_code").replace("绑定码", "");
        assertTrue(text(wechat, "wechat_bind_content").contains(code));
        view(wechat, "wechat_bind_submit").performClick();
        assertEquals(code, clipboard());

        // The test expects the red-packet pop-up after eleven taps on the uid row.
        for (int tap = 0; tap < 11; tap++) {
            view(wallet, "settings_uid").performClick();
        }
        host.waitUntil("the red-packet pop-up", () -> host.screen(RedPacketPopActivity.class) != null);
        view(host.screen(RedPacketPopActivity.class), "btn_redpack_submit").performClick();
        // Submitting the pop-up closes it and puts a new FloatHomeRedPacketActivity, distinct from
        // wallet, on top.
        host.waitUntil("a red-packet home on top", () -> host.screen(RedPacketPopActivity.class) == null
                && host.top() instanceof FloatHomeRedPacketActivity && host.top() != wallet);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> news() {
        // newGame creates this entry as a CopyOnWriteArrayList, so tests can add and remove items
        // while requests iterate it.
        return (List<Map<String, String>>) BackendStandIn.game("1001").get("news");
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // If nothing was copied, getPrimaryClip returns null and this line throws, so the test
        // fails with an exception rather than an assertion message.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
