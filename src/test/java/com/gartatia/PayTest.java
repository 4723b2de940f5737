/*
 * Exercises the SDK's pay flow end to end on a host against BackendStandIn's record for game 1001.
 * The game calls sdkPay, the pay screen lists channels, and submitting a channel leads to a host
 * page, a balance or coin check, a dialog or a result event in the game's log. Each test logs in
 * through the quick-registration tab first, and many also report entering the game before they
 * pay. Private helpers find channel rows by type code, submit them, and read the event log, where
 * last returns the newest event with a given prefix. Backend settings that a test changes are put
 * back in finally blocks.
 */
package com.gartatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.game.GameActivity;
import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.bean.PayChannelBean;
import com.gartatia.inner.bean.TicketBean;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.platform.ControlUI;
import com.gartatia.inner.service.TicketService;
import com.gartatia.inner.ui.activity.VipServiceActivity;
import com.gartatia.inner.ui.activity.YYLoginActivity;
import com.gartatia.inner.ui.activity.ZWPayActivity;
import com.gartatia.inner.ui.activity.ZwIDVerifyForceActivity;
import com.gartatia.inner.ui.dialog.QrCodeWebDialog;
import com.gartatia.inner.ui.dialog.TicketDialog;
import com.gartatia.inner.ui.dialog.ZwYoubiPayTipsDialog;
import com.gartatia.inner.ui.fragment.QuickRegFragment;
import com.gartatia.inner.ui.pay.H5PayActivity;
import com.gartatia.inner.ui.pay.PayDialog;
import com.gartatia.inner.utils.ResourceUtil;
import com.gartatia.inner.utils.SPUtil;
import com.gartatia.inner.utils.task.QRCodePayTask;
import com.gartatia.inner.utils.task.YbBalanceTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import standin.backend.BackendStandIn;

/** The pay jobs: sdkPay from the game, the pay screen's channels and the pay result, against the stand-in. */
@RunWith(SdkRunner.class)
public class PayTest {

    /** sdkPay: refused before login; then the channel list, or with no channel open the H5 page at the host. */
    @Test
    public void payOpensTheChannelsOrTheH5PageAndNeedsALogin() {
        Host host = Host.start();
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
        // Before login the pay is refused with an onResult -3 event, and no pay screen opens.
        pay("6", "Gems");
        host.waitUntil("onResult -3", () -> last(host, "onResult -3 ") != null);
        login(host);
        pay("6", "Gems");
        ZWPayActivity pay = payScreen(host);
        assertEquals("6元", text(pay, "pay_charge_price"));
        assertEquals("Gems", text(pay, "pay_charge_productname"));
        // The row count comes from the game's pay_channels record, which has six channels by
        // default.
        assertEquals(6, ((ListView) pay.findViewById(id(pay, "lv_paylist"))).getAdapter().getCount());
        pay.findViewById(id(pay, "float_close")).performClick();
        host.waitUntil("the pay screen closing", () -> host.screen(ZWPayActivity.class) == null);
        // Closing the pay screen reports a cancellation to the game as onResult -3.
        assertEquals("onResult -3 支付取消", last(host, "onResult"));

        Map<String, Object> game = BackendStandIn.game("1001");
        // put returns the previous value, which is kept so that finally can restore it even when
        // the wait fails; with an empty channel object the SDK skips the pay screen and opens the
        // H5 page.
        Object channels = game.put("pay_channels", "{}");
        try {
            pay("30", "Chest");
            host.waitUntil("startH5Pay", () -> last(host, "startH5Pay") != null);
        } finally {
            game.put("pay_channels", channels);
        }
        assertTrue(last(host, "startH5Pay"), last(host, "startH5Pay").startsWith("startH5Pay get https://pay.gamesdk.example/pay/page?order_id="));
        assertNull(host.screen(ZWPayActivity.class));
    }

