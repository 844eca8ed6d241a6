/*
 * Drives the capture flow end to end under Robolectric. Each test starts from the launcher intent
 * or from ScreenshotCache.presentCapture, then follows the services and activities the app starts
 * by draining the shadow queues. It asserts on toasts, preferences, the cached bitmap and the
 * views shown. Screenshots are drawn here on a white 720x400 bitmap, so OCR has known text to
 * find. Capture and OCR run on worker threads and post back to the main looper, so waitFor
 * alternates looper idling with real sleeps, and tearDown resets the static state that would
 * otherwise carry into the next test.
 */
package app.dorbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import unnamed.CaptureHandoff;
import unnamed.CircleVoiceSession;
import unnamed.NalUtil;
import unnamed.OcrHelper;
import unnamed.ScreenSelectionView;
import unnamed.ScreenshotCache;

/**
 * Issue 6: capture (accessibility, assistant, none set up), tickets, MainActivity's selection screen
 * and OCR. The screenshots are drawn here: a line of Latin and a line of Chinese text, and a page
 * with no text. Robolectric's screenshot is a 1x1 buffer no bitmap can wrap, so the accessibility
 * success is handed over where the callback hands it: ScreenshotCache.presentCapture.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class CaptureTest {
    /**
     * Bitmap-pixel bounds around the first line that twoScripts draws (baseline y=120, text size
     * 56). Its width, 700 - 20 = 680, is what the selection and shared-image checks compare
     * against, within 3 px.
     */
    private static final Rect LATIN = new Rect(20, 40, 700, 150);

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE. The tests write flags into this file and later read the results
        // the app writes back, such as the capture-test pass.
        prefs = app.getSharedPreferences("dorbevan", 0);
        // Without this flag, MainActivity starts SetupActivity on launch (see
        // HomeTest.firstStartOpensSetupOnce), and that would sit first in the started-activity
        // queue the helpers read.
        prefs.edit().putBoolean("setup_intro_seen_v1", true).commit();
    }

    @After
    public void tearDown() {
        // These static instances outlive a test in the shared JVM. Resetting them keeps a later
        // test from reaching a service created for an earlier one.
        CircleAccessibilityService.instance = null;
        CircleVoiceService.instance = null;
        // The cached bitmap is shared with capture and OCR worker threads, so it is cleared while
        // holding the cache's lock.
        synchronized (ScreenshotCache.cacheLock) {
            ScreenshotCache.clearCachedBitmap();
        }
    }

    // --- jobs ---

    @Test
    public void accessibilityCaptureHidesOverlaysAndEveryOutcomeEndsIt() {
        // Both overlays are enabled, so the capture has something to hide and later show; each
        // hide and show arrives as a started-service action.
        prefs.edit().putBoolean("floatingEnabled", true).putBoolean("navHoldEnabled", true).commit();
        // setupService only creates the service, so the connected callback is invoked by hand
        // before a capture can use it.
        CircleAccessibilityService service = Robolectric.setupService(CircleAccessibilityService.class);
        service.onServiceConnected();
        startCaptureFromHome();
        // The flag stays set from the start of a capture until one of its outcomes clears it.
        assertTrue(service.capturing.get());
        assertTrue(serviceActions().containsAll(List.of("app.dorbevan.FLOAT_HIDE", "app.dorbevan.NAV_HOLD_HIDE")));

        // Robolectric's screenshot cannot be wrapped into a bitmap: the capture ends as empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(180));
        // The screenshot callback finishes on a worker thread, so this polls instead of idling
        // once.
        waitFor(() -> !service.capturing.get());
        // Lets the toast and the SHOW intents, posted back to the main looper, actually run.
        idle();
        assertEquals("Screen capture was empty", ShadowToast.getTextOfLatestToast());
        assertTrue(serviceActions().containsAll(List.of("app.dorbevan.FLOAT_SHOW", "app.dorbevan.NAV_HOLD_SHOW")));

        // A second capture runs; the platform refusing it ends it too.
        shadowOf(service).setTakeScreenshotErrorCode(AccessibilityService.ERROR_TAKE_SCREENSHOT_SECURE_WINDOW);
        // The secure-window error code set just above makes the platform refuse this screenshot,
        // and the refusal must also end the capture.
        startCaptureFromHome();
        assertTrue(service.capturing.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(180));
        waitFor(() -> !service.capturing.get());
        assertTrue(serviceActions().contains("app.dorbevan.FLOAT_SHOW"));

        // What a readable screenshot becomes: the callback's next step.
        Intent show = present(twoScripts(), "accessibility");
        // The source extra tells the overlay which route delivered the screenshot; the assistant
        // route passes "assistant" instead.
        assertEquals("accessibility", show.getStringExtra("app.dorbevan.captureSource"));
        assertEquals(OverlaySearchService.class.getName(), show.getComponent().getClassName());
    }

    @Test
    public void assistantSessionHandsItsScreenshotOver() {
        // onReady is what publishes the voice service as the static instance checked next.
        CircleVoiceService voice = Robolectric.setupService(CircleVoiceService.class);
        voice.onReady();
        assertSame(voice, CircleVoiceService.instance);
        startCaptureFromHome();
        // Because the voice service is ready, the capture goes through the assistant session, so
        // the home screen starts no capture activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        CircleVoiceSessionService sessions = Robolectric.setupService(CircleVoiceSessionService.class);
        CircleVoiceSession session = (CircleVoiceSession) sessions.onNewSession(new Bundle());
        shadowOf(session).create();
        // The session shows no UI of its own; it only receives the screenshot and hands it on.
        assertFalse(shadowOf(session).isUiEnabled());
        session.onHandleScreenshot(twoScripts());
        Intent show = shadowOf(app).getNextStartedService();
        assertEquals("app.dorbevan.OVERLAY_SHOW", show.getAction());
        assertEquals("assistant", show.getStringExtra("app.dorbevan.captureSource"));
        // The OVERLAY_SHOW intent must carry a ticket that matches the stored one, or the overlay
        // would not accept the capture.
        assertTrue(CaptureHandoff.hasCaptureTicket(app, show));
        // The session finishes after handing the screenshot over, so it does not linger over the
        // screen.
        assertTrue(shadowOf(session).isFinishing());

        // Android shares no screenshot when the assistant may not read the screen.
        CircleVoiceSession blocked = (CircleVoiceSession) sessions.onNewSession(new Bundle());
        shadowOf(blocked).create();
        // A null screenshot is what the session gets when reading the screen is not allowed. It
        // must toast, start nothing and still finish.
        blocked.onHandleScreenshot(null);
        assertEquals("Screen capture was empty", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(shadowOf(blocked).isFinishing());
    }

    @Test
    public void noCaptureMethodLandsInSetup() {
        // No accessibility service is connected and no voice service is ready, so no capture
        // method is available.
        ActivityController<MainActivity> home = launch();
        click(home.get(), "Screen Search");
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        // CaptureActivity explains why nothing happened and sends the user back to MainActivity
        // with showCaptureSetup set.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enable DorbeVan's Screen Search"));
        Intent back = shadowOf(capture).getNextStartedActivity();
        assertTrue(back.getBooleanExtra("showCaptureSetup", false));

        // MainActivity is singleTop: the running one gets the intent, a new one is created with it.
        home.newIntent(back);
        // The running instance handles the extra in onNewIntent, and a freshly created one handles
        // it in onCreate; both must start SetupActivity.
        assertEquals(SetupActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals(SetupActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ticketsAndExpiry() {
        Intent show = present(twoScripts(), "accessibility");
        Intent open = selectionIntent(show.getStringExtra("app.dorbevan.captureTicket"));
        // The ticket from OVERLAY_SHOW opens the selection screen, and any other string is
        // refused.
        assertTrue(CaptureHandoff.hasCaptureTicket(app, open));
        assertFalse(CaptureHandoff.hasCaptureTicket(app, selectionIntent("another capture")));
        Bitmap first = ScreenshotCache.cachedBitmap;

        // A capture nobody takes is dropped after 31 s, but a newer one outlives the older timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Timeline for this second capture: the first capture is at t=0 s with its drop timer at
        // 31 s, and this one comes at t=20 s. It replaces and recycles the first bitmap at once.
        // At t=32 s the old timer has fired but the cache still holds the newer capture; it is
        // dropped only after t=51 s, so by t=52 s it is null.
        present(twoScripts(), "accessibility");
        assertTrue(first.isRecycled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertNotNull(ScreenshotCache.cachedBitmap);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(ScreenshotCache.cachedBitmap);

        // A ticket older than 30 s opens nothing and MainActivity clears it.
        Intent late = selectionIntent(present(twoScripts(), "accessibility").getStringExtra("app.dorbevan.captureTicket"));
        // Backdating the stored timestamp past 30 s expires this ticket without waiting in real
        // time.
        prefs.edit().putLong("private_capture_timestamp", System.currentTimeMillis() - 31_000L).commit();
        assertFalse(CaptureHandoff.hasCaptureTicket(app, late));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, late).setup().get();
        // An expired ticket leaves no selection screen, and the plain home screen with its Screen
        // Search entry shows instead.
        assertNull(main.selectionView);
        assertFalse(prefs.contains("private_capture_ticket"));
        assertNotNull(find(main.getWindow().getDecorView(), "Screen Search"));
    }

    @Test
    public void overlayWithoutPermissionOpensTheSelectionScreen() {
        // Arming the setup test capture makes the next successful capture record a pass.
        prefs.edit().putBoolean("setup_capture_test_armed_v1", true).commit();
        MainActivity main = openSelection(twoScripts());
        assertTrue(prefs.getBoolean("setup_capture_test_passed_v1", false));
        View root = main.getWindow().getDecorView();
        assertNotNull(find(root, "Select your content"));
        // The selection screen keeps the whole 720-px screenshot, not a scaled copy.
        assertEquals(720, main.selectionView.bitmap.getWidth());
        // Five OCR language options. Elsewhere in this file index 0 is the default and reads Latin
        // with marks, index 1 reads both scripts, and index 4 tries every script.
        assertEquals(5, main.languageSpinner.getCount());
        for (String action : new String[]{"Recognize selected area", "Image search / Lens (share image)", "Cancel"}) {
            assertNotNull(action, find(root, action));
        }
        // The selection itself: a drag selects the Latin line.
        select(main, LATIN);
        // The drag goes through the view's scale and offset and back, so rounding allows up to 3
        // px of difference.
        assertEquals(LATIN.width(), main.selectionView.getSelectionRect().width(), 3);
    }

    @Test
    public void recognizeSelectedAreaReadsBothScripts() {
        MainActivity main = openSelection(twoScripts());
        main.languageSpinner.setSelection(1);
        // Idling lets the spinner's selection listener run and save the choice that loadLanguage
        // reads back.
        idle();
        assertEquals(1, OcrHelper.loadLanguage(main));
        click(main, "Recognize selected area");
        waitFor(() -> find(main.getWindow().getDecorView(), "Recognition results") != null);
        assertTrue(main.statusText, main.statusText.contains("Hello") && main.statusText.contains("世界"));
        // The recognized text is both stored in statusText and shown as a view on the results
        // screen.
        assertNotNull(find(main.getWindow().getDecorView(), main.statusText));

        click(main, "Search in browser");
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        // The browser search sends exactly the recognized text as the query.
        assertEquals(main.statusText, search.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void latinOptionReadsVietnameseWithItsMarks() {
        Bitmap shot = blank();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(56);
        new Canvas(shot).drawText("Xin chào các bạn", 40, 120, paint);
        MainActivity main = openSelection(shot);
        // Index 0 is the default when no language has been saved.
        assertEquals(0, OcrHelper.loadLanguage(main));
        click(main, "Recognize selected area");
        waitFor(() -> find(main.getWindow().getDecorView(), "Recognition results") != null);
        assertTrue(main.statusText, main.statusText.contains("Xin chào các bạn"));
    }

    @Test
    public void shareSelectedAreaAsImage() throws IOException {
        MainActivity main = openSelection(twoScripts());
        select(main, LATIN);
        click(main, "Image search / Lens (share image)");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("app.dorbevan.fileprovider", uri.getAuthority());
        // The provider's "image_share" path is the cache directory of the same name.
        File png = new File(app.getCacheDir(), uri.getPath().substring(1));
        try (FileInputStream in = new FileInputStream(png)) {
            // The shared PNG is the crop of the selected Latin line, not the whole screenshot.
            assertEquals(LATIN.width(), BitmapFactory.decodeStream(in).getWidth(), 3);
        }
    }

    @Test
    public void autoLanguageTriesEveryScriptOnATextlessScreenshot() {
        MainActivity main = openSelection(blank());
        main.languageSpinner.setSelection(4);
        idle();
        assertEquals(4, OcrHelper.loadLanguage(main));
        click(main, "Recognize selected area");
        // After every script finds nothing, the user gets a toast and the selection screen stays
        // open for another try.
        waitFor(() -> "No text found. Try a clearer selection.".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(main.selectionView);
    }

    @Test
    public void setupTestCaptureRecordsThePass() {
        // These four lines give setup what it needs to skip ahead: overlay permission, a ready
        // voice service, the "app" launch method and the assistant role. With them, setup opens on
        // step 3, the test capture.
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.setupService(CircleVoiceService.class).onReady();
        prefs.edit().putString("setup_launch_method_v1", "app").putBoolean("setup_intro_seen_v1", false).commit();
        shadowOf(app.getSystemService(android.app.role.RoleManager.class)).addHeldRole("android.app.role.ASSISTANT");
        MainActivity home = launch().get();
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(3, setup.currentStep);
        click(setup, "Start test capture");
        assertTrue(prefs.getBoolean("setup_capture_test_armed_v1", false));
        // Arming alone does not count as a pass; only a capture reaching the overlay does.
        assertFalse(NalUtil.isCaptureTestPassed(setup));

        CircleVoiceSession session = (CircleVoiceSession) Robolectric.setupService(CircleVoiceSessionService.class)
                .onNewSession(new Bundle());
        shadowOf(session).create();
        session.onHandleScreenshot(twoScripts());
        // The pass is recorded when the overlay service handles the OVERLAY_SHOW intent that the
        // session started, and that clears the armed flag.
        Robolectric.buildService(OverlaySearchService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertTrue(NalUtil.isCaptureTestPassed(setup));
        assertFalse(prefs.getBoolean("setup_capture_test_armed_v1", true));
    }

    // --- rules the jobs rest on ---

    @Test
    public void recognitionOwnsTheBitmapAndReleasesItAfterBothPasses() {
        // The crop is handed to recognizeText, which owns it from then on; the test only watches
        // for it to be recycled.
        Bitmap crop = Bitmap.createBitmap(twoScripts(), LATIN.left, LATIN.top, LATIN.width(), LATIN.height());
        List<String> results = new ArrayList<>();
        // "Enhanced" (the default) runs a second pass on an upscaled copy.
        OcrHelper.recognizeText(app, crop, 0, (text, failed) -> results.add(failed + ":" + text));
        // The callback may come before the second pass releases the bitmap, so the wait covers
        // both.
        waitFor(() -> !results.isEmpty() && crop.isRecycled());
        // Two passes still produce one callback, reporting success with text from the crop.
        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).startsWith("false:") && results.get(0).contains("Hello World"));
    }

    @Test
    public void cancelReturnsHomeAndALateResultIsDropped() {
        MainActivity main = openSelection(twoScripts());
        Bitmap shot = main.capturedBitmap;
        click(main, "Recognize selected area");
        // Cancel is pressed while OCR is still running, so the result arrives after the screen it
        // was meant for is gone.
        click(main, "Cancel");
        assertNull(main.selectionView);
        // Cancel recycles the screenshot and removes showSelection, so a recreated activity does
        // not reopen the selection.
        assertTrue(shot.isRecycled());
        assertFalse(main.getIntent().hasExtra("showSelection"));
        // TimedOcrCallback logs the result as it posts it to the main thread.
        waitFor(() -> ShadowLog.getLogsForTag("DorbeVanPerf").stream().anyMatch(log -> log.msg.startsWith("OCR ")));
        idle();
        // The dropped result must not bring up the results screen over home.
        assertNull(find(main.getWindow().getDecorView(), "Recognition results"));
        assertNotNull(find(main.getWindow().getDecorView(), "Screen Search"));
    }

    // --- the app's ways in and the screenshots ---

    private ActivityController<MainActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("app.dorbevan");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    private void startCaptureFromHome() {
        MainActivity home = launch().get();
        // Drains any services already started, so the checks after the capture see only the
        // capture's actions.
        serviceActions();
        click(home, "Screen Search");
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // CaptureActivity hands the request on and finishes right away.
        assertTrue(Robolectric.buildActivity(CaptureActivity.class, capture).setup().get().isFinishing());
    }

    private Intent present(Bitmap shot, String source) {
        // presentCapture returns true when it accepts the bitmap, and it then starts the overlay
        // with a ticket.
        assertTrue(ScreenshotCache.presentCapture(app, shot, source));
        Intent show = shadowOf(app).getNextStartedService();
        assertEquals("app.dorbevan.OVERLAY_SHOW", show.getAction());
        return show;
    }

    // The overlay, without its permission, hands the capture to MainActivity's selection screen.
    private MainActivity openSelection(Bitmap shot) {
        // Without the overlay permission, OverlaySearchService falls back to opening MainActivity
        // with showSelection.
        ShadowSettings.setCanDrawOverlays(false);
        Robolectric.buildService(OverlaySearchService.class, present(shot, "accessibility")).create().startCommand(0, 1);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("showSelection", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertNotNull(main.selectionView);
        View root = main.getWindow().getDecorView();
        // Draws the window once, as a screen would, before the tests read the selection view's
        // scale and offsets.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return main;
    }

    private static Intent selectionIntent(String ticket) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("showSelection", true).putExtra("app.dorbevan.captureTicket", ticket);
    }

    private static Bitmap twoScripts() {
        Bitmap shot = blank();
        Canvas canvas = new Canvas(shot);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(56);
        // The digits let the checks see that numbers are read as well as letters.
        canvas.drawText("Hello World 2024", 40, 120, paint);
        paint.setTextSize(64);
        // A second line in Chinese at a larger size, well below the Latin line, so LATIN never
        // covers it.
        canvas.drawText("你好世界", 40, 300, paint);
        return shot;
    }

    private static Bitmap blank() {
        // A 720x400 bitmap matches the width asserted for the selection screen, and white gives
        // black text full contrast.
        Bitmap shot = Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        return shot;
    }

    private List<String> serviceActions() {
        List<String> actions = new ArrayList<>();
        // Empties the queue, so each call returns only what was started since the previous call.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) actions.add(i.getAction());
        return actions;
    }

    private static void select(MainActivity main, Rect area) {
        ScreenSelectionView view = main.selectionView;
        // Maps bitmap pixels to view pixels as offset + pixel * scale; for example, LATIN's left
        // edge 20 lands at offsetX + 20 * scale.
        float left = view.offsetX + area.left * view.scale, top = view.offsetY + area.top * view.scale;
        float right = view.offsetX + area.right * view.scale, bottom = view.offsetY + area.bottom * view.scale;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left, top, 0));
        // A middle move between down and up, as a real drag would send, before it ends at the
        // opposite corner.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (left + right) / 2, (top + bottom) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, right, bottom, 0));
        idle();
    }

    private static void click(android.app.Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull("no " + label, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Matches the whole text exactly, depth first, and returns the first hit.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // OCR and the capture run on worker threads and post back to the main looper.
    private static void waitFor(BooleanSupplier done) {
        // Up to 600 rounds of 100 ms, about 60 s of real time, before failing with "timed out".
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) pause();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void pause() {
        // Idles before sleeping, so work the workers posted runs while the test waits.
        idle();
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure instead of a silent early return.
            throw new AssertionError(e);
        }
    }
}
