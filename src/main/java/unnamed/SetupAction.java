/*
 * Runs one setup-wizard action chosen by index: open voice-input or accessibility settings, step
 * forward or back, close, recheck the current step, or start a test capture. Both forward and
 * recheck ask NalUtil.isStepDone about the current step. Every step change ends in buildLayout, so
 * the page shows the new currentStep.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import app.dorbevan.CircleAccessibilityService;
import app.dorbevan.CircleVoiceService;
import app.dorbevan.SetupActivity;

/**
 * The setup wizard's buttons. Those that leave for Android Settings set awaitingStepAdvance
 * first, so the return moves on once the step verifies.
 */
public final class SetupAction implements Runnable {
    public final SetupActivity activity;
    public final int index;

    public SetupAction(SetupActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        SetupActivity a = activity;
        switch (index) {
            case 0:
                a.awaitingStepAdvance = true;
                a.startSettingsIntent(new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
                return;
            case 1:
                // Forward stops at step 3 and needs the current step verified. For example, a
                // verified step 2 moves to 3, while step 3 stays where it is.
                if (a.currentStep < 3 && NalUtil.isStepDone(a, a.currentStep)) {
                    a.currentStep++;
                    a.buildLayout();
                }
                return;
            case 2:
                a.finish();
                return;
            case 3:
                a.awaitingStepAdvance = false;
                // Back clears the pending advance, so coming back from Settings does not jump
                // ahead, and it never goes below firstStep.
                if (a.currentStep > SetupActivity.firstStep) a.currentStep--;
                a.buildLayout();
                return;
            case 4:
                startTestCapture(a);
                return;
            case 5:
                a.buildLayout();
                if (!NalUtil.isStepDone(a, a.currentStep)) {
                    toast(a, a.vietnamese ? "Bước này chưa được xác minh" : "This step is not verified yet");
                }
                return;
            default:
                a.awaitingStepAdvance = true;
                a.startSettingsIntent(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        }
    }

    /**
     * The overlay marks the test passed when a capture arrives while it is armed.
     */
    public final void startTestCapture(SetupActivity a) {
        // The armed flag and awaitingStepAdvance are set before the capture starts. Both are reset
        // when neither the accessibility service nor the assist session can take the capture.
        AppUtils.getPrefs(a).edit().putBoolean("setup_capture_test_armed_v1", true).apply();
        a.awaitingStepAdvance = true;
        if (CircleAccessibilityService.isAvailable()) {
            CircleAccessibilityService.startCapture();
        } else if (!CircleVoiceService.showAssistSession()) {
            AppUtils.getPrefs(a).edit().putBoolean("setup_capture_test_armed_v1", false).apply();
            a.awaitingStepAdvance = false;
            toast(a, a.vietnamese ? "Chưa có phương thức chụp. Quay lại bước 2."
                    : "No capture method is ready. Go back to Step 2.");
        }
    }

    public final void toast(SetupActivity a, String text) {
        Toast.makeText(a, text, Toast.LENGTH_LONG).show();
    }
}