    /** WeChat and platform pay at the host, then the order's status when the player is back on the pay screen. */
    @Test
    public void anUnpaidOrderFailsAndAPaidOneReachesTheGameThenTheVipScreenOnce() {
        Host host = Host.start();
        login(host);
        enterGame(host);
        pay("6", "Gems");
        // Channel 10 opens a host page, which the game records as startH5Pay and keeps in payUrl.
        submit(host, payScreen(host), "10");
        host.waitUntil("startH5Pay", () -> last(host, "startH5Pay") != null);
        String order = orderOf(host.game().payUrl);
        backOnPayScreen(host);
        // The order was never marked paid, so the status check on return reports it as unpaid.
        assertEquals("onResult -3 order " + order + " is unpaid", last(host, "onResult"));

        pay("12", "Chest");
        submit(host, payScreen(host), "6");
        // Waiting until payUrl no longer holds the first order id tells the new page apart from
        // the old one.
        host.waitUntil("a second startH5Pay", () -> !host.game().payUrl.contains(order));
        String paid = orderOf(host.game().payUrl);
        // Adding the id to PAID_ORDERS makes the backend answer the next status check for this
        // order as paid.
        BackendStandIn.PAID_ORDERS.add(paid);
        backOnPayScreen(host);
        assertEquals("onPayResult " + paid, last(host, "onPayResult"));
        // The price string "12" reaches the report as the number 12.0.
        assertEquals("report pay " + paid + " 12.0", last(host, "report pay"));
        // The first paid order opens the VIP service screen, whose contact text comes from the
        // backend.
        host.waitUntil("the VIP screen", () -> host.screen(VipServiceActivity.class) != null);
        VipServiceActivity vip = host.screen(VipServiceActivity.class);
        assertEquals("专属客服QQ:8001001", text(vip, "tv_qq"));
        vip.findViewById(id(vip, "float_close")).performClick();
        host.waitUntil("the VIP screen closing", () -> host.screen(VipServiceActivity.class) == null);

        pay("6", "Gems");
        submit(host, payScreen(host), "10");
        host.waitUntil("a third startH5Pay", () -> !host.game().payUrl.contains(paid));
        String third = orderOf(host.game().payUrl);
        BackendStandIn.PAID_ORDERS.add(third);
        backOnPayScreen(host);
        assertEquals("onPayResult " + third, last(host, "onPayResult"));
        // The pump runs any posted work before the check that a second paid order does not open
        // the VIP screen again.
        host.pump();
        assertNull(host.screen(VipServiceActivity.class));
    }

    /** The other channels of the pay screen, each with its own task, check or dialog. */
    @Test
    public void alipayBalanceAndCoinsEachTakeTheirWay() {
        Host host = Host.start();
        login(host);
        enterGame(host);
        pay("6", "Gems");
        submit(host, payScreen(host), "3");
        host.waitUntil("startH5Pay", () -> last(host, "startH5Pay") != null);
        // Channel 3 posts to its page, where channel 10 above used get.
        assertTrue(last(host, "startH5Pay").startsWith("startH5Pay post https://pay.gamesdk.example/pay/page?order_id="));
        // Failing the page's callback ends the pay and closes the pay screen.
        host.game().payCallBack.onFailure("left the page");
        host.waitUntil("the pay screen closing", () -> host.screen(ZWPayActivity.class) == null);

        pay("6", "Gems");
        ZWPayActivity pay = payScreen(host);
        ListView list = pay.findViewById(id(pay, "lv_paylist"));
        // The row is built from the adapter directly, so its balance hint can be read without
        // laying out the list.
        View row = list.getAdapter().getView(position(list, "101"), null, list);
        assertEquals("需足够余额，当前余额：10元", ((TextView) row.findViewById(id(pay, "tv_pay_balance"))).getText().toString());
        // A balance of 10 covers a price of 6, so channel 101 places an order, which then reports
        // unpaid.
        submit(host, pay, "101");
        host.waitUntil("the balance order", () -> String.valueOf(last(host, "onResult -3 ")).endsWith(" is unpaid"));
        host.waitUntil("the pay screen closing", () -> host.screen(ZWPayActivity.class) == null);

        pay("20", "Chest");
        // At a price of 20 the balance of 10 is short: a toast shows and the pay screen stays open
        // for another channel.
        submit(host, payScreen(host), "101");
        assertTrue(ShadowToast.showedToast("余额不足"));
        submit(host, host.screen(ZWPayActivity.class), "21");
        // Channel 21 pays in coins; its tips dialog comes first, and its pay button ends in
        // onResult -3 because the player holds too few coins.
        host.waitUntil("the coin tips", () -> host.dialog() instanceof ZwYoubiPayTipsDialog);
        // The earlier pay screen is used here only to look up the button's id by name.
        host.dialog().findViewById(id(pay, "btn_pay")).performClick();
        host.waitUntil("onResult", () -> "onResult -3 游币余额不足".equals(last(host, "onResult")));
        host.waitUntil("the pay screen closing", () -> host.screen(ZWPayActivity.class) == null);
    }

