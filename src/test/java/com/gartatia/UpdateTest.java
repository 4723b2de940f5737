/*
 * Runs both update paths against BackendStandIn's update settings: startWithUpdate sets the level
 * and APK URL before Host.start so the init's check opens UpdateActivity, and the last test drives
 * UpdateDialog, InstallUtils and the download-complete broadcast directly. A started installer
 * shows up as a view intent in host.otherApps, whose content URI names the downloaded file. The
 * update settings are static, so noUpdate clears them after each test.
 */
package com.gartatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.example.game.GameActivity;
import com.example.game.Host;
import com.example.game.SdkRunner;
import com.gartatia.inner.download.install.InstallUtils;
import com.gartatia.inner.download.view.UpdateActivity;
import com.gartatia.inner.download.view.UpdateDialog;
import com.gartatia.inner.ui.activity.YYLoginActivity;
import com.gartatia.inner.ui.uiState;
import com.gartatia.inner.utils.ResourceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import standin.backend.BackendStandIn;

/**
 * The update job: the init's update check opens UpdateActivity, which downloads the APK from the
 * stand-in and starts the installer; and the tree's other update path (UpdateDialog, InstallUtils,
 * InstallApkReceiver).
 */
@RunWith(SdkRunner.class)
public class UpdateTest {

    @After
    public void noUpdate() {
        // Runs after each test, passed or failed, so one test's update does not reach the next
        // test's init.
        BackendStandIn.UPDATE_LEVEL.set(0);
        BackendStandIn.UPDATE_APK_URL.set("");
    }

    @Test
    public void aForcedUpdateDownloadsTheApkWithProgressAndStartsTheInstaller() throws Exception {
        String url = apkUrl("https", ".apk");
        Host host = startWithUpdate(2, url);
        UpdateActivity update = host.screen(UpdateActivity.class);
        // Level 2 hides cancel, and a back press leaves the screen open, as the isFinishing check
        // below confirms.
        assertEquals(View.GONE, view(update, "cancel").getVisibility());
        update.onBackPressed();
        TextView install = (TextView) view(update, "install");
        assertEquals("开始下载", install.getText().toString());
        // Recording starts here, so the list holds only texts set during the download.
        List<String> texts = texts(install);

        install.performClick();
        host.waitUntil("the installer", () -> !host.otherApps.isEmpty());
        // The file is saved as "(1)" followed by the URL's file name in the app's download folder.
        assertInstallerOf(host, "download/(1)" + name(url));
        assertTrue(texts.contains("已下载100%"));
        // The recorded texts include the 100% progress text and end with the one checked here.
        assertEquals("开始安装", texts.get(texts.size() - 1));
        // The saved file must open as a zip archive holding the entry the backend's APK carries.
        try (ZipFile apk = new ZipFile(new File(downloads(host.game()), "(1)" + name(url)))) {
            assertNotNull(apk.getEntry("assets/update.txt"));
        }
        assertFalse(update.isFinishing());
        assertNull(host.screen(YYLoginActivity.class));
        // With a forced update pending, a login request from the game produces no events and no
        // login screen within two seconds.
        host.game().events.clear();
        SdkInner.sdkLogin();
        host.advance(Duration.ofSeconds(2));
        assertTrue(host.game().events.isEmpty());
        assertNull(host.screen(YYLoginActivity.class));
    }

    @Test
    public void aDeclinedUpdateOpensTheLoginItHeldBack() {
        // Level 1 holds the login screen back until the player cancels the update.
        Host host = startWithUpdate(1, apkUrl("http", ".apk"));
        assertNull(host.screen(YYLoginActivity.class));
        view(host.screen(UpdateActivity.class), "cancel").performClick();
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
        assertNull(host.screen(UpdateActivity.class));
        assertTrue(host.otherApps.isEmpty());
    }

    @Test
    public void aFailedDownloadStartsNoInstallerAndCanBeRetried() {
        // A URL ending in .zip, which this test expects to fail downloading.
        Host host = startWithUpdate(2, apkUrl("https", ".zip"));
        TextView install = (TextView) view(host.screen(UpdateActivity.class), "install");
        install.performClick();
        // Each failure logs one _update_error, and the count covers the whole test, so the retry
        // waits for 2.
        host.waitUntil("the error", () -> errors() == 1);
        install.performClick();
        host.waitUntil("the second error", () -> errors() == 2);
        assertEquals("开始下载", install.getText().toString());
        assertTrue(host.otherApps.isEmpty());
        assertNotNull(host.screen(UpdateActivity.class));
    }

