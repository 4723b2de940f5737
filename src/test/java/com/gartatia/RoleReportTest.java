/*
 * Checks the role reports a game sends through SdkInner.sdkSubExtraData and the red-packet
 * service's GET requests, using RealNameTest's phone login for a logged-in account. Results are
 * judged by the events the game records: report lines, onEnterGameResult counts and onResult
 * codes.
 */
package com.gartatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.base.ExtraData;
import com.gartatia.inner.service.RedPackService;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The role report: SdkInner.sdkSubExtraData to the role event request and back to the game. */
@RunWith(SdkRunner.class)
public class RoleReportTest {

    /**
     * Counts exact matches only, unlike the prefix counts used for login results.
     */
    private static long count(Host host, String event) {
        return host.game().events.stream().filter(event::equals).count();
    }

    @Test
    public void rolesReachTheServerAndTheGame() {
        Host host = Host.start();
        RealNameTest.logIn(host, RealNameTest.newPhone());
        // Type "2" makes a createRole report with the role name; each report here gives the game
        // one onEnterGameResult.
        SdkInner.sdkSubExtraData("2", "s1", "Server 1", "r1", "Archer", "1", "0", "", "1700000000", "0");
        host.waitUntil("report createRole", () -> host.game().events.contains("report createRole Archer"));
        host.waitUntil("onEnterGameResult", () -> count(host, "onEnterGameResult") == 1);
        SdkInner.sdkLogout();
        SdkInner.sdkLogin();
        RealNameTest.logIn(host, RealNameTest.newPhone());
        // A second account is logged in before this type "4" report, which makes a levelUp report
        // with name and level.
        SdkInner.sdkSubExtraData("4", "s1", "Server 1", "r2", "Mage", "12", "0", "", "1700000000", "0");
        host.waitUntil("report levelUp", () -> host.game().events.contains("report levelUp Mage 12"));
        host.waitUntil("onEnterGameResult", () -> count(host, "onEnterGameResult") == 2);
        // Type "1" for the same role adds an onEnterGameResult but no second levelUp report.
        SdkInner.sdkSubExtraData("1", "s1", "Server 1", "r2", "Mage", "12", "0", "", "1700000000", "0");
        host.waitUntil("onEnterGameResult", () -> count(host, "onEnterGameResult") == 3);
        assertEquals(1, host.game().events.stream().filter(e -> e.startsWith("report levelUp ")).count());
    }

    /** The red-packet role reports are GETs: a server name with a space reaches the server whole. */
    @Test
    public void aRoleSentByGetReachesTheServer() {
        Host host = Host.start();
        String phone = RealNameTest.newPhone();
        RealNameTest.logIn(host, phone);
        String uid = host.game().loginResult.getUid();
        // Sent with server id "9" and a server name containing a space.
        new RedPackService().levelSend(new ExtraData(uid, "3", phone, "9", "Server 9", "r9", "Mage", "12", "0", "", "1700000000", "0"));
        // Asked with server "1", the check still answers "9", the id levelSend delivered.
        assertEquals("9", new RedPackService().checkUserSid(
                new ExtraData(uid, "3", phone, "1", "Server 1", "r9", "Mage", "12", "0", "", "1700000000", "0")));
    }

    @Test
    public void aReportWithoutALoginIsRefused() {
        Host host = Host.start();
        host.waitUntil("onInit", () -> host.game().events.contains("onInit"));
        // Sent after onInit but before any login, so it ends in onResult -5 and no
        // onEnterGameResult.
        SdkInner.sdkSubExtraData("1", "s1", "Server 1", "r1", "Archer", "1", "0", "", "1700000000", "0");
        host.waitUntil("onResult -5", () -> host.game().events.stream().anyMatch(e -> e.startsWith("onResult -5 ")));
        assertFalse(host.game().events.contains("onEnterGameResult"));
    }
}