    /** Alipay's own pay (an order string, not a page) after a WeChat pay: its success reaches the game. */
    @Test
    public void alipaysOwnPayAfterAWeChatPayReachesTheGame() {
        Host host = Host.start();
        login(host);
        pay("6", "Gems");
        submit(host, payScreen(host), "10");
        host.waitUntil("startH5Pay", () -> last(host, "startH5Pay") != null);
        // On this path the callback's success alone gives the game no onPayResult.
        host.game().payCallBack.onSuccess(null);
        host.waitUntil("the pay screen closing", () -> host.screen(ZWPayActivity.class) == null);
        assertNull(last(host, "onPayResult"));

        pay("6", "Gems");
        payScreen(host);
        // The stand-in's Alipay orders are pages; Alipay's own order string is handed on here as AliPayTask does.
        ControlUI.getInstance().AliH5Pay("app_id=2021000000000001&method=alipay.trade.app.pay");
        assertTrue(last(host, "startH5Pay").startsWith("startH5Pay post https://openapi.alipay.com/gateway.do"));
        // For an order string handed on directly, the callback's success reaches the game as
        // onPayResult at once, with no wait.
        host.game().payCallBack.onSuccess(null);
        assertNotNull(last(host, "onPayResult"));
        host.waitUntil("the pay screen closing", () -> host.screen(ZWPayActivity.class) == null);
    }

    /** Coupon pay: the picked coupon lowers the order, and it is a used coupon once that order is paid. */
    @Test
    @SuppressWarnings("unchecked")
    public void aPickedCouponLowersTheOrderAndIsUsedOnceItIsPaid() throws Exception {
        Host host = Host.start();
        login(host);
        enterGame(host);
        // No screen of the SDK receives a coupon: its own coupon service does it for the player here.
        new TicketService().receiveCoupon("1");
        // Coupon index 1 is the second coupon; its min_paid is 0 only while it is received, and
        // the old value is restored afterwards.
        Map<String, String> second = ((List<Map<String, String>>) BackendStandIn.game("1001").get("coupons")).get(1);
        String minPaid = second.put("min_paid", "0");
        try {
            new TicketService().receiveCoupon("2");
        } finally {
            second.put("min_paid", minPaid);
        }
        // The empty start makes the first pass accept any pay url.
        String order = "";
        for (int i = 1; i <= 2; i++) {
            pay("100", "Chest");
            submit(host, payScreen(host), "4");
            host.waitUntil("the coupons", () -> host.dialog() instanceof TicketDialog);
            ListView coupons = host.dialog().findViewById(id(host.game(), "lv_ticket"));
            // Three coupons are listed; the two passes pick rows 1 and 2.
            assertEquals(3, coupons.getAdapter().getCount());
            coupons.getAdapter().getView(i, null, coupons).findViewById(id(host.game(), "iv_ticket_state")).performClick();
            String before = order;
            // before is a copy of order because the lambda needs an effectively final value.
            host.waitUntil("the coupon order", () -> host.game().payUrl != null && !orderOf(host.game().payUrl).equals(before));
            order = orderOf(host.game().payUrl);
            try (InputStream page = new URL(host.game().payUrl).openStream()) {
                // The order page names the goods and the lowered price: 95 with the first coupon
                // and 80 with the second, on a price of 100.
                assertTrue(new String(page.readAllBytes(), "UTF-8").contains("Chest, " + (i == 1 ? "95" : "80")));
            }
        }
        // Only the last order, made with the second coupon, is paid, so only coupon 2 shows in the
        // user's list below.
        BackendStandIn.PAID_ORDERS.add(order);
        List<TicketBean> used = new TicketService().getUserCouponList();
        assertEquals(1, used.size());
        assertEquals("2", used.get(0).getCoupon_id());
    }

