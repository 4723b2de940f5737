/*
 * Drives the gift-code and coupon screens inside the user centre of a player who has just logged
 * in by phone. Since no menu path reaches these lists, the tests build MenuListAdapter,
 * GiftListAdapter, GiftCodeListAdapter and TicketDialog themselves, filled from GiftService and
 * TicketService. The first test claims a gift, reads and copies its code, then refetches the list
 * to check the claimed state and row recycling. The second claims a coupon, is refused one that
 * has a condition, and opens the used-coupon list. Host.waitUntil covers each asynchronous reply.
 */
package com.gartatia;

import static com.gartatia.FloatPlayer.openUserCentre;
import static com.gartatia.FloatPlayer.text;
import static com.gartatia.FloatPlayer.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.bean.GiftBean;
import com.gartatia.inner.bean.MenuBean;
import com.gartatia.inner.service.GiftService;
import com.gartatia.inner.service.TicketService;
import com.gartatia.inner.ui.adapter.GiftCodeListAdapter;
import com.gartatia.inner.ui.adapter.GiftListAdapter;
import com.gartatia.inner.ui.adapter.MenuListAdapter;
import com.gartatia.inner.ui.dialog.TicketDialog;
import com.gartatia.inner.ui.dialog.TicketUsedDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift codes and coupons. Nothing in the program opens the gift list or the player's coupon list,
 * so the player's user centre hosts them here, filled by their services from the stand-in.
 */
@RunWith(SdkRunner.class)
public class GiftCouponTest {

    @Test
    public void aGiftCodeIsClaimedShownAndCopiedOnce() {
        // A number from newPhone is new on each call, so this player starts with no claimed gifts
        // or coupons.
        Host host = FloatPlayer.phoneLoggedIn(FloatPlayer.newPhone());
        Activity home = openUserCentre(host);
        // The FrameLayout only serves as the parent that getView inflates rows against. It is
        // never shown.
        FrameLayout parent = new FrameLayout(home);
        MenuBean gifts = new MenuBean();
        // The first entry has type 101 and is expected to show the red dot for unclaimed gifts.
        // The second has type 105 and a label, and is expected to have no dot.
        gifts.setPc_type(101);
        ArrayList<MenuBean> menu = new ArrayList<>();
        menu.add(gifts);
        MenuBean vip = new MenuBean();
        vip.setPc_type(105);
        vip.setPc_btn("VIP");
        menu.add(vip);
        MenuListAdapter menus = new MenuListAdapter(home, 0, menu);
        View item = menus.getView(0, null, parent);
        assertEquals("unclaimed gifts", View.VISIBLE, item.findViewById(FloatPlayer.id("iv_red")).getVisibility());
        // Passing row 0 back as convertView checks that the adapter resets both the name and the
        // dot on a recycled view, instead of keeping entry 0's state.
        item = menus.getView(1, item, parent);
        assertEquals("a recycled row shows its own entry", "VIP", ((TextView) item.findViewById(FloatPlayer.id("tv_menu_name"))).getText().toString());
        assertEquals(View.GONE, item.findViewById(FloatPlayer.id("iv_red")).getVisibility());

        // Entry 0 of the fetched list is expected to be the newcomer pack, still unclaimed at this
        // point.
        List<GiftBean> list = new GiftService().getGiftCodeList();
        View row = new GiftListAdapter(home, 0, list).getView(0, null, parent);
        assertEquals("Newcomer pack", ((TextView) row.findViewById(FloatPlayer.id("tv_gift_name"))).getText().toString());
        // The claim dialog only appears once the backend replies, so the test waits for it.
        row.findViewById(FloatPlayer.id("btn_get_gift")).performClick();
        host.waitUntil("the gift code", () -> host.dialog() != null);
        Dialog claimed = host.dialog();
        String code = text(claimed, "tv_gift_code");
        assertEquals(12, code.length());
        view(claimed, "tv_click_copy").performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Refetching after the claim picks up the backend's new state. Entry 0 is now claimed, so
        // its button must be disabled.
        list = new GiftService().getGiftCodeList();
        GiftListAdapter giftRows = new GiftListAdapter(home, 0, list);
        row = giftRows.getView(0, null, parent);
        assertFalse("claimed already", row.findViewById(FloatPlayer.id("btn_get_gift")).isEnabled());
        // Recycling the claimed row for entry 1 must re-enable the button, because the rare pack
        // is still unclaimed.
        row = giftRows.getView(1, row, parent);
        assertEquals("a recycled row shows its own gift", "Rare pack", ((TextView) row.findViewById(FloatPlayer.id("tv_gift_name"))).getText().toString());
        assertTrue(row.findViewById(FloatPlayer.id("btn_get_gift")).isEnabled());
        GiftCodeListAdapter codes = new GiftCodeListAdapter(home, 0, list);
        // Row 0 is recycled into row 1 here as well, so the code-list adapter must rebind the
        // name.
        row = codes.getView(1, codes.getView(0, null, parent), parent);
        assertEquals("Rare pack", ((TextView) row.findViewById(FloatPlayer.id("tv_gift_name"))).getText().toString());
    }

    @Test
    public void aCouponIsClaimedOneWithAConditionIsRefusedAndUsedOnesAreListed() {
        Host host = FloatPlayer.phoneLoggedIn(FloatPlayer.newPhone());
        Activity home = openUserCentre(host);
        TicketDialog coupons = new TicketDialog(home, new TicketService().getUserAllCouponList(), TicketDialog.HOST_TYPE.USER, null);
        coupons.show();
        // Pumping lets the ListView lay out its rows, because getChildAt only returns rows that
        // are laid out.
        host.pump();
        ListView rows = (ListView) view(coupons, "lv_ticket");
        ImageView claim = rows.getChildAt(0).findViewById(FloatPlayer.id("iv_ticket_state"));
        claim.performClick();
        host.waitUntil("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the claim, the state image's drawable level changes to 1.
        assertEquals(1, ((ImageView) rows.getChildAt(0).findViewById(FloatPlayer.id("iv_ticket_state"))).getDrawable().getLevel());
        assertEquals("For orders of 30 or more", rowText(rows, 0, "txt_ticket_dec"));

        // Row 1 shows its claim condition in the time field, after the fixed prefix. Tapping it is
        // refused with a toast that contains the same condition.
        assertEquals("领取条件：Pay 100 in total", rowText(rows, 1, "txt_ticket_time"));
        rows.getChildAt(1).findViewById(FloatPlayer.id("iv_ticket_state")).performClick();
        host.waitUntil("the refusal", () -> "not yet: Pay 100 in total".equals(ShadowToast.getTextOfLatestToast()));

        view(coupons, "tv_ticket_ysy").performClick();
        assertTrue(host.dialog() instanceof TicketUsedDialog);
        // A newly registered player has used no coupons, so the TicketUsedDialog list is empty.
        assertEquals(0, ((ListView) view(host.dialog(), "lv_ticket")).getCount());
    }

    /**
     * The row argument is a child index of the ListView, so it reaches only rows currently laid
     * out, not adapter positions.
     */
    private static String rowText(ListView rows, int row, String id) {
        return ((TextView) rows.getChildAt(row).findViewById(FloatPlayer.id(id))).getText().toString();
    }
}
