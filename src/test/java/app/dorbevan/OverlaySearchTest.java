/*
 * Drives the screenshot search overlay the way the app does. present() draws a synthetic capture,
 * hands it to ScreenshotCache.presentCapture and takes the OVERLAY_SHOW service start that call
 * records, and start() delivers that start to OverlaySearchService. Tests then find views by exact
 * text or content description, click them, or send touches to the selection view, converting
 * capture pixels to view coordinates through the view's offset and scale. Recognition, labelling
 * and PNG writing finish later, so waitFor polls a condition while idling the main looper. The
 * app, prefs, controller and svc fields are filled by setUp and start(), and start() must run
 * before any helper that reads svc.
 */
package app.dorbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Layout;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ScreenSelectionView;
import unnamed.ScreenshotCache;

/**
 * Issue 7: each job starts from a capture handed to ScreenshotCache.presentCapture and the
 * OVERLAY_SHOW start it sends, then clicks the overlay's own buttons. The capture has a line of
 * large printed text at the top (long enough for language identification), white paper below it and a blue block at the bottom.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class OverlaySearchTest {
    /**
     * The text in present() sits on baseline 270 at size 56 from x=40, and this rectangle wraps
     * that line with margin above and below.
     */
    private static final Rect TEXT = new Rect(20, 150, 700, 320);
    /**
     * This rectangle lies between the text line and the blue rectangle that starts at y=720, so it
     * contains only white paper.
     */
    private static final Rect BLANK = new Rect(40, 420, 680, 620);
    /**
     * This rectangle lies wholly inside the blue rectangle drawn from y=720 to 1200 across the
     * full width.
     */
    private static final Rect BLUE = new Rect(40, 760, 680, 1160);

    private Application app;
    private SharedPreferences prefs;
    /**
     * The controller is kept so that a test can destroy the service and check what onDestroy
     * releases and restarts.
     */
    private ServiceController<OverlaySearchService> controller;
    private OverlaySearchService svc;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("dorbevan", Context.MODE_PRIVATE);
        // Grants the overlay-drawing permission in the shadowed settings before any service is
        // started.
        ShadowSettings.setCanDrawOverlays(true);
        // FileProvider keeps the roots it parsed in a static map; each test has a new cache dir.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void overlayShowsCaptureWithSelectionToolbars() {
        prefs.edit().putBoolean("setup_capture_test_armed_v1", true).apply();
        start();
        assertNotNull(shadowOf(svc).getLastForegroundNotification());
        assertTrue(svc.overlayRoot.isAttachedToWindow());
        assertNotNull(svc.selectionView.bitmap);
        // The service has already taken the handed-over bitmap, so the cache is empty while the
        // overlay shows it.
        assertNull(ScreenshotCache.takeCachedBitmap());
        assertTrue(prefs.getBoolean("setup_capture_test_passed_v1", false));
        assertFalse(prefs.getBoolean("setup_capture_test_armed_v1", true));
        assertNotNull(find("Read text in selection"));
        assertLabelsFit();

        select(TEXT);
        assertEquals("Search selection", svc.titleView.getText().toString());
        assertLabelsFit();
        // This toggle swaps the compact toolbar for the extended one that holds Share, and "Back
        // to compact search tools" swaps it back.
        click("More selection and language controls");
        assertNotNull(find("Share selected image"));
        assertLabelsFit();
        click("Back to compact search tools");
        click("Reset selection");
        // Reset clears the selection to null, and the toolbar returns to the one that offers
        // Close.
        assertNull(svc.selectionView.selection);
        assertNotNull(find("Close DorbeVan selection"));
    }

    @Test
    public void ocrPanelCopiesAndSearchesText() {
        start();
        readText(TEXT);
        assertEquals("Search results", svc.titleView.getText().toString());
        assertTrue(svc.recognizedText.contains("station"));
        assertLabelsFit();
        // Panel labels start with a symbol and two spaces, and find() only matches the exact text.
        click("\u29c9  Copy");
        assertEquals(svc.recognizedText, clipboard());
        click("\u2315  Search");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The query is the recognized text passed through Uri.encode, and opening the browser also
        // stops the service.
        assertEquals("https://www.google.com/search?q=" + Uri.encode(svc.recognizedText), browser.getDataString());
        assertTrue(shadowOf(svc).isStoppedBySelf());
    }

    @Test
    public void blankAreaSaysNoTextFoundAndSearchRefuses() {
        prefs.edit().putString("ocrMode", "Fast").apply();
        start();
        select(BLANK);
        click("Read text in selection");
        assertTrue(panelText().contains("Fast"));
        waitFor(() -> svc.titleView.getText().toString().equals("Search results"));
        assertTrue(panelText().contains("No text found. Try a clearer selection."));
        click("\u2315  Search");
        assertTrue(panelText().contains("No readable text selected."));
        assertLabelsFit();
        assertNull(shadowOf(app).getNextStartedActivity());
        click("\u21b6  Select again");
        assertNotNull(find("Read text in selection"));
    }

    @Test
    public void copyTextDirectlyFillsClipboardAndCloses() {
        start();
        select(TEXT);
        click("Copy selected text");
        // Copy runs recognition off the main thread, so the test polls until a primary clip
        // exists.
        waitFor(() -> clipboard() != null);
        assertTrue(clipboard().contains("station"));
        assertTrue(shadowOf(svc).isStoppedBySelf());
    }

    @Test
    public void translateSelectionShowsInlineTranslation() {
        start();
        select(TEXT);
        click("Translate selected text");
        waitFor(() -> !svc.translating && svc.titleView.getText().toString().startsWith("Translation"));
        assertEquals(panelText(), "Translation", svc.titleView.getText().toString());
        assertLabelsFit();
        click("\u29c9  Copy");
        assertNotNull(clipboard());
        click("\u21c4  Languages");
        Intent languages = shadowOf(app).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), languages.getComponent().getClassName());
        // Building TranslationActivity from the intent that was started checks that the recognized
        // text reaches its input field.
        TranslationActivity translator = Robolectric.buildActivity(TranslationActivity.class, languages).setup().get();
        assertTrue(translator.inputEditText.getText().toString().contains("station"));
    }

    @Test
    public void ocrPanelTranslateAndImageButtonsDoWhatTheySay() throws Exception {
        start();
        readText(TEXT);
        click("\u21c4  Translate");
        waitFor(() -> !svc.translating);
        assertEquals(panelText(), "Translation", svc.titleView.getText().toString());
        click("\u21b6  Select again");
        click("Read text in selection");
        waitFor(() -> svc.titleView.getText().toString().equals("Search results"));
        click("\u25c8  Image");
        // The shared PNG must match the size of TEXT within 4 px, so the crop follows the
        // selection and not the whole capture.
        assertSharedPng(TEXT);
        assertTrue(shadowOf(svc).isStoppedBySelf());
    }

    @Test
    public void imageLabelsThenSearchByLabels() {
        start();
        select(BLUE);
        click("Analyze selected image");
        waitFor(() -> svc.titleView.getText().toString().equals("Image insights"));
        assertTrue(panelText().contains("Blue"));
        assertLabelsFit();
        click("\u2315  Search labels");
        Intent browser = shadowOf(app).getNextStartedActivity();
        // The label search uses image search with the label followed by " images" as the query.
        assertEquals("https://www.google.com/search?tbm=isch&q=" + Uri.encode("Blue images"), browser.getDataString());
    }

    @Test
    public void smartTextBoxesSnapATapToTheTextLine() {
        start();
        // Text boxes are found in the background after the overlay shows, so the test waits for at
        // least one box.
        waitFor(() -> !svc.selectionView.smartTextBlocks.isEmpty());
        Rect box = (Rect) svc.selectionView.smartTextBlocks.get(0);
        assertTrue(Rect.intersects(box, TEXT));
        ScreenSelectionView view = svc.selectionView;
        // Capture to view coordinates: view = offset + capture × scale, applied to the box centre.
        float x = view.offsetX + box.centerX() * view.scale;
        float y = view.offsetY + box.centerY() * view.scale;
        // A down and up at one point with no move counts as a tap, and a tap snaps the selection
        // to the text box under it.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        assertTrue(view.selection.contains(view.offsetX + box.left * view.scale, y));
        // The snapped selection may add padding but must stay within the box width plus 30 dp.
        assertTrue(view.selection.width() < box.width() * view.scale + view.dpToPx(30));
    }

    @Test
    public void ocrLanguagePickerThenCloseRestoresHiddenOverlays() {
        prefs.edit().putBoolean("floatingEnabled", true).putBoolean("navHoldEnabled", true).apply();
        start();
        click("More selection and language controls");
        click("Choose OCR language");
        assertLabelsFit();
        click("Set OCR language Japanese");
        // Choosing Japanese stores 2, marks the chosen button with a background and restarts
        // text-box detection, so pendingSmartTextTask is set.
        assertEquals(2, prefs.getInt("ocr_language_v3", 0));
        assertNotNull(find("Set OCR language Japanese").getBackground());
        assertNotNull(svc.pendingSmartTextTask);
        click("Back to additional controls");
        click("Close DorbeVan selection");
        assertTrue(shadowOf(svc).isStoppedBySelf());
        // The bitmap is read before destroy, because destroying the service must recycle it.
        Bitmap shot = svc.screenshot;
        controller.destroy();
        assertTrue(shot.isRecycled());
        assertEquals("app.dorbevan.FLOAT_SHOW", shadowOf(app).getNextStartedService().getAction());
        assertEquals("app.dorbevan.NAV_HOLD_SHOW", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void expiredScreenshotIsNotShown() {
        Intent show = present();
        // The main looper clock moves 31 s before the service is created, so the capture is
        // already too old when onStartCommand runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        svc = Robolectric.buildService(OverlaySearchService.class, show).create().startCommand(0, 1).get();
        // An expired capture builds no overlay: the service shows a toast and stops itself.
        assertNull(svc.overlayRoot);
        assertEquals("Screenshot expired. Please capture again.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(svc).isStoppedBySelf());
    }

    @Test
    public void resultOfAnOldSelectionIsDropped() {
        start();
        select(TEXT);
        click("Read text in selection");
        select(BLANK);
        // A condition that never holds with a wait under 30000 ms is a plain 3 s pause that cannot
        // fail, enough for the first reading to finish.
        waitFor(() -> false, 3000);
        assertEquals("Search selection", svc.titleView.getText().toString());
        // The reading started for TEXT arrives after the selection moved to BLANK, so it must
        // change neither the title nor recognizedText.
        assertEquals("", svc.recognizedText);
    }

    @Test
    public void failedTranslationShowsItsMessageAndTheOverlayStaysUsable() {
        // With this engine chosen, the translation in this test fails and the panel must show an
        // unavailable title with the engine named in its text.
        prefs.edit().putString("translation_engine", "gemini").apply();
        start();
        select(TEXT);
        click("Translate selected text");
        waitFor(() -> svc.titleView.getText().toString().equals("Translation unavailable"));
        assertTrue(panelText().contains("Gemini"));
        click("\u21b6  Select again");
        assertNotNull(find("Read text in selection"));
        // After the failure, Select again restores the selection toolbar and the service is still
        // active.
        assertTrue(svc.active);
    }

    // --- the app's way in: a capture handed over, then the service start it sent ---

    private Intent present() {
        // The capture is 720 px wide, the width of the 360 dp screen at xhdpi (density 2).
        Bitmap shot = Bitmap.createBitmap(720, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(56);
        paint.setColor(Color.BLACK);
        canvas.drawText("Where is the station", 40, 270, paint);
        paint.setColor(0xff1e5ae0);
        canvas.drawRect(0, 720, 720, 1200, paint);
        // presentCapture must accept the capture and record an OVERLAY_SHOW service start; the
        // shadow application only records it, so the test starts the service from that intent
        // itself.
        assertTrue(ScreenshotCache.presentCapture(app, shot, "accessibility"));
        Intent show = shadowOf(app).getNextStartedService();
        assertEquals("app.dorbevan.OVERLAY_SHOW", show.getAction());
        return show;
    }

    private void start() {
        controller = Robolectric.buildService(OverlaySearchService.class, present());
        // create() and then startCommand with flags 0 and startId 1; idling runs posted work
        // before layOut gives the views real sizes.
        svc = controller.create().startCommand(0, 1).get();
        idle();
        layOut();
    }

    /** The overlay window fills the 360 dp wide screen (720 px). */
    private void layOut() {
        View root = svc.overlayRoot;
        // 1560 px is the 780 dp screen height at density 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1560, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1560);
        // Drawing once into an offscreen bitmap runs the views' drawing code, as a frame on a
        // device would.
        root.draw(new Canvas(Bitmap.createBitmap(720, 1560, Bitmap.Config.ARGB_8888)));
    }

    /** Each button of the panel shows its whole label: two lines at most, no word broken, none cut off. */
    private void assertLabelsFit() {
        layOut();
        assertLabelsFit(svc.resultPanel);
    }

    private static void assertLabelsFit(View view) {
        // Walks the tree depth first and checks only TextViews with click listeners, which are the
        // buttons.
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) assertLabelsFit(group.getChildAt(i));
        } else if (view instanceof TextView button && button.hasOnClickListeners()) {
            Layout text = button.getLayout();
            String label = button.getText().toString();
            // A label fails if it wraps to three or more lines or if its text is taller than the
            // button's height minus its vertical padding.
            assertTrue(label, text.getLineCount() <= 2 && text.getHeight() <= button.getHeight() - button.getPaddingTop() - button.getPaddingBottom());
            for (int line = 0; line + 1 < text.getLineCount(); line++) {
                // getLineEnd is exclusive, so this is the last character on the line; it must be
                // whitespace, or the break split a word.
                assertTrue(label, Character.isWhitespace(label.charAt(text.getLineEnd(line) - 1)));
            }
        }
    }

    private void select(Rect area) {
        ScreenSelectionView view = svc.selectionView;
        // The area's corners are converted with the same offset-and-scale rule as in
        // smartTextBoxesSnapATapToTheTextLine.
        float left = view.offsetX + area.left * view.scale, top = view.offsetY + area.top * view.scale;
        float right = view.offsetX + area.right * view.scale, bottom = view.offsetY + area.bottom * view.scale;
        touch(MotionEvent.ACTION_DOWN, left, top);
        // The drag goes down at the top-left, moves through the middle and ends at the
        // bottom-right.
        touch(MotionEvent.ACTION_MOVE, (left + right) / 2, (top + bottom) / 2);
        touch(MotionEvent.ACTION_UP, right, bottom);
    }

    private void readText(Rect area) {
        select(area);
        click("Read text in selection");
        waitFor(() -> svc.titleView.getText().toString().equals("Search results"));
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event gets the same down and event time; idling afterwards lets posted selection
        // updates run.
        svc.selectionView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    private void assertSharedPng(Rect area) throws Exception {
        // The PNG is written on a worker thread, so the test waits until an activity start has
        // been recorded.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("app.dorbevan.fileprovider", uri.getAuthority());
        // The file is read back from the cache's image_share folder under the URI's last path
        // segment.
        byte[] bytes = Files.readAllBytes(new File(new File(app.getCacheDir(), "image_share"), uri.getLastPathSegment()).toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // 4 px of tolerance absorbs rounding when the selection goes between view and capture
        // coordinates.
        assertEquals(area.width(), png.getWidth(), 4);
        assertEquals(area.height(), png.getHeight(), 4);
    }

    private View find(String label) {
        return find(svc.overlayRoot, label);
    }

    private static View find(View view, String label) {
        // String.valueOf turns a null description into "null", so views without one never match an
        // ordinary label; the first match in depth-first child order wins.
        if (label.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void click(String label) {
        View button = find(label);
        // The failure message lists all panel text, so a missing button shows what the panel held
        // instead.
        assertNotNull("no button " + label + " in: " + panelText(), button);
        button.performClick();
        idle();
    }

    private String panelText() {
        StringBuilder text = new StringBuilder();
        collect(svc.overlayRoot, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // Every TextView's text is added in depth-first order, each followed by a newline.
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when nothing is on the clipboard; otherwise it returns the text of the
        // first item.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(BooleanSupplier done) {
        waitFor(done, 30000);
    }

    // OCR, labels and PNG writing run on worker threads and post back to the main looper.
    private void waitFor(BooleanSupplier done, long millis) {
        // The loop runs the looper, tests the condition and sleeps 50 ms until the deadline.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (millis >= 30000) throw new AssertionError("timed out; panel: " + panelText());
    }
}