    /** A price's fraction counts: a balance of 10 is short of 10.5, and no coins are short of 0.5, which is 5 coins. */
    @Test
    public void aPricesFractionCountsInTheBalanceAndCoinChecks() {
        Host host = Host.start();
        login(host);
        enterGame(host);
        // A price of 10.5 exceeds the balance of 10 only by its fraction, and channel 101 is still
        // refused with a toast.
        pay("10.5", "Gems");
        ZWPayActivity pay = payScreen(host);
        submit(host, pay, "101");
        assertTrue(ShadowToast.showedToast("余额不足"));
        pay.findViewById(id(pay, "float_close")).performClick();
        host.waitUntil("the pay screen closing", () -> host.screen(ZWPayActivity.class) == null);

        // A price of 0.5 is 5 coins and the player holds none, so the coin tips dialog shows.
        pay("0.5", "Gems");
        submit(host, payScreen(host), "21");
        host.waitUntil("the coin tips", () -> host.dialog() instanceof ZwYoubiPayTipsDialog);
    }

    @Test
    public void theRealNameGateOpensVerificationInsteadOfPaying() {
        Host host = Host.start();
        login(host);
        // With no real name on record, the gate opens the verification screen and no page is
        // started.
        payBehindTheRealNameGate(host);
        host.waitUntil("the verification screen", () -> host.screen(ZwIDVerifyForceActivity.class) != null);
        assertNull(last(host, "startH5Pay"));
    }

    /** The gate lets pay a player whose real name was given on this device, as its verification does. */
    @Test
    public void theRealNameGatePassesAPlayerVerifiedOnThisDevice() {
        Host host = Host.start();
        login(host);
        // The user name marked with "1" in the trueNameList preferences is what the gate reads to
        // let the pay through.
        new SPUtil(host.game(), "trueNameList").putString(ControlCenter.getInstance().getBaseInfo().loginResult.getUser_name(), "1");
        payBehindTheRealNameGate(host);
        host.waitUntil("startH5Pay", () -> last(host, "startH5Pay") != null);
        assertNull(host.screen(ZwIDVerifyForceActivity.class));
    }

