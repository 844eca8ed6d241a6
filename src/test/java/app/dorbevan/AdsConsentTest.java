/*
 * Robolectric tests of the home ad slot and the privacy-choices row. Each test starts MainActivity
 * from the launcher intent, answers the consent dialog through ShadowAlertDialog, and checks the
 * SearchHintPanel registered for that activity, the stored consent_status and the DorbeVanConsent
 * log. The class runs in a German locale, where consent is asked. The two tests that switch to a
 * US locale check that no dialog or privacy row appears. Consent work runs on a background
 * executor and posts back to the main looper, so tests call settle or idle before asserting.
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
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import unnamed.ConsentContext;
import unnamed.ConsentManager;
import unnamed.LoadedNativeAd;
import unnamed.NativeAdLayout;
import unnamed.NativeAdRenderer2;
import unnamed.ScreenActionTask;
import unnamed.SearchHintPanel;

/**
 * Issue 9: the home ad slot and the privacy-choices row, from the launcher start, with the device's
 * region in the EEA (de-DE), where consent is asked, and in the US, where it isn't.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE-w360dp-h780dp-xhdpi")
public class AdsConsentTest {
    /**
     * Shared preferences named dorbevan, where the tests read consent_status and preset setup
     * flags.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Clears logs from earlier tests, so loggedError sees only this test's messages.
        ShadowLog.clear();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dorbevan", Context.MODE_PRIVATE);
        // The guided setup would otherwise be started over the home screen.
        prefs.edit().putBoolean("setup_intro_seen_v1", true).commit();
    }

    /**
     * Starting from the package's launcher intent makes MainActivity start as it would from the
     * home screen. setup drives the activity through create, start, resume and visible.
     */
    private ActivityController<MainActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("app.dorbevan");
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    private static void idle(long ms) {
        // Advances the paused main looper by ms, running tasks already posted and delayed tasks
        // that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    // Waits for the consent stand-in's background executor, then runs what it posted.
    private void settle() throws Exception {
        ((ExecutorService) ConsentContext.forContext(RuntimeEnvironment.getApplication()).executor)
                .submit(() -> { }).get();
        idle(10);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string. Returns null
     * when there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A label often sits inside a clickable row, so the click first walks up the parents to the
     * nearest clickable view.
     */
    private static void click(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle(10);
    }

    /**
     * Presses a button of the latest dialog, which must still be showing.
     */
    private static void answer(int button) {
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.getButton(button).performClick();
        idle(10);
    }

    /**
     * Clicks the home Settings entry and checks that it asked for ModernScreens. It then builds
     * that activity from the same intent, because Robolectric only records the start.
     */
    private ModernScreens openSettings(Activity home) {
        click(find(home.getWindow().getDecorView(), "Settings"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ModernScreens.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ModernScreens.class, next).setup().get();
    }

    /**
     * True when a DorbeVanConsent log line starts with the form-error message for that code.
     */
    private static boolean loggedError(int code) {
        return ShadowLog.getLogsForTag("DorbeVanConsent").stream()
                .anyMatch(l -> l.msg.startsWith("Privacy options form error " + code + ":"));
    }

    @Test
    public void homeShowsStandInAdOnceConsentIsGiven() {
        MainActivity home = launch().get();
        SearchHintPanel panel = SearchHintPanel.panels.get(home);
        idle(400);
        // Until consent is answered, the ad container stays hidden.
        assertEquals(View.GONE, panel.container.getVisibility());
        answer(DialogInterface.BUTTON_POSITIVE);

        assertEquals(View.VISIBLE, panel.container.getVisibility());
        NativeAdLayout card = (NativeAdLayout) panel.container.getChildAt(0);
        assertEquals(panel.currentAd, card.nativeAd);
        assertEquals("Placeholder ad", ((TextView) card.headlineView).getText().toString());
        assertNotNull(find(card, "Ad"));
        assertNotNull(find(card, "Learn more"));
        // 3 is the consent status stored by the positive answer.
        assertEquals(3, prefs.getInt("consent_status", 0));
    }

    @Test
    public void refusalIsAnsweredOnceAndConsentInPrivacyChoicesShowsTheAdNextStart() throws Exception {
        MainActivity home = launch().get();
        SearchHintPanel panel = SearchHintPanel.panels.get(home);
        idle(400);
        // The dialog is kept so a later launch can be shown not to ask again.
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        answer(DialogInterface.BUTTON_NEGATIVE);
        idle(1000);
        assertEquals(View.GONE, panel.container.getVisibility());
        assertNull(panel.currentAd);
        // Background consent work finishes before the next activity starts.
        settle();

        MainActivity next = launch().get();
        idle(400);
        // The second start shows no new consent dialog, because the latest dialog is still the
        // first one.
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(SearchHintPanel.panels.get(next).currentAd);
        // Consent can still be given later from the settings row, which opens a new form. The
        // third start then shows the ad.
        click(find(openSettings(next).getWindow().getDecorView(), "Advertising privacy choices"));
        assertNotSame(asked, ShadowAlertDialog.getLatestAlertDialog());
        answer(DialogInterface.BUTTON_POSITIVE);

        MainActivity third = launch().get();
        idle(400);
        assertEquals(View.VISIBLE, SearchHintPanel.panels.get(third).container.getVisibility());
    }

    @Test
    public void privacyFormPostsEachResult() throws Exception {
        // Settings opened before the home screen has made the consent information update.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), ModernScreens.class)
                .putExtra("dorbevan.page", "settings");
        ModernScreens screens = Robolectric.buildActivity(ModernScreens.class, page).setup().get();
        // Runs the privacy-options action before any consent information update, so the form
        // reports error 0.
        new ScreenActionTask(screens, 15).run();
        idle(10);
        assertTrue(loggedError(0));

        // The form closed without an answer: consent is still required.
        launch();
        idle(400);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        settle();
        new ScreenActionTask(screens, 15).run();
        idle(10);
        assertTrue(loggedError(2));

        // With consent_status 3 and no pending form, the form reports code 3.
        prefs.edit().putInt("consent_status", 3).commit();
        ConsentManager consent = (ConsentManager) ConsentContext.forContext(screens).provider.provide();
        consent.pendingForm.set(null);
        new ScreenActionTask(screens, 15).run();
        idle(10);
        assertTrue(loggedError(3));

        // A form dropped from the cache is posted as result 1 and loaded again in the background.
        consent.formCache.formReference.set(null);
        new ScreenActionTask(screens, 15).run();
        // The reload is still running right after the call. Once settled, the form is back in the
        // cache and the flag is cleared.
        assertTrue(consent.retryRequestIsInProgress);
        settle();
        assertTrue(loggedError(1));
        assertNotNull(consent.formCache.formReference.get());
        assertFalse(consent.retryRequestIsInProgress);
    }

    @Test
    @Config(qualifiers = "en-rUS-w360dp-h780dp-xhdpi")
    public void retryWithoutAFormIsReportedAndNotRepeatedWhileRunning() throws Exception {
        MainActivity home = launch().get();
        idle(400);
        ModernScreens screens = openSettings(home);
        // In the US region the privacy row is not offered.
        assertNull(find(screens.getWindow().getDecorView(), "Advertising privacy choices"));
        ConsentManager consent = (ConsentManager) ConsentContext.forContext(screens).provider.provide();
        // Two calls in a row: the second finds a retry in progress, as the UserMessagingPlatform
        // log line shows.
        new ScreenActionTask(screens, 15).run();
        new ScreenActionTask(screens, 15).run();
        assertTrue(ShadowLog.getLogsForTag("UserMessagingPlatform").stream()
                .anyMatch(l -> l.msg.contains("retryRequestIsInProgress=true")));
        settle();
        assertTrue(loggedError(1));
        assertFalse(consent.retryRequestIsInProgress);
        assertTrue(ShadowLog.getLogsForTag("DorbeVanConsent").stream()
                .anyMatch(l -> l.msg.startsWith("Privacy options form not loaded")));
    }

    @Test
    @Config(qualifiers = "en-rUS-w360dp-h780dp-xhdpi")
    public void leavingHomeReleasesTheAdAndDropsALateOne() {
        ActivityController<MainActivity> controller = launch();
        MainActivity home = controller.get();
        SearchHintPanel panel = SearchHintPanel.panels.get(home);
        idle(400);
        // Without a consent dialog, the ad is loaded within the first 400 ms.
        LoadedNativeAd shown = panel.currentAd;
        assertNotNull(shown);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Destroying the activity must release the shown ad, mark the panel destroyed, empty its
        // container and remove its map entry.
        controller.pause().stop().destroy();
        assertTrue(shown.destroyed);
        assertTrue(panel.destroyed);
        assertEquals(0, panel.container.getChildCount());
        assertFalse(SearchHintPanel.panels.containsKey(home));

        // An ad that arrives after destruction is destroyed at once and never becomes currentAd.
        LoadedNativeAd late = new LoadedNativeAd(null, "Late", null, null, null, null);
        new NativeAdRenderer2(panel).onAdLoaded(late);
        assertTrue(late.destroyed);
        assertNull(panel.currentAd);
    }
}