    @Test
    public void theUpdateDialogInstallUtilsAndTheDownloadCompleteBroadcastInstallToo() throws Exception {
        String url = apkUrl("https", ".apk");
        BackendStandIn.UPDATE_APK_URL.set(url);
        Host host = Host.start();
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
        GameActivity game = host.game();
        Dialog dialog = new UpdateDialog(game, 2, url);
        dialog.show();
        host.pump();
        assertEquals(View.GONE, view(dialog, "cancel").getVisibility());
        view(dialog, "install").performClick();
        host.waitUntil("the installer", () -> host.otherApps.size() == 1);
        assertInstallerOf(host, "download/(1)" + name(url));

        // install fails for the bare file name and succeeds for the "(1)" name the dialog saved,
        // starting one more installer.
        assertFalse(InstallUtils.install("1", name(url), game));
        assertTrue(InstallUtils.install("1", "(1)" + name(url), game));
        host.waitUntil("the installer again", () -> host.otherApps.size() == 2);
        assertInstallerOf(host, "download/(1)" + name(url));

        // Puts a copy where the system download of that name would be, under external storage's
        // download folder.
        File saved = new File(Environment.getExternalStorageDirectory(), "download/" + name(url));
        saved.getParentFile().mkdirs();
        Files.copy(new File(downloads(game), "(1)" + name(url)).toPath(), saved.toPath());
        // Only id 7 is registered; the broadcast for unregistered id 8 goes first and must start
        // nothing, so the count reaches 3 through id 7 alone.
        uiState.downloadList.put(7L, name(url));
        game.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 8L));
        game.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L));
        host.waitUntil("the installer of the system download", () -> host.otherApps.size() == 3);
        assertInstallerOf(host, "external_download/" + name(url));
        // Handling id 7 removes its entry, leaving the list empty.
        assertTrue(uiState.downloadList.isEmpty());
    }

    /**
     * Both settings are read during init, so they are set before Host.start; onInit still arrives
     * while the update screen shows.
     */
    private static Host startWithUpdate(int level, String url) {
        BackendStandIn.UPDATE_LEVEL.set(level);
        BackendStandIn.UPDATE_APK_URL.set(url);
        Host host = Host.start();
        host.waitUntil("the update screen", () -> host.screen(UpdateActivity.class) != null);
        host.waitUntil("onInit", () -> host.game().events.contains("onInit"));
        return host;
    }

    private static String apkUrl(String scheme, String ending) {
        // The nanoTime part gives each test its own file, e.g. name() returns "game13-<time>.apk",
        // so downloads from earlier tests do not clash.
        return scheme + "://api.gamesdk.example/update/game13-" + System.nanoTime() + ending;
    }

    private static String name(String url) {
        // Everything after the last slash; with no slash, lastIndexOf gives -1 and the whole
        // string comes back.
        return url.substring(url.lastIndexOf('/') + 1);
    }

    private static File downloads(Activity game) {
        return game.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    private static void assertInstallerOf(Host host, String path) {
        // Checks only the most recent intent.
        Intent installer = host.otherApps.get(host.otherApps.size() - 1);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content://com.fenrotix.sdkbx.fileprovider/" + path, installer.getData().toString());
    }

    private static long errors() {
        // Counts log entries whose message is exactly _update_error, whatever their tag.
        return ShadowLog.getLogs().stream().filter(log -> "_update_error".equals(log.msg)).count();
    }

    /** Every text the button shows from now on. */
    private static List<String> texts(TextView button) {
        // Only afterTextChanged records, so each change adds the button's full new text once.
        List<String> texts = new ArrayList<>();
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                texts.add(s.toString());
            }
        });
        return texts;
    }

    private static View view(Activity screen, String id) {
        return screen.findViewById(ResourceUtil.getIdResIDByName(screen, id));
    }

    private static View view(Dialog dialog, String id) {
        return dialog.findViewById(ResourceUtil.getIdResIDByName(dialog.getContext(), id));
    }
}