    /** PayDialog, QR-code pay, the coin task and H5PayActivity, which nothing starts: each opened here directly. */
    @Test
    public void theOtherPayScreensOpenAndOrderAsTheirCodeSays() {
        Host host = Host.start();
        login(host);
        pay("6", "Gems");
        ZWPayActivity pay = payScreen(host);
        pay.findViewById(id(pay, "float_close")).performClick();
        host.waitUntil("the pay screen closing", () -> host.screen(ZWPayActivity.class) == null);
        GameActivity game = host.game();

        // PayDialog is built directly from the channel list that ControlCenter kept from the pay
        // screen above.
        PayDialog dialog = new PayDialog(game, ControlCenter.getInstance().mPayChannelList);
        dialog.show();
        ListView list = dialog.findViewById(id(game, "lv_paylist"));
        list.performItemClick(null, position(list, "10"), 0);
        dialog.findViewById(id(game, "pay_submit")).performClick();
        // On this device channel 10 ends in a toast rather than a page.
        host.waitUntil("the WeChat toast", () -> ShadowToast.showedToast("未安装微信"));
        list.performItemClick(null, position(list, "3"), 0);
        dialog.findViewById(id(game, "pay_submit")).performClick();
        host.waitUntil("startH5Pay", () -> last(host, "startH5Pay") != null);
        assertTrue(last(host, "startH5Pay").startsWith("startH5Pay post https://pay.gamesdk.example/pay/page?order_id="));
        dialog.findViewById(id(game, "float_close")).performClick();
        // Closing the dialog reports a cancellation to the game.
        assertEquals("onResult -3 支付取消", last(host, "onResult"));
        dialog.dismiss();

        // The QR-code task for channel 10 shows the order page in a QrCodeWebDialog.
        new QRCodePayTask(game).qrCodePay("10");
        host.waitUntil("the QR code page", () -> host.dialog() instanceof QrCodeWebDialog);
        WebView qrPage = find(host.dialog().getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(qrPage).getLastLoadedUrl().startsWith("https://pay.gamesdk.example/pay/page?order_id="));
        host.dialog().dismiss();

        // The coin task places an order on channel 21 directly, and that order reports unpaid.
        new YbBalanceTask(game).pay("21");
        host.waitUntil("the coin order", () -> String.valueOf(last(host, "onResult -3 ")).endsWith(" is unpaid"));

        String url = host.game().payUrl;
        // The page loads the url with the given method and sends the referer extra as its Referer
        // header.
        game.startActivity(new Intent(game, H5PayActivity.class).putExtra("url", url).putExtra("method", "get")
                .putExtra("referer", "https://game.example/shop"));
        host.waitUntil("the H5 pay page", () -> host.screen(H5PayActivity.class) != null);
        WebView page = find(host.screen(H5PayActivity.class).getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals("https://game.example/shop", shadowOf(page).getLastAdditionalHttpHeaders().get("Referer"));
        host.screen(H5PayActivity.class).onBackPressed();
        host.waitUntil("the H5 pay page closing", () -> host.screen(H5PayActivity.class) == null);

        // Without a url the page shows an error dialog, whose positive button closes the page.
        game.startActivity(new Intent(game, H5PayActivity.class).putExtra("method", "get"));
        host.waitUntil("the address error", () -> host.dialog() instanceof AlertDialog);
        ((AlertDialog) host.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.waitUntil("the H5 pay page closing", () -> host.screen(H5PayActivity.class) == null);

        // A WeChat link hands over to WeChat and closes the pay page, not the game.
        int apps = host.otherApps.size();
        // host.otherApps grows when the link is handed over to another app.
        game.startActivity(new Intent(game, H5PayActivity.class).putExtra("url", "weixin://wap/pay?prepayid=wx1").putExtra("method", "get"));
        host.waitUntil("WeChat", () -> host.otherApps.size() > apps);
        assertNull(host.screen(H5PayActivity.class));
        assertFalse(game.isFinishing());
    }

    /** Submits a pay of 6 on channel 10 while the backend has the pay real-name gate on. */
    private static void payBehindTheRealNameGate(Host host) {
        Map<String, Object> game = BackendStandIn.game("1001");
        Object gate = game.put("pay_real_name_auth", 1);
        try {
            pay("6", "Gems");
            submit(host, payScreen(host), "10");
        } finally {
            game.put("pay_real_name_auth", gate);
        }
    }

    /** The game asks to pay for goods with a new cp order. */
    private static void pay(String price, String goods) {
        // A cp order id from System.nanoTime keeps each call distinct; the server, role and notify
        // arguments stay the same on every call.
        SdkInner.sdkPay(price, "Server 1", "1", "Hero", "r1", "10", goods, "goods-" + goods, "cp" + System.nanoTime(), "",
                "https://game.example/notify");
    }

    /**
     * Depth-first search that returns the first view of the type, checking the view itself first,
     * or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The loop runs only for a ViewGroup, so a leaf view ends the search at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Selects the row with the channel type, clicks submit, then pumps so that work posted by the
     * click runs before the test goes on.
     */
    private static void submit(Host host, ZWPayActivity pay, String channel) {
        ListView list = pay.findViewById(id(pay, "lv_paylist"));
        list.performItemClick(null, position(list, channel), 0);
        pay.findViewById(id(pay, "pay_submit")).performClick();
        host.pump();
    }

    /**
     * Returns the row index of a channel type, and fails the test when the backend lists no such
     * channel.
     */
    private static int position(ListView list, String channel) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((PayChannelBean) list.getAdapter().getItem(i)).getType().equals(channel)) {
                return i;
            }
        }
        throw new AssertionError("no channel " + channel);
    }

    /**
     * The player comes back from the host's pay page: the pay screen's window has the focus again,
     * and the order's status comes back from a worker thread.
     */
    private static void backOnPayScreen(Host host) {
        // Only events after this count are searched, so an older onResult cannot satisfy the wait.
        int before = host.game().events.size();
        // Regaining window focus is what makes the pay screen close and check the order's status.
        host.screen(ZWPayActivity.class).onWindowFocusChanged(true);
        host.waitUntil("the pay screen closing", () -> host.screen(ZWPayActivity.class) == null);
        host.waitUntil("the order's status", () -> host.game().events.subList(before, host.game().events.size()).stream()
                .anyMatch(e -> e.startsWith("onResult") || e.startsWith("onPayResult")));
    }

    private static String orderOf(String payUrl) {
        // Takes everything after the first order_id= up to the end of the url.
        return payUrl.substring(payUrl.indexOf("order_id=") + "order_id=".length());
    }

    private static ZWPayActivity payScreen(Host host) {
        host.waitUntil("the pay screen", () -> host.screen(ZWPayActivity.class) != null);
        return host.screen(ZWPayActivity.class);
    }

    /**
     * Walks all events and keeps overwriting the match, so the newest event with the prefix wins;
     * null when there is none.
     */
    private static String last(Host host, String prefix) {
        String found = null;
        for (String event : host.game().events) {
            if (event.startsWith(prefix)) {
                found = event;
            }
        }
        return found;
    }

    /**
     * Registers on the SDK's quick-registration tab (the test plays the captcha page passing the
     * player), then lets the success screen log the new account in.
     */
    private static void login(Host host) {
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
        Activity login = host.screen(YYLoginActivity.class);
        // The captcha is passed by calling the page bridge's getSlideData directly, as the page
        // itself would.
        WebView captcha = login.findViewById(id(login, "webview_getcode"));
        ((QuickRegFragment.AuthRegInterface) shadowOf(captcha).getJavascriptInterface("AuthRegInterface")).getSlideData("200");
        ((CheckBox) login.findViewById(id(login, "dialog_checkbox"))).setChecked(true);
        View button = login.findViewById(id(login, "btn_confirm"));
        // A down and up touch pair is dispatched to the confirm button instead of performClick.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The wait needs at least one onLoginResult event; the success screen logs the new account
        // in.
        host.waitUntil("the login after it", () -> host.game().events.stream().filter(e -> e.startsWith("onLoginResult")).count() >= 1);
    }

    private static void enterGame(Host host) {
        // Reports the role entering server 1, which the game acknowledges with onEnterGameResult.
        SdkInner.sdkSubExtraData("1", "1", "Server 1", "r1", "Hero", "10", "0", "", "0", "0");
        host.waitUntil("onEnterGameResult", () -> last(host, "onEnterGameResult") != null);
    }

    private static String text(Activity activity, String name) {
        return ((TextView) activity.findViewById(id(activity, name))).getText().toString();
    }

    /**
     * Ids are looked up by resource name at run time through ResourceUtil.
     */
    private static int id(Activity activity, String name) {
        return ResourceUtil.getIdResIDByName(activity, name);
    }
}
