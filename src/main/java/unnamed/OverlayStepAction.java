/*
 * Handles the overlay step's button: once the permission is granted it just rebuilds setup,
 * otherwise it marks the step as waiting and opens the overlay permission settings for this
 * package.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.dorbevan.SetupActivity;

/**
 * Step 1's button: opens this app's overlay permission page, or re-checks once it is granted.
 */
public final class OverlayStepAction implements Runnable {
    public final SetupActivity activity;
    public final boolean granted;

    public OverlayStepAction(SetupActivity activity, boolean granted) {
        this.activity = activity;
        this.granted = granted;
    }

    @Override
    public final void run() {
        if (granted) {
            activity.buildLayout();
            return;
        }
        // Raised before leaving for settings; StepClickListener clears it again when the user
        // jumps to a step.
        activity.awaitingStepAdvance = true;
        activity.startSettingsIntent(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
