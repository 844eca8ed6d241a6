/*
 * Follows the guided-setup wizard from the app's first start. Each test launches home through the
 * launcher intent, takes the SetupActivity intent home starts, and builds that activity. Tests
 * arrange what each step checks (overlay permission, enabled accessibility services, the assistant
 * role, and launch-method and capture-test flags in the dorbevan preferences), then read
 * currentStep, awaitingStepAdvance, visible texts, toasts and recorded intents. A return from
 * system settings is simulated by cycling the activity through pause, stop, restart, start and
 * resume, and the last tests call NalUtil's step rules directly or restore an out-of-range step.
 */
package app.dorbevan;

import static app.dorbevan.HomeTest.click;
import static app.dorbevan.HomeTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import unnamed.NalUtil;

/**
 * Issue 3's guided-setup jobs, each entered from the home screen's first start.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This is the same preferences file the app reads, so values written here steer the
        // wizard.
        prefs = app.getSharedPreferences("dorbevan", Context.MODE_PRIVATE);
    }

    /** The first start of the app opens the wizard; this follows it there. */
    private ActivityController<SetupActivity> openFromFirstStart() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("app.dorbevan");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Intent intro = shadowOf(home).getNextStartedActivity();
        // The intro flag is not set here, so home's first start must open the wizard; anything
        // else fails this check.
        assertEquals(SetupActivity.class.getName(), intro.getComponent().getClassName());
        // The wizard is built from home's own intent, carrying whatever home put into it.
        return Robolectric.buildActivity(SetupActivity.class, intro).setup();
    }

    private static boolean shows(SetupActivity setup, String text) {
        // findText returns null when the text is absent, so this gives a boolean rather than
        // failing the test.
        return findText(setup.getWindow().getDecorView(), text) != null;
    }

    private static View view(SetupActivity setup, String text) {
        return findText(setup.getWindow().getDecorView(), text);
    }

    private static void returnTo(ActivityController<SetupActivity> controller) {
        // Going through stop and restart makes onResume run again, as it does when the user comes
        // back from a settings screen.
        controller.pause().stop().restart().start().resume();
    }

    @Test
    public void wizardRendersAndHeaderLeaves() {
        SetupActivity setup = openFromFirstStart().get();
        assertTrue(shows(setup, "Set up DorbeVan"));
        // Nothing is granted yet, so no steps verify and Continue starts disabled.
        assertTrue(shows(setup, "Verified 0/4 steps"));
        assertTrue(shows(setup, "STEP 1/4"));
        assertTrue(shows(setup, "Real capture test"));
        assertFalse(view(setup, "Continue  \u2192").isEnabled());
        click(setup, "Later");
        assertTrue(setup.isFinishing());

        // The flag is cleared again so home opens the wizard once more, where the header arrow
        // also leaves.
        prefs.edit().putBoolean("setup_intro_seen_v1", false).commit();
        SetupActivity back = openFromFirstStart().get();
        click(back, "\u2039");
        assertTrue(back.isFinishing());
    }

    @Test
    public void wizardSpeaksVietnamese() {
        // With appLanguage vi the title and step label are expected in translated form.
        prefs.edit().putString("appLanguage", "vi").commit();
        SetupActivity setup = openFromFirstStart().get();
        assertTrue(shows(setup, "Thi\u1ebft l\u1eadp DorbeVan"));
        assertTrue(shows(setup, "B\u01af\u1edaC 1/4"));
    }

    @Test
    public void roadmapJumpsBackToAnEarlierStep() {
        ShadowSettings.setCanDrawOverlays(true);
        SetupActivity setup = openFromFirstStart().get();
        // With overlay granted the wizard opens on the first unverified step, index 1; the roadmap
        // entry jumps back to index 0 and shows it as granted.
        assertEquals(1, setup.currentStep);
        click(setup, "Display over apps");
        assertEquals(0, setup.currentStep);
        assertTrue(shows(setup, "\u2713 Display permission granted"));
    }

    @Test
    public void stepOneOpensOverlaySettingsAndAdvancesOnReturn() {
        ActivityController<SetupActivity> controller = openFromFirstStart();
        SetupActivity setup = controller.get();
        assertTrue(shows(setup, "Display permission missing"));
        click(setup, "Open permission settings");
        Intent settings = shadowOf(setup).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The intent targets this package's own permission page through a package: URI.
        assertEquals("package:app.dorbevan", settings.getDataString());

        // The grant comes before the return, so the check that runs on resume advances to index 1,
        // shown as STEP 2/4.
        ShadowSettings.setCanDrawOverlays(true);
        returnTo(controller);
        assertEquals(1, setup.currentStep);
        assertTrue(shows(setup, "STEP 2/4"));
    }

    @Test
    public void stepTwoAccessibilityRoute() {
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<SetupActivity> controller = openFromFirstStart();
        SetupActivity setup = controller.get();
        assertTrue(shows(setup, "Accessibility permission not enabled"));
        click(setup, "Open Accessibility settings");
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());

        // The enabled list is colon-separated; this app's service is the second entry, so the
        // check must find it anywhere in the list.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other/.Reader:app.dorbevan/app.dorbevan.CircleAccessibilityService");
        returnTo(controller);
        assertEquals(2, setup.currentStep);
    }

    @Test
    public void stepTwoAssistantRoute() {
        ShadowSettings.setCanDrawOverlays(true);
        SetupActivity setup = openFromFirstStart().get();
        click(setup, "Choose default assistant");
        assertEquals(Settings.ACTION_VOICE_INPUT_SETTINGS, shadowOf(setup).getNextStartedActivity().getAction());
        // Opening voice-input settings arms awaitingStepAdvance so that a later return can move
        // the wizard on.
        assertTrue(setup.awaitingStepAdvance);

        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole("android.app.role.ASSISTANT");
        // Holding the assistant role counts as a capture method; Verify checks at once without any
        // return from settings.
        click(setup, "Verify capture method");
        assertTrue(shows(setup, "\u2713 DorbeVan is default assistant"));
        assertTrue(view(setup, "Continue  \u2192").isEnabled());
    }

    @Test
    public void stepThreeStoresTheLaunchMethodAndTurnsItOn() {
        ShadowSettings.setCanDrawOverlays(true);
        // An empty launch method keeps step 3 open while steps 1 and 2 verify, so the wizard
        // starts at index 2.
        prefs.edit().putString("setup_launch_method_v1", "").commit();
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole("android.app.role.ASSISTANT");
        SetupActivity setup = openFromFirstStart().get();
        assertEquals(2, setup.currentStep);
        assertTrue(shows(setup, "Select one activation method"));

        // Choosing the bottom handle stores navigation, enables Navigation Hold and starts its
        // service in one tap.
        click(setup, "Long-press bottom handle");
        assertEquals("navigation", prefs.getString("setup_launch_method_v1", ""));
        assertTrue(prefs.getBoolean("navHoldEnabled", false));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NavigationHoldService.class.getName(), service.getComponent().getClassName());
        assertTrue(shows(setup, "\u2713 Activation method configured"));

        // Switching to the floating button enables it; checking the method then lets Continue
        // reach the last step.
        click(setup, "Floating search button");
        assertTrue(prefs.getBoolean("floatingEnabled", false));
        click(setup, "Check selected method");
        click(setup, "Continue  \u2192");
        assertEquals(3, setup.currentStep);
    }

    @Test
    public void stepFourWithoutACaptureMethodSaysSo() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole("android.app.role.ASSISTANT");
        // A stored method of app completes step 3, so the wizard opens on index 3; no
        // accessibility or assistant access is granted here.
        prefs.edit().putString("setup_launch_method_v1", "app").commit();
        SetupActivity setup = openFromFirstStart().get();
        assertEquals(3, setup.currentStep);
        assertFalse(view(setup, "Finish setup  \u2713").isEnabled());
        // With no capture method ready the test is not armed and nothing waits for an advance.
        click(setup, "Start test capture");
        assertEquals("No capture method is ready. Go back to Step 2.", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("setup_capture_test_armed_v1", true));
        assertFalse(setup.awaitingStepAdvance);

        // A capture made another way reached the overlay, which recorded the pass.
        prefs.edit().putBoolean("setup_capture_test_passed_v1", true).commit();
        // Verify reads the passed flag from preferences and enables Finish.
        click(setup, "Verify test result");
        assertTrue(shows(setup, "\u2713 Real screenshot verified!"));
        assertTrue(view(setup, "Finish setup  \u2713").isEnabled());
    }

    @Test
    public void previousStepAndFinish() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app.getSystemService(RoleManager.class)).addHeldRole("android.app.role.ASSISTANT");
        prefs.edit().putString("setup_launch_method_v1", "app")
                .putBoolean("setup_capture_test_passed_v1", true).commit();
        SetupActivity setup = openFromFirstStart().get();
        assertEquals(3, setup.currentStep);
        // Going back a step and continuing again returns to index 3, since its conditions still
        // hold.
        click(setup, "\u2190 Previous step");
        assertEquals(2, setup.currentStep);
        click(setup, "Continue  \u2192");
        assertEquals(3, setup.currentStep);
        click(setup, "Finish setup  \u2713");
        assertTrue(setup.isFinishing());
    }

    @Test
    public void continueDoesNothingUntilTheStepVerifies() {
        SetupActivity setup = openFromFirstStart().get();
        // Continue stays on index 0 while the permission is missing and moves on once it is
        // granted.
        click(setup, "Continue  \u2192");
        assertEquals(0, setup.currentStep);
        ShadowSettings.setCanDrawOverlays(true);
        click(setup, "Continue  \u2192");
        assertEquals(1, setup.currentStep);
    }

    @Test
    public void lateGrantAdvancesAfterTheDelayedCheck() {
        ActivityController<SetupActivity> controller = openFromFirstStart();
        SetupActivity setup = controller.get();
        click(setup, "Open permission settings");
        returnTo(controller);
        // The return happens before the grant, so the immediate check on resume leaves the wizard
        // on index 0.
        assertEquals(0, setup.currentStep);

        // Android reports the permission only a moment after the return.
        ShadowSettings.setCanDrawOverlays(true);
        // Idling 900 ms lets the delayed recheck run, which now sees the permission and advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(1, setup.currentStep);
        assertTrue(shows(setup, "STEP 2/4"));
    }

    @Test
    public void settingsThatCannotOpenShowAToastAndClearTheAdvance() {
        SetupActivity setup = openFromFirstStart().get();
        // checkActivities(true) makes a start fail when no activity resolves the intent, as for
        // the settings screen here.
        shadowOf(app).checkActivities(true);
        click(setup, "Open permission settings");
        assertEquals("Could not open Android Settings", ShadowToast.getTextOfLatestToast());
        assertFalse(setup.awaitingStepAdvance);
    }

    @Test
    public void stepRulesCountOnlyThisAppAndKnownMethods() {
        ShadowSettings.setCanDrawOverlays(true);
        // The service class matches but the package is another app's, so the accessibility route
        // must not count.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "com.other/app.dorbevan.CircleAccessibilityService");
        // An unknown launch method must not complete its step, even with the capture pass
        // recorded.
        prefs.edit().putString("setup_launch_method_v1", "bogus")
                .putBoolean("setup_capture_test_passed_v1", true).commit();
        assertFalse(NalUtil.isStepDone(app, 1));
        assertFalse(NalUtil.isStepDone(app, 2));
        assertFalse(NalUtil.isStepDone(app, 4));
        // Two steps still verify, and the first open one is index 1, the same zero-based numbering
        // as currentStep.
        assertEquals(2, NalUtil.verifiedStepCount(app));
        assertEquals(1, NalUtil.initialStep(app));
        assertFalse(NalUtil.isSetupComplete(app));
    }

    @Test
    public void restoredStepOutOfRangeFallsBackToTheFirstOpenStep() {
        ShadowSettings.setCanDrawOverlays(true);
        Bundle saved = new Bundle();
        // A saved step of 7 lies outside the four steps, so restoring falls back to the first open
        // step, index 1 with overlay granted.
        saved.putInt("step", 7);
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).create(saved).start().resume().get();
        assertEquals(1, setup.currentStep);
    }
}
