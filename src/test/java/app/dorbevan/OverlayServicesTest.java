/*
 * Drives the floating button and Navigation Hold overlay services the way a user turns them on:
 * launch MainActivity, open Settings, click a switch row and leave the app. Robolectric only
 * records service starts, so runServices drains them, creates each service on its first intent,
 * delivers startCommand with a rising startId, and destroys the controller and sets it to null
 * once a service has stopped itself. A null floating or nav field therefore means that service is
 * not running. Overlays are found among the views in the shadow window manager, and advancing
 * main-looper time drives timed docking, hold detection and re-adding after rotation.
 */
package app.dorbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.ActivityCounter;
import unnamed.FloatingSearchButton;
import unnamed.HoldHandleView;

/** Issue 5: the floating button and Navigation Hold overlays, switched on in Settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class OverlayServicesTest {
    /**
     * Set when the test instance is built, which Robolectric does after setting up the
     * application.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    private ServiceController<FloatingSearchService> floating;
    private ServiceController<NavigationHoldService> nav;
    /**
     * One counter for both services, incremented for each delivered intent.
     */
    private int startId;

    @Before
    public void freshStart() {
        // commit() writes synchronously before any activity or service reads the prefs;
        // ActivityCounter.count is static, so it is reset for each test.
        prefs().edit().putBoolean("setup_intro_seen_v1", true).putBoolean("navDesignDefaultsV3", true).commit();
        ActivityCounter.count.set(0);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void bubbleShownInStoredStyleSizeOpacityAndShape() {
        // Stores style 5, size 70, opacity 60, shape 1 and side 0; the asserts expect displayMode
        // 1, alpha 0.6, a dp(88) by dp(70) window and the dp(10) left margin.
        prefs().edit().putBoolean("floatingStyleCatalogV2", true).putInt("floatingButtonVisualStyle", 5)
                .putInt("floatingButtonSize", 70).putInt("floatingButtonOpacity", 60)
                .putInt("floatingButtonShape", 1).putInt("floatingButtonSide", 0).commit();
        enableInSettingsAndLeave("Floating Button");
        FloatingSearchButton bubble = bubble();
        assertEquals(5, bubble.styleIndex);
        assertEquals(1, bubble.displayMode);
        assertEquals(0.6f, bubble.getAlpha(), 0.001f);
        WindowManager.LayoutParams params = params(bubble);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);
        assertEquals(dp(88), params.width);
        assertEquals(dp(70), params.height);
        assertEquals(dp(10), params.x);
        // Style 5's centre dot is drawn in a colour of the style, not a paint it never sets (black).
        Bitmap pixels = Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888);
        bubble.draw(new Canvas(pixels));
        assertTrue(Color.red(pixels.getPixel(params.width / 2, params.height / 2)) > 128);
    }

    @Test
    public void bubbleHidesWhileAppIsVisibleRefreshesAndStops() {
        enableInSettingsAndLeave("Floating Button");
        ActivityController<MainActivity> home = launch();
        // While MainActivity is visible there is no bubble; after it stops, the bubble appears at
        // the default height dp(60).
        assertNull(find(FloatingSearchButton.class));
        home.pause().stop();
        runServices();
        assertEquals(dp(60), params(bubble()).height);

        prefs().edit().putInt("floatingButtonSize", 80).commit();
        // FLOAT_REFRESH makes the running service read the size again; FLOAT_STOP makes it stop
        // itself, so runServices sets floating to null and the window is gone.
        app.startService(new Intent(app, FloatingSearchService.class).setAction("app.dorbevan.FLOAT_REFRESH"));
        runServices();
        assertEquals(dp(80), params(bubble()).height);

        app.startService(new Intent(app, FloatingSearchService.class).setAction("app.dorbevan.FLOAT_STOP"));
        runServices();
        assertNull(floating);
        assertNull(find(FloatingSearchButton.class));
    }

    @Test
    public void tapOnFullBubbleCapturesTapOnDockedBubbleReveals() {
        enableInSettingsAndLeave("Floating Button");
        FloatingSearchButton bubble = bubble();
        // A tap on the full bubble starts CaptureActivity with FLAG_ACTIVITY_NEW_TASK, needed for
        // a start from a service context.
        tap(bubble);
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        assertTrue((capture.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // After 4300 ms idle the bubble has docked to a dp(16) strip; a tap then expands it back
        // to bubbleWidth within 300 ms and starts nothing.
        idle(4300);
        assertTrue(floating.get().docked);
        assertEquals(dp(16), params(bubble).width);
        tap(bubble);
        idle(300);
        assertFalse(floating.get().docked);
        assertEquals(floating.get().bubbleWidth, params(bubble).width);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void dragMovesSnapsToNearestSideOrDocksIntoTheEdge() {
        enableInSettingsAndLeave("Floating Button");
        FloatingSearchButton bubble = bubble();
        WindowManager.LayoutParams params = params(bubble);
        int width = screenWidth();
        // Default place is the right side: x = screen width − 60 dp − 10 dp, which is 720 − 120 −
        // 20 = 580 px at this size.
        assertEquals(width - dp(60) - dp(10), params.x);
        int y = params.y;

        // Dragging by −300 px in x and +100 px in y moves the window by the same amounts;
        // releasing nearer the left snaps it to x = dp(10) and stores side 0.
        touch(bubble, MotionEvent.ACTION_DOWN, 600, 900);
        touch(bubble, MotionEvent.ACTION_MOVE, 300, 1000);
        assertEquals(width - dp(60) - dp(10) - 300, params.x);
        assertEquals(y + 100, params.y);
        touch(bubble, MotionEvent.ACTION_UP, 300, 1000);
        idle(300);
        assertEquals(dp(10), params.x);
        assertEquals(0, prefs().getInt("floatingButtonSide", -1));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Dragging a full screen width past the right edge docks the bubble instead: width dp(16),
        // x = width − dp(16), side 1.
        touch(bubble, MotionEvent.ACTION_DOWN, 100, 900);
        touch(bubble, MotionEvent.ACTION_MOVE, 100 + width, 900);
        touch(bubble, MotionEvent.ACTION_UP, 100 + width, 900);
        idle(300);
        assertTrue(floating.get().docked);
        assertEquals(dp(16), params.width);
        assertEquals(width - dp(16), params.x);
        assertEquals(1, prefs().getInt("floatingButtonSide", -1));
    }

    @Test
    public void autoDockWaitsForIdleSecondsAndCanBeTurnedOff() {
        // With 2 idle seconds stored, the bubble is not docked at 1.9 s and is docked by 2.3 s.
        prefs().edit().putInt("floatingButtonIdleSeconds", 2).commit();
        enableInSettingsAndLeave("Floating Button");
        idle(1900);
        assertFalse(floating.get().docked);
        idle(400);
        assertTrue(floating.get().docked);
        assertEquals(dp(16), params(bubble()).width);

        // Turning auto-dock off and refreshing keeps the bubble at full width even after 11 s.
        prefs().edit().putBoolean("floatingButtonAutoDock", false).commit();
        app.startService(new Intent(app, FloatingSearchService.class).setAction("app.dorbevan.FLOAT_REFRESH"));
        runServices();
        idle(11000);
        assertFalse(floating.get().docked);
        assertEquals(floating.get().bubbleWidth, params(bubble()).width);
    }

    @Test
    public void bubbleKeepsItsSideAndHeightAcrossARotationAndBack() {
        // Height is stored as a fraction in thousandths of the movable range, so landscape places
        // it at round(250 × (maxY − 60 dp) / 1000) + 60 dp.
        prefs().edit().putInt("floatingButtonSide", 0).putInt("floatingButtonYPermille", 250).commit();
        enableInSettingsAndLeave("Floating Button");
        int y = params(bubble()).y;
        rotate("+land");
        WindowManager.LayoutParams params = params(bubble());
        assertEquals(dp(10), params.x);
        assertEquals(Math.round(250 * (floating.get().getMaxY() - dp(60)) / 1000f) + dp(60), params.y);
        rotate("+port");
        // Back in portrait the original y returns, and the stored fraction is unchanged by either
        // layout.
        assertEquals(y, params(bubble()).y);
        assertEquals(250, prefs().getInt("floatingButtonYPermille", 0));
    }

    @Test
    public void overlaysStayHiddenWhileTheTranslatorIsOpen() {
        enableInSettingsAndLeave("Floating Button");
        enableInSettingsAndLeave("Navigation Hold");
        ActivityController<MainActivity> home = launch();
        View tile = text(home.get().getWindow().getDecorView(), "Translate");
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        home.pause();
        // The translator is built from the intent the tile started and becomes visible before home
        // stops, so both overlays stay hidden until it stops too.
        ActivityController<TranslationActivity> translator = Robolectric.buildActivity(TranslationActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup();
        home.stop();
        runServices();
        assertNull(find(FloatingSearchButton.class));
        assertNull(find(HoldHandleView.class));
        translator.pause().stop();
        runServices();
        bubble();
        handle();
    }

    @Test
    public void handleShownInStoredStyleSizeOpacityAndOffset() {
        // Stores style 4, width 200, height 10, opacity 50 and offset 40; the bar height becomes
        // cornerRadius 10 while the window is dp(24) tall.
        prefs().edit().putInt("navHoldStyle", 4).putInt("navHoldWidth", 200).putInt("navHoldHeight", 10)
                .putInt("navHoldOpacity", 50).putInt("navHoldBottomOffset", 40).commit();
        enableInSettingsAndLeave("Navigation Hold");
        HoldHandleView handle = handle();
        assertEquals(4, handle.style);
        assertEquals(10, handle.cornerRadius);
        assertEquals(0.5f, handle.getAlpha(), 0.001f);
        WindowManager.LayoutParams params = params(handle);
        assertEquals(dp(200), params.width);
        assertEquals(dp(24), params.height);
        assertEquals(dp(40), params.y);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);

        handle.layout(0, 0, params.width, params.height);
        Bitmap pixels = Bitmap.createBitmap(params.width, params.height, Bitmap.Config.ARGB_8888);
        handle.draw(new Canvas(pixels));
        // The centre pixel is painted while the pixel one row from the top is transparent, so the
        // bar does not fill the taller window.
        assertNotEquals(0, Color.alpha(pixels.getPixel(params.width / 2, params.height / 2)));
        assertEquals(0, Color.alpha(pixels.getPixel(params.width / 2, 1)));

        // Empty insets leave no bottom padding.
        WindowInsets insets = new WindowInsets.Builder().build();
        handle.dispatchApplyWindowInsets(insets);
        assertEquals(0, handle.getPaddingBottom());
    }

    @Test
    public void holdingTheHandleCapturesShortTapAndSwipeDoNot() {
        enableInSettingsAndLeave("Navigation Hold");
        HoldHandleView handle = handle();
        // A 300 ms press and release starts nothing, and neither does a press that moves 220 px
        // up.
        touch(handle, MotionEvent.ACTION_DOWN, 100, 20);
        idle(300);
        touch(handle, MotionEvent.ACTION_UP, 100, 20);
        idle(1000);
        assertNull(shadowOf(app).getNextStartedActivity());

        touch(handle, MotionEvent.ACTION_DOWN, 100, 20);
        touch(handle, MotionEvent.ACTION_MOVE, 100, -200);
        idle(1000);
        assertNull(shadowOf(app).getNextStartedActivity());

        // A still press starts nothing at 600 ms but starts CaptureActivity by 700 ms and sets
        // holdTriggered.
        touch(handle, MotionEvent.ACTION_DOWN, 100, 20);
        idle(600);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(100);
        assertTrue(nav.get().holdTriggered);
        assertEquals(CaptureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        touch(handle, MotionEvent.ACTION_UP, 100, 20);

        // performClick on the handle also starts a capture.
        handle.performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void handleHidesRefreshesAndTheNotificationDisablesIt() throws Exception {
        enableInSettingsAndLeave("Navigation Hold");
        ActivityController<MainActivity> home = launch();
        assertNull(find(HoldHandleView.class));
        home.pause().stop();
        runServices();
        // The default handle width is dp(136).
        assertEquals(dp(136), params(handle()).width);

        prefs().edit().putInt("navHoldWidth", 240).commit();
        app.startService(new Intent(app, NavigationHoldService.class).setAction("app.dorbevan.NAV_HOLD_REFRESH"));
        runServices();
        assertEquals(dp(240), params(handle()).width);

        // The notification's first action is "Disable"; sending it turns navHoldEnabled off and
        // makes the service stop itself.
        Notification.Action disable = shadowOf(nav.get()).getLastForegroundNotification().actions[0];
        assertEquals("Disable", disable.title.toString());
        disable.actionIntent.send();
        runServices();
        assertFalse(prefs().getBoolean("navHoldEnabled", true));
        assertNull(nav);
        assertNull(find(HoldHandleView.class));
    }

    @Test
    public void handleComesBackAfterRotation() {
        enableInSettingsAndLeave("Navigation Hold");
        // A configuration change removes the handle at once and adds it back after 200 ms.
        nav.get().onConfigurationChanged(app.getResources().getConfiguration());
        assertNull(find(HoldHandleView.class));
        idle(200);
        handle();
    }

    @Test
    public void bothServicesRunInTheForegroundWithTheirChannels() {
        enableInSettingsAndLeave("Floating Button");
        enableInSettingsAndLeave("Navigation Hold");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Each service must be in the foreground with its own id and channel, and the channel must
        // be registered with NotificationManager.
        assertForeground(floating.get(), 18, "floating", manager);
        assertForeground(nav.get(), 91, "navigation_hold", manager);
    }

    // --- the way in: launcher → ⋮ → Settings → switch on, then the user leaves the app

    private void enableInSettingsAndLeave(String switchTitle) {
        ActivityController<MainActivity> home = launch();
        // Settings is found by content description and the switch by its title, walking up to the
        // clickable row.
        described(home.get().getWindow().getDecorView(), "Settings").performClick();
        Intent page = shadowOf(home.get()).getNextStartedActivity();
        ActivityController<ModernScreens> settings = Robolectric.buildActivity(ModernScreens.class, page).setup();
        View title = text(settings.get().getWindow().getDecorView(), switchTitle);
        while (!title.hasOnClickListeners()) title = (View) title.getParent();
        title.performClick();
        // The start sent by the switch is delivered while the activities are visible; after both
        // stop, runServices delivers what leaving the app sends.
        runServices();
        settings.pause().stop();
        home.pause().stop();
        runServices();
    }

    /** Android updates the resources before it calls onConfigurationChanged. */
    private void rotate(String orientation) {
        // The bubble must be removed at once and added back after 200 ms idle.
        RuntimeEnvironment.setQualifiers(orientation);
        floating.get().onConfigurationChanged(app.getResources().getConfiguration());
        assertNull(find(FloatingSearchButton.class));
        idle(200);
    }

    private ActivityController<MainActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("app.dorbevan");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        runServices();
        return home;
    }

    /** Android's part: every intent the app sent reaches its service, created on first use. */
    private void runServices() {
        // Drains every recorded start; intents for other components are skipped.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (i.getComponent().getClassName().equals(FloatingSearchService.class.getName())) {
                if (floating == null) floating = Robolectric.buildService(FloatingSearchService.class, i).create();
                floating.withIntent(i).startCommand(0, ++startId);
                // stop() destroys the service and returns null, which clears the field.
                if (shadowOf(floating.get()).isStoppedBySelf()) floating = stop(floating);
            } else if (i.getComponent().getClassName().equals(NavigationHoldService.class.getName())) {
                if (nav == null) nav = Robolectric.buildService(NavigationHoldService.class, i).create();
                nav.withIntent(i).startCommand(0, ++startId);
                if (shadowOf(nav.get()).isStoppedBySelf()) nav = stop(nav);
            }
        }
        // idle(0) runs tasks that are already due without moving the clock.
        idle(0);
    }

    private static <T extends Service> ServiceController<T> stop(ServiceController<T> service) {
        service.destroy();
        return null;
    }

    private static void assertForeground(Service service, int id, String channel, NotificationManager manager) {
        assertEquals(id, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(channel, shadowOf(service).getLastForegroundNotification().getChannelId());
        assertEquals(channel, manager.getNotificationChannel(channel).getId());
    }

    // --- helpers

    private SharedPreferences prefs() {
        return app.getSharedPreferences("dorbevan", 0);
    }

    private int dp(int dp) {
        // Converts with the display density: at xhdpi (2.0), dp(60) = 120 px.
        return Math.round(dp * app.getResources().getDisplayMetrics().density);
    }

    private int screenWidth() {
        return app.getResources().getDisplayMetrics().widthPixels;
    }

    private <T extends View> T find(Class<T> type) {
        // The shadow window manager lists every view added to it; finding a second overlay of the
        // same type fails the test.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        T found = null;
        for (View view : windows.getViews()) {
            if (type.isInstance(view)) {
                assertNull("two overlays", found);
                found = type.cast(view);
            }
        }
        return found;
    }

    private FloatingSearchButton bubble() {
        FloatingSearchButton bubble = find(FloatingSearchButton.class);
        assertTrue("no floating button", bubble != null);
        return bubble;
    }

    private HoldHandleView handle() {
        HoldHandleView handle = find(HoldHandleView.class);
        assertTrue("no navigation handle", handle != null);
        return handle;
    }

    private static WindowManager.LayoutParams params(View overlay) {
        return (WindowManager.LayoutParams) overlay.getLayoutParams();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Overlay windows get screen coordinates, so raw and view coordinates are the same here. */
    private static void touch(View view, int action, float rawX, float rawY) {
        long now = SystemClock.uptimeMillis();
        // The event is recycled after dispatch, since MotionEvent.obtain takes it from a pool.
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view) {
        // Down and up at the same point (20, 20), with no move, make a tap.
        touch(view, MotionEvent.ACTION_DOWN, 20, 20);
        touch(view, MotionEvent.ACTION_UP, 20, 20);
    }

    private static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) views.addAll(all(group.getChildAt(i)));
        }
        return views;
    }

    private static View described(View root, String description) {
        for (View view : all(root)) {
            // contentEquals compares against the CharSequence description without converting it.
            if (view.getContentDescription() != null && description.contentEquals(view.getContentDescription())) return view;
        }
        throw new AssertionError("No view described as " + description);
    }

    private static View text(View root, String text) {
        for (View view : all(root)) {
            if (view instanceof android.widget.TextView t && text.contentEquals(t.getText())) return view;
        }
        throw new AssertionError("No text " + text);
    }
}
