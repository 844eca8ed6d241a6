/*
 * Drives the settings pages under Robolectric the way a user reaches them. Each test launches home
 * from the package's launcher intent, taps the control described as Settings, and builds the next
 * started ModernScreens activity from the intent that tap recorded. Taps go through helpers that
 * search the decor view tree for an exact text or content description, then climb to the nearest
 * ancestor with a click listener, so the whole row is clicked rather than its label. Assertions
 * read the dorbevan preferences file, the services and activities the shadows recorded, toasts,
 * dialogs and public fields of ModernScreens.
 */
package app.dorbevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActivityCounter;
import unnamed.FloatingButtonStyle;
import unnamed.OcrHelper;

/** Issue 4: the settings pages, reached from the home screen as the user reaches them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class SettingsTest {
    /**
     * Robolectric's application for the test; its shadow queues every started and stopped service,
     * and prefs() and enabledAliases() read through it.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshStart() {
        // Without this flag home's first start opens the setup wizard, whose intent would sit
        // ahead of the one next() expects and fail its class check.
        prefs().edit().putBoolean("setup_intro_seen_v1", true).commit();
        // The count is static and would otherwise carry over from earlier tests in the same run,
        // so it is zeroed before each one.
        ActivityCounter.count.set(0);
        // Tests start with overlay permission so switches start services directly; the permission
        // tests turn it off again themselves.
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void switchesStoreTheirKeyAndStartOrStopTheServices() {
        ModernScreens screens = settings().get();
        // Tapping anywhere on the row must toggle the setting; the Floating Button step below taps
        // the Switch itself to cover that path too.
        row(screens, "Navigation Hold").performClick();
        assertTrue(prefs().getBoolean("navHoldEnabled", false));
        assertTrue(find(row(screens, "Navigation Hold"), Switch.class).get(0).isChecked());
        // getNextStartedService pops the oldest recorded start, so these checks consume the queue
        // in the order the services were started.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NavigationHoldService.class.getName(), started.getComponent().getClassName());
        assertEquals("app.dorbevan.NAV_HOLD_SHOW", started.getAction());

        find(row(screens, "Floating Button"), Switch.class).get(0).performClick();
        assertTrue(prefs().getBoolean("floatingEnabled", false));
        assertEquals("app.dorbevan.FLOAT_SHOW", shadowOf(app).getNextStartedService().getAction());
        assertEquals("Floating search enabled", ShadowToast.getTextOfLatestToast());

        // The second tap turns the setting off, which is expected to stop the service rather than
        // send it another action.
        row(screens, "Navigation Hold").performClick();
        assertFalse(prefs().getBoolean("navHoldEnabled", true));
        assertEquals(NavigationHoldService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void switchWithoutOverlayPermissionAsksForIt() {
        // Without the permission the preference is still stored, but no service starts and the
        // overlay-permission screen opens instead, with a toast telling the user to come back.
        ShadowSettings.setCanDrawOverlays(false);
        ModernScreens screens = settings().get();
        row(screens, "Floating Button").performClick();
        assertTrue(prefs().getBoolean("floatingEnabled", false));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screens).getNextStartedActivity().getAction());
        assertEquals("Allow display over other apps, then return to DorbeVan.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuRowsOpenTheirPages() {
        // The other rows are the way in of the tests of their pages.
        ModernScreens screens = settings().get();
        // The Advanced row opens the same ModernScreens class on its help page, selected by the
        // dorbevan.page extra.
        row(screens, "Advanced").performClick();
        assertEquals("help", shadowOf(screens).getNextStartedActivity().getStringExtra("dorbevan.page"));
        row(screens, "Translate").performClick();
        assertEquals(TranslationActivity.class.getName(), shadowOf(screens).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dialogsStoreTheChoiceAndRebuild() {
        ModernScreens screens = settings().get();
        row(screens, "Search Engine").performClick();
        // clickOnItem picks by position in the dialog's list, so index 2 must map to the provider
        // name stored below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("DuckDuckGo", prefs().getString("provider", null));
        // text() throws when a label is absent, so this check proves the page rebuilt with the new
        // summary.
        assertNotNull(text(screens, "DuckDuckGo"));

        row(screens, "Text recognition").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Fast", prefs().getString("ocrMode", null));
        assertNotNull(text(screens, "Google ML Kit · Fast OCR"));

        row(screens, "OCR languages").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // The OCR language is stored as an index; OcrHelper reads it back and names it through
        // LANGUAGE_NAMES.
        assertEquals(2, OcrHelper.loadLanguage(screens));
        assertNotNull(text(screens, OcrHelper.LANGUAGE_NAMES[2]));
    }

    @Test
    public void vietnameseCanBeChosenAndLensDialogHasOk() {
        ModernScreens screens = settings().get();
        row(screens, "Text recognition").performClick();
        // The neutral button of the recognition dialog opens a second dialog; idle(0) runs any
        // posted work before the latest dialog is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        AlertDialog lens = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Google Lens", shadowOf(lens).getTitle().toString());
        assertEquals("OK", lens.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        row(screens, "App language").performClick();
        // Item 1 stores vi and the page relabels itself at once, so the next tap has to find the
        // row by its translated title.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("vi", prefs().getString("appLanguage", null));
        assertNotNull(text(screens, "Cài đặt"));
        assertEquals("Đã đổi ngôn ngữ", ShadowToast.getTextOfLatestToast());
        row(screens, "Ngôn ngữ ứng dụng").performClick();
        // Item 0 switches back to en and the page title returns to English.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("en", prefs().getString("appLanguage", null));
        assertNotNull(text(screens, "Settings"));
    }

    @Test
    public void appearanceThemeAccentMotionAndGlowRebuildThePage() {
        // Later steps look views up again after each choice, because every choice rebuilds the
        // page and earlier references may no longer be on screen.
        ModernScreens screens = open(settings().get(), "Appearance").get();
        clickable(text(screens, "☾  Dark")).performClick();
        assertEquals("Dark", prefs().getString("theme", null));
        // The backgroundColor field must equal the exact colour the dark theme applies.
        assertEquals(0xFF0B1120, screens.backgroundColor);

        // The check mark sits inside the selected accent dot, so its parent is the row of dots;
        // child 3 is the fourth accent.
        ViewGroup dots = (ViewGroup) text(screens, "✓").getParent();
        dots.getChildAt(3).performClick();
        assertEquals("Green", prefs().getString("accentColor", null));
        assertEquals(-14235257, screens.accentColor);
        // After the rebuild the dots are found again, and the check mark must now be in the fourth
        // dot.
        dots = (ViewGroup) text(screens, "✓").getParent();
        assertEquals("✓", ((TextView) dots.getChildAt(3)).getText().toString());

        TextView minimal = text(screens, "Minimal");
        minimal.performClick();
        assertEquals("Minimal", prefs().getString("motionProfile", null));
        // The chosen motion chip reports its state both through isSelected and its content
        // description, and the other chip is cleared.
        assertTrue(minimal.isSelected());
        assertEquals("Motion profile: Minimal (selected)", minimal.getContentDescription().toString());
        assertFalse(text(screens, "Fluid+").isSelected());

        // The old content layout is kept to prove that toggling glow replaces the layout rather
        // than restyling it in place.
        View before = screens.contentLayout;
        // The selected theme button's outline is 3 pixels with soft glow on and 0 once it is off.
        assertEquals(3, glow(screens));
        row(screens, "Soft glow").performClick();
        assertFalse(prefs().getBoolean("softGlow", true));
        assertTrue(before != screens.contentLayout);
        assertEquals(0, glow(screens));
        row(screens, "Soft glow").performClick();
        assertEquals(3, glow(screens));
    }

    /** The accent outline of the selected theme button. */
    private static int glow(ModernScreens screens) {
        // Climbs from the Dark label to its clickable button and reads the stroke width from the
        // shadow of its GradientDrawable background; the cast assumes that background type.
        return shadowOf((GradientDrawable) clickable(text(screens, "☾  Dark")).getBackground()).getStrokeWidth();
    }

    @Test
    public void navigationPagePreviewStylesSlidersAndRestore() {
        // With Navigation Hold enabled, a style change is expected to send a refresh action to its
        // running service.
        prefs().edit().putBoolean("navHoldEnabled", true).commit();
        ModernScreens screens = open(settings().get(), "Customize Navigation Hold").get();
        touch(screens.navHoldPreview, MotionEvent.ACTION_DOWN, 100, 100);
        // Holding for 700 ms passes the 650 ms default delay, so the preview confirms the long
        // press and names the delay.
        idle(700);
        assertEquals("✓  Long press recognized (650 ms)", screens.previewCaption.getText().toString());

        // Earlier starts are cleared so the next recorded service is the refresh this style change
        // sends.
        shadowOf(app).clearStartedServices();
        // Style buttons are labelled one-based, while STYLE_NAMES and the stored index are
        // zero-based: style 4 is index 3.
        described(screens, "Choose Navigation Hold style 4: " + unnamed.NavButtonPainter.STYLE_NAMES[3]).performClick();
        assertEquals(3, prefs().getInt("navHoldStyle", 0));
        assertEquals(3, screens.navHoldPreview.styleIndex);
        assertEquals("Style " + unnamed.NavButtonPainter.STYLE_NAMES[3] + " selected · Hold the preview to test", screens.previewCaption.getText().toString());
        assertEquals("app.dorbevan.NAV_HOLD_REFRESH", shadowOf(app).getNextStartedService().getAction());

        // The fourth SeekBar in layout order is the hold delay; this index follows the order in
        // which find() walks the tree.
        SeekBar holdDuration = find(screens.contentLayout, SeekBar.class).get(3);
        // Dragging to the last pixel moves the thumb to the maximum, which the page stores as 1200
        // ms and passes to the preview.
        drag(holdDuration, holdDuration.getWidth() - 1);
        assertEquals(1200, prefs().getInt("navHoldDelay", 0));
        assertEquals(1200, screens.navHoldPreview.holdDelayMs);
        assertNotNull(text(screens, "1200 ms"));

        clickable(text(screens, "Restore recommended")).performClick();
        // Restore writes the defaults back: a delay of 650 and style 0, and the -1 fallback proves
        // the style key was written rather than removed.
        assertEquals(650, prefs().getInt("navHoldDelay", 0));
        assertEquals(0, prefs().getInt("navHoldStyle", -1));
        assertNotNull(text(screens, "650 ms"));
    }

    @Test
    public void previewReleasedEarlyDoesNotConfirm() {
        ModernScreens screens = open(settings().get(), "Customize Navigation Hold").get();
        touch(screens.navHoldPreview, MotionEvent.ACTION_DOWN, 100, 100);
        // The release comes at 300 ms, before the 650 ms delay; idling a further 1000 ms would
        // fire any pending confirmation the release failed to cancel.
        idle(300);
        touch(screens.navHoldPreview, MotionEvent.ACTION_UP, 100, 100);
        idle(1000);
        assertEquals("Changes appear instantly · Hold the preview to test", screens.previewCaption.getText().toString());
        assertFalse(screens.navHoldPreview.holdInProgress);
    }

    @Test
    public void floatingStyleSwitchesTheLauncherIcon() {
        ModernScreens screens = open(settings().get(), "Customize Floating Button").get();
        List<ImageView> icons = find(screens.contentLayout, ImageView.class);
        // The first ten ImageViews in tree order must be the style icons, each created from the
        // matching iconResIds entry.
        for (int i = 0; i < 10; i++) {
            assertEquals(FloatingButtonStyle.iconResIds[i], shadowOf(icons.get(i).getDrawable()).getCreatedFromResId());
        }
        // Choosing this style stores index 8, updates the label and preview, and leaves exactly
        // launcher alias 8 enabled.
        described(screens, "Select Jelly Bubble, with matching app icon").performClick();
        assertEquals(8, prefs().getInt("floatingButtonVisualStyle", 0));
        assertEquals("Jelly Bubble", screens.floatingStyleLabel.getText().toString());
        assertEquals(8, screens.visiblePreview.styleIndex);
        assertEquals(List.of(8), enabledAliases());
        assertEquals("Button style saved. Your launcher may not support changing its icon.", ShadowToast.getTextOfLatestToast());

        clickable(text(screens, "Restore recommended")).performClick();
        // Restore switches the enabled alias back to 0 and stores style 0.
        assertEquals(List.of(0), enabledAliases());
        assertEquals(0, prefs().getInt("floatingButtonVisualStyle", -1));
    }

    @Test
    public void floatingSlidersShapeAndAutoHide() {
        prefs().edit().putBoolean("floatingEnabled", true).commit();
        // Floating search is on but the permission is missing, so the page offers a link to the
        // permission screen.
        ShadowSettings.setCanDrawOverlays(false);
        ModernScreens screens = open(settings().get(), "Customize Floating Button").get();
        clickable(text(screens, "Open Display over other apps")).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(screens).getNextStartedActivity().getAction());

        shadowOf(app).clearStartedServices();
        // Slider 0 is opacity; dragging to x 0 gives its minimum, stored as 25 and applied to the
        // preview as alpha 0.25.
        SeekBar opacity = find(screens.contentLayout, SeekBar.class).get(0);
        drag(opacity, 0);
        assertEquals(25, prefs().getInt("floatingButtonOpacity", 0));
        assertEquals(0.25f, screens.visiblePreview.getAlpha(), 0.001f);
        assertTrue(screens.floatingSummary.getText().toString().contains("25% opacity"));
        // Each slider change is expected to send a refresh to the running floating service.
        assertEquals("app.dorbevan.FLOAT_REFRESH", shadowOf(app).getNextStartedService().getAction());

        // Pill is stored as shape 1 and mirrored in the preview's display mode.
        clickable(text(screens, "Pill")).performClick();
        assertEquals(1, prefs().getInt("floatingButtonShape", 0));
        assertEquals(1, screens.visiblePreview.displayMode);

        // Auto-hide starts on; one tap stores false and the summary ends by saying so.
        row(screens, "Auto-hide at screen edge").performClick();
        assertFalse(prefs().getBoolean("floatingButtonAutoDock", true));
        assertTrue(screens.floatingSummary.getText().toString().endsWith("auto-hide off"));
    }

    @Test
    public void accessHelpAndAboutPages() {
        ActivityController<MainActivity> home = home();
        // Help is reached straight from home, not through settings.
        clickable(text(home.get(), "Help & Tips")).performClick();
        ModernScreens help = next(home.get()).get();
        assertEquals("help", help.page);
        clickable(text(help, "Android overlay permission")).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(help).getNextStartedActivity().getAction());
        // The header arrow finishes the page rather than starting another.
        clickable(text(help, "‹")).performClick();
        assertTrue(help.isFinishing());

        ModernScreens settings = settings().get();
        ModernScreens access = open(settings, "Screen Access").get();
        clickable(text(access, "Enable Accessibility Service")).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(access).getNextStartedActivity().getAction());
        row(access, "Guided setup").performClick();
        assertEquals(SetupActivity.class.getName(), shadowOf(access).getNextStartedActivity().getComponent().getClassName());

        ModernScreens about = open(settings, "About DorbeVan").get();
        assertNotNull(text(about, "Version: 1.0"));
        assertNotNull(text(about, "Build: 1"));
        ImageView icon = (ImageView) described(about, "DorbeVan application icon");
        // The about icon is drawn from the style 0 launcher mipmap.
        assertEquals(R.mipmap.ic_style_0, shadowOf(icon.getDrawable()).getCreatedFromResId());
        clickable(text(about, "Visit appsupport.example")).performClick();
        // The visit button starts a view intent whose data is the site address shown on the
        // button.
        assertEquals("https://appsupport.example", shadowOf(about).getNextStartedActivity().getDataString());

        prefs().edit().putString("appLanguage", "vi").commit();
        // Calling buildPage directly after changing the stored language shows the page reads the
        // language on every rebuild, without recreating the activity.
        about.buildPage();
        assertNotNull(text(about, "Truy cập appsupport.example"));
        assertNotNull(text(about, "DorbeVan chỉ mở appsupport.example khi bạn chủ động nhấn nút truy cập."));
    }

    @Test
    public void overlaysHideWhileSettingsShowAndReturnOnStop() {
        prefs().edit().putBoolean("navHoldEnabled", true).putBoolean("floatingEnabled", true).commit();
        ActivityController<ModernScreens> controller = settings();
        // Opening settings with both overlays enabled hides both; every queued action is drained
        // because the order of the hides is not checked.
        List<String> actions = drainServiceActions();
        assertTrue(actions.contains("app.dorbevan.NAV_HOLD_HIDE"));
        assertTrue(actions.contains("app.dorbevan.FLOAT_HIDE"));
        controller.pause().stop();
        actions = drainServiceActions();
        // Pausing and stopping the page shows both overlays again, navigation first, and nothing
        // else is queued.
        assertEquals(List.of("app.dorbevan.NAV_HOLD_SHOW", "app.dorbevan.FLOAT_SHOW"), actions);
    }

    @Test
    public void geminiModelChangeClearsTheKeyTest() {
        prefs().edit().putBoolean("gemini_key_verified", true).commit();
        ModernScreens gemini = open(settings().get(), "Translation engine").get();
        row(gemini, "Gemini model").performClick();
        // Picking item 0 leaves the verified flag set; item 1 stores a different model and clears
        // it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(prefs().getBoolean("gemini_key_verified", false));
        row(gemini, "Gemini model").performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("gemini-3.5-flash-lite", prefs().getString("gemini_translation_model", null));
        assertFalse(prefs().getBoolean("gemini_key_verified", true));
    }

    @Test
    public void sliderRestoredByCodeIsNotStored() {
        ModernScreens screens = open(settings().get(), "Customize Navigation Hold").get();
        // Slider 4 is the width; setProgress from code updates the label, unlike a drag, and must
        // leave the stored width at 136.
        SeekBar width = find(screens.contentLayout, SeekBar.class).get(4);
        width.setProgress(16);
        assertNotNull(text(screens, "240 dp"));
        assertEquals(136, prefs().getInt("navHoldWidth", 0));
    }

    // --- the way in: launcher intent → home → ⋮ → settings

    private ActivityController<MainActivity> home() {
        // The launcher intent comes from the package manager, so home starts as a launcher would
        // start it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("app.dorbevan");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // idle(0) runs the work posted during setup before the test reads the screen.
        idle(0);
        return home;
    }

    private ActivityController<ModernScreens> settings() {
        MainActivity home = home().get();
        // Home's settings entry is found by content description, not visible text.
        described(home, "Settings").performClick();
        ActivityController<ModernScreens> settings = next(home);
        // page tells apart the screens hosted by the one ModernScreens class.
        assertEquals("settings", settings.get().page);
        return settings;
    }

    private ActivityController<ModernScreens> open(ModernScreens from, String rowTitle) {
        row(from, rowTitle).performClick();
        return next(from);
    }

    private ActivityController<ModernScreens> next(Activity from) {
        // This pops the oldest started activity, so any earlier start not yet consumed is taken
        // here and fails the class check.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ModernScreens.class.getName(), intent.getComponent().getClassName());
        // setup() carries the activity through create, start, post-create, resume and visible, so
        // the page is built before idle(0) runs posted work.
        ActivityController<ModernScreens> controller = Robolectric.buildActivity(ModernScreens.class, intent).setup();
        idle(0);
        return controller;
    }

    // --- helpers

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the file name must match the one the app writes to.
        return app.getSharedPreferences("dorbevan", 0);
    }

    private List<Integer> enabledAliases() {
        List<Integer> enabled = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Alias names end in the style index 0 to 9; only aliases set explicitly to enabled
            // count, so ones left in their default state are excluded.
            int state = app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, "app.dorbevan.LauncherStyle" + i));
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) enabled.add(i);
        }
        return enabled;
    }

    private List<String> drainServiceActions() {
        List<String> actions = new ArrayList<>();
        // Loops until the shadow's queue is empty, so later calls see only new starts.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) actions.add(i.getAction());
        return actions;
    }

    private static void idle(long ms) {
        // idleFor advances the main looper's clock by ms and runs every task due by then; 0 runs
        // only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0; only the action and position
        // matter to the receiving view.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The view handles the event synchronously, so it can go back to the pool straight after
        // dispatch.
        event.recycle();
    }

    /** A finger drag along the bar from its middle to x, as the user moves the thumb. */
    private static void drag(SeekBar bar, float x) {
        // The down lands in the middle of the bar, the move to x sets the progress, and the up
        // ends tracking, as a finger would.
        float y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y);
        touch(bar, MotionEvent.ACTION_MOVE, x, y);
        touch(bar, MotionEvent.ACTION_UP, x, y);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Walks depth first with each parent before its children in child order, so the
        // index-based lookups in the tests follow this order.
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(find(group.getChildAt(i), type));
        }
        return found;
    }

    private static TextView text(Activity activity, String text) {
        for (TextView view : find(root(activity), TextView.class)) {
            // contentEquals compares the whole text against any CharSequence, so a label must
            // match exactly, spaces and symbols included.
            if (text.contentEquals(view.getText())) return view;
        }
        // Throwing instead of returning null makes a missing label fail with its text in the
        // message.
        throw new AssertionError("No text on screen: " + text);
    }

    private static View described(Activity activity, String description) {
        for (View view : find(root(activity), View.class)) {
            // Views without a description are skipped before comparing.
            if (view.getContentDescription() != null && description.contentEquals(view.getContentDescription())) return view;
        }
        throw new AssertionError("No view described as: " + description);
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The card row holding the given title. */
    private static View row(Activity activity, String title) {
        return clickable(text(activity, title));
    }
}
