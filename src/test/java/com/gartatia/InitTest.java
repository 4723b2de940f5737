/*
 * Checks SDK init through the game host. A plain start ends in onInit, ControlCenter marked inited
 * with the backend's service URL, and then the login screen. The second test puts a wrong
 * SH_APPKEY in the application's manifest meta-data and checks that it is used instead of the key
 * the game passes, so init is refused. It then clears the meta-data and calls sdkInit again, which
 * succeeds. LoginTest reuses startWithAWrongManifestKey to get an SDK that is not initialised.
 */
package com.gartatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.platform.ControlCenter;
import com.gartatia.inner.ui.activity.YYLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The init job: SdkInner.sdkInit from the game, answered by the backend stand-in. */
@RunWith(SdkRunner.class)
public class InitTest {

    @Test
    public void initReachesTheGameWhichThenOpensLogin() {
        Host host = Host.start();
        host.waitUntil("onInit", () -> host.game().events.contains("onInit"));
        assertTrue(ControlCenter.getInstance().isInited());
        // The service URL comes from the init reply and carries app id 1001 in its query.
        assertEquals("https://api.gamesdk.example/service?appid=1001", ControlCenter.getInstance().getmInitResult().getServiceurl());
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
    }

    /** A wrong manifest key is refused; once it is gone the game's retry of sdkInit inits. */
    @Test
    public void aManifestKeyWinsOverTheGamesAndAWrongOneIsRefusedUntilTheRetry() {
        Host host = startWithAWrongManifestKey();
        assertFalse(host.game().events.contains("onInit"));
        assertFalse(ControlCenter.getInstance().isInited());
        // The base info holds the manifest's key rather than the game's key, which shows the
        // manifest value won.
        assertEquals("not-the-key-of-1001", ControlCenter.getInstance().getBaseInfo().gAppKey);
        assertNull(host.screen(YYLoginActivity.class));

        // An empty Bundle drops SH_APPKEY, so the retried sdkInit falls back to the key passed in.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData = new Bundle();
        SdkInner.sdkInit(host.game(), "1001", "stand-in-app-key-1001");
        host.waitUntil("onInit after the retry", () -> host.game().events.contains("onInit"));
        assertTrue(ControlCenter.getInstance().isInited());
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
    }

    /** Starts the game with a manifest key the stand-in refuses, once init has failed. */
    static Host startWithAWrongManifestKey() {
        Bundle metaData = new Bundle();
        metaData.putString("SH_APPKEY", "not-the-key-of-1001");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData = metaData;
        Host host = Host.start();
        // Returns only after the game has seen an onResult with code -1. The message text after
        // the code is not checked.
        host.waitUntil("onResult -1", () -> host.game().events.stream().anyMatch(e -> e.startsWith("onResult -1 ")));
        return host;
    }
}
