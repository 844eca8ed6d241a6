/*
 * Checks the home screen's jobs, each starting from the launcher intent: the setup card and its
 * count of verified steps, the one-time start of setup, startup cleanup of shared images, old
 * screenshots and expired tickets, and rebuilding on return only when a preference or permission
 * changed. It also checks that overlays hide while home is visible, and the preview animation with
 * its hint panel. Tests read what the activity started from the shadow queues and find views by
 * their exact text or by class.
 */
package app.dorbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import unnamed.ActivityCounter;
import unnamed.ConsentContext;
import unnamed.DeferredAction;
import unnamed.ScreenPreviewView;
import unnamed.SearchHintPanel;

/**
 * Issue 2's home-screen jobs, each from the launcher intent.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("dorbevan", Context.MODE_PRIVATE);
        // The counter is static and would otherwise carry the visible-activity count from one test
        // into the next.
        ActivityCounter.count.set(0);
    }

    private ActivityController<MainActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("app.dorbevan");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    private MainActivity launchSeen() {
        // Marks the intro as seen, so launching does not start SetupActivity first.
        prefs.edit().putBoolean("setup_intro_seen_v1", true).commit();
        return launch().get();
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view holding the text, as a finger on it would. */
    static void click(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no text " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private static String nextClass(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Takes the next started activity off the queue and returns null when nothing was started.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void setupCardShowsProgressAndOpensSetup() {
        // Overlay permission plus a chosen launch method give two of the four verified steps,
        // which is the exact label clicked next.
        ShadowSettings.setCanDrawOverlays(true);
        prefs.edit().putString("setup_launch_method_v1", "app").commit();
        MainActivity home = launchSeen();
        click(home, "\u25CB  Guided setup \u00B7 2/4 steps verified");
        assertEquals(SetupActivity.class.getName(), nextClass(home));
    }

    @Test
    public void setupCardShowsCompleteWhenAllStepsVerify() {
        ShadowSettings.setCanDrawOverlays(true);
        // Lists the app's accessibility service as enabled in secure settings; together with the
        // other lines, every step verifies.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "app.dorbevan/.CircleAccessibilityService");
        prefs.edit().putString("setup_launch_method_v1", "floating")
                .putBoolean("setup_capture_test_passed_v1", true).commit();
        MainActivity home = launchSeen();
        assertNotNull(findText(home.getWindow().getDecorView(), "\u2713  Setup complete"));
    }

    @Test
    public void firstStartOpensSetupOnce() {
        ActivityController<MainActivity> first = launch();
        // The very first launch, with no intro flag set, starts SetupActivity.
        Intent intro = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(SetupActivity.class.getName(), intro.getComponent().getClassName());
        // Creating SetupActivity is what records the intro as seen.
        Robolectric.buildActivity(SetupActivity.class, intro).setup();
        assertTrue(prefs.getBoolean("setup_intro_seen_v1", false));
        first.pause().stop().destroy();

        // A later launch starts nothing, so setup opens only once.
        assertNull(nextClass(launch().get()));
    }

    @Test
    public void startupCleansCacheTicketAndOldScreenshot() throws Exception {
        File share = new File(app.getCacheDir(), "image_share/sub");
        assertTrue(share.mkdirs());
        // A nested file proves the whole image_share tree is removed, not just the empty folders.
        assertTrue(new File(share, "shared.png").createNewFile());
        File screenshot = new File(app.getCacheDir(), "last_capture.png");
        assertTrue(screenshot.createNewFile());
        // At 121 s old, this screenshot counts as old, while the fresh one in the next test is
        // kept.
        screenshot.setLastModified(System.currentTimeMillis() - 121_000L);
        prefs.edit().putString("private_capture_ticket", "old")
                .putLong("private_capture_timestamp", System.currentTimeMillis() - 31_000L).commit();

        launchSeen();
        File dir = share.getParentFile();
        // The cache is cleaned off the main thread, so this polls for up to 100 x 20 ms.
        for (int i = 0; i < 100 && dir.exists(); i++) Thread.sleep(20);
        assertFalse(dir.exists());
        assertFalse(screenshot.exists());
        assertNull(prefs.getString("private_capture_ticket", null));
    }

    @Test
    public void freshTicketAndScreenshotAreKept() throws Exception {
        File screenshot = new File(app.getCacheDir(), "last_capture.png");
        assertTrue(screenshot.createNewFile());
        prefs.edit().putString("private_capture_ticket", "fresh")
                .putLong("private_capture_timestamp", System.currentTimeMillis() - 5_000L).commit();
        launchSeen();
        assertTrue(screenshot.exists());
        assertEquals("fresh", prefs.getString("private_capture_ticket", null));
    }

    @Test
    public void homeRebuildsOnReturnOnlyWhenSomethingChanged() {
        prefs.edit().putBoolean("setup_intro_seen_v1", true).commit();
        ActivityController<MainActivity> controller = launch();
        MainActivity home = controller.get();
        View first = ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        controller.pause().resume();
        // Pausing and resuming with nothing changed keeps the same content view, with no rebuild.
        assertSame(first, ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));

        controller.pause();
        prefs.edit().putString("theme", "Dark").commit();
        controller.resume();
        ScrollView rebuilt = (ScrollView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertNotSame(first, rebuilt);
        // The rebuilt screen uses the Dark theme's background color.
        assertEquals(0xFF0B1120, ((ColorDrawable) rebuilt.getBackground()).getColor());

        controller.pause();
        ShadowSettings.setCanDrawOverlays(true);
        controller.resume();
        // Granting overlay permission while the screen is paused is also a change; on resume the
        // card counts one of four steps.
        assertNotNull(findText(home.getWindow().getDecorView(), "\u25CB  Guided setup \u00B7 1/4 steps verified"));
    }

    @Test
    public void overlaysHideWhileHomeIsVisible() {
        prefs.edit().putBoolean("navHoldEnabled", true).putBoolean("floatingEnabled", true).commit();
        ActivityController<MainActivity> controller = launch();
        // Setting up the activity raises the shared count to 1, and the overlays hide.
        assertEquals(1, ActivityCounter.count.get());
        assertEquals("app.dorbevan.NAV_HOLD_HIDE", shadowOf(app).getNextStartedService().getAction());
        assertEquals("app.dorbevan.FLOAT_HIDE", shadowOf(app).getNextStartedService().getAction());

        controller.pause().stop();
        assertEquals(0, ActivityCounter.count.get());
        // Once stopped, the count returns to 0 and both overlays show again, in the same order
        // they were hidden.
        assertEquals("app.dorbevan.NAV_HOLD_SHOW", shadowOf(app).getNextStartedService().getAction());
        assertEquals("app.dorbevan.FLOAT_SHOW", shadowOf(app).getNextStartedService().getAction());
        // An unpaired pause never takes the count below zero.
        controller.get().onPause();
        assertEquals(0, ActivityCounter.count.get());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void previewAnimatesAndOnlyTheLiveHintBoxLoads() throws Exception {
        prefs.edit().putBoolean("setup_intro_seen_v1", true).commit();
        ActivityController<MainActivity> controller = launch();
        MainActivity home = controller.get();
        ScreenPreviewView preview = find(home.getWindow().getDecorView(), ScreenPreviewView.class);
        assertNotNull(preview.animator);
        // A progress of 1 right after launch is the value asserted while the animator exists.
        assertEquals(1f, preview.progress, 0f);
        // The panel registered for this activity before any rebuild; it is kept to check what
        // happens to it later.
        SearchHintPanel stale = SearchHintPanel.panels.get(home);
        settleConsent(home);
        assertEquals(View.VISIBLE, stale.container.getVisibility());

        // A rebuilt home screen clears the old panel, so a late action for it loads nothing.
        controller.pause();
        prefs.edit().putString("theme", "Dark").commit();
        controller.resume();
        settleConsent(home);
        // The rebuild marks the old panel destroyed and registers a new one for the same activity.
        assertTrue(stale.destroyed);
        // A deferred action aimed at the destroyed panel must add nothing to its container.
        new DeferredAction(3, stale, stale.container).run();
        settleConsent(home);
        assertEquals(0, stale.container.getChildCount());
        assertEquals(View.VISIBLE, SearchHintPanel.panels.get(home).container.getVisibility());
    }

    /** The consent check answers from its own worker and posts its answer back. */
    private static void settleConsent(Activity activity) throws Exception {
        // Advances the main looper so the delayed consent check is sent to its worker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ((ExecutorService) ConsentContext.forContext(activity).executor).submit(() -> { }).get();
        // Runs the answer the worker posted back to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void minimalMotionLeavesThePreviewStill() {
        prefs.edit().putString("motionProfile", "Minimal").commit();
        MainActivity home = launchSeen();
        shadowOf(Looper.getMainLooper()).idle();
        // The Minimal motion profile creates no animator for the preview.
        assertNull(find(home.getWindow().getDecorView(), ScreenPreviewView.class).animator);
    }

    static <T> T find(View view, Class<T> type) {
        // Depth first from the given view; returns the first view of the type, or null.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
