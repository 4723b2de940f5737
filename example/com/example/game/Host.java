package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/**
 * Runs the example game under Robolectric and lets the SDK's screens open and close as Android
 * would: the main looper runs in step with real time, every activity the SDK starts is created on
 * top of the last one, and a finished one is destroyed and the one below resumed. Each screen,
 * dialog and toast is printed.
 */
public class Host {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final Set<Dialog> dialogs = new HashSet<>();
    /** What was started in another app (the system installer, ...), which doesn't open here. */
    public final List<Intent> otherApps = new ArrayList<>();
    private int toasts;
    private long lastPump = System.nanoTime();

    /** Starts the backend stand-in and the game, whose onCreate initialises the SDK. */
    public static Host start() {
        BackendStandIn.start();
        Host host = new Host();
        host.open(Robolectric.buildActivity(GameActivity.class));
        return host;
    }

    public GameActivity game() {
        return (GameActivity) screens.get(0).get();
    }

    /** The screen on top. */
    public Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    /** The open screen of that class, or null. */
    public <T extends Activity> T screen(Class<T> type) {
        for (ActivityController<? extends Activity> screen : screens) {
            if (type.isInstance(screen.get())) {
                return type.cast(screen.get());
            }
        }
        return null;
    }

    /** The dialog showing last, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Runs what is due on the main thread and opens and closes the screens it asked for. */
    public void pump() {
        long now = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - lastPump));
        lastPump = now;
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (started.getComponent() == null) {
                otherApps.add(started);
                System.out.println("[screen] other app: " + started.getAction() + " " + started.getData());
                continue;
            }
            try {
                open(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> screen = screens.get(i);
            if (screen.get().isFinishing()) {
                boolean onTop = i == screens.size() - 1;
                screens.remove(i);
                screen.pause();
                if (onTop && !screens.isEmpty()) {
                    screens.get(screens.size() - 1).resume();
                }
                screen.stop().destroy();
                System.out.println("[screen] closed " + screen.get().getClass().getSimpleName());
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialogs.add(dialog)) {
                System.out.println("[dialog] " + dialog.getClass().getSimpleName());
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Pumps until the condition holds; fails after twenty seconds. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        pump();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            pump();
        }
    }

    /** Lets the given time pass on the main thread at once (timers, delayed posts). */
    public void advance(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        pump();
    }

    private void open(ActivityController<? extends Activity> screen) {
        if (!screens.isEmpty()) {
            screens.get(screens.size() - 1).pause();
        }
        screens.add(screen);
        System.out.println("[screen] opened " + screen.get().getClass().getSimpleName());
        screen.setup();
        pump();
    }
}
