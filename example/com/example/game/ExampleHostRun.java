package com.example.game;

import com.gartatia.inner.ui.activity.YYLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The README's start: the example game against the backend stand-in. It initialises the SDK,
 * logs in once init is done and ends when the SDK's login screen is open. Each callback, screen,
 * dialog and toast is printed.
 */
@RunWith(SdkRunner.class)
public class ExampleHostRun {
    @Test
    public void run() {
        Host host = Host.start();
        host.waitUntil("onInit", () -> host.game().events.contains("onInit"));
        host.waitUntil("the login screen", () -> host.screen(YYLoginActivity.class) != null);
    }
}
