/*
 * Runs the two steps of an accessibility screenshot on service: index 0 asks for the screenshot
 * with ScreenshotResultCallback, and index 1 resets the capture state, shows a message and
 * restarts the overlays that are enabled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.dorbevan.CircleAccessibilityService;
import app.dorbevan.FloatingSearchService;
import app.dorbevan.NavigationHoldService;

// 0 takes the screenshot once the overlays are hidden; 1 ends a capture that failed.
public final class CaptureRunnable implements Runnable {
    public final CircleAccessibilityService service;
    /**
     * 0 or 1; any other value also takes the failure path.
     */
    public final int index;

    public CaptureRunnable(CircleAccessibilityService service, int index) {
        this.service = service;
        this.index = index;
    }

    @Override
    public final void run() {
        CircleAccessibilityService service = this.service;
        if (index == 0) {
            try {
                SdkCompat.takeScreenshot(service, CircleAccessibilityService.captureExecutor,
                        new ScreenshotResultCallback(service));
            } catch (Throwable e) {
                Log.e("DorbeVanCapture", "Accessibility screenshot request failed", e);
                new CaptureRunnable(service, 1).run();
            }
            return;
        }
        // A failed capture opens no overlay session, so the next capture must be allowed and
        // the overlays hidden for this one come back here.
        service.capturing.set(false);
        service.showMessage("Screen capture was empty");
        SharedPreferences prefs = service.getSharedPreferences("dorbevan", Context.MODE_PRIVATE);
        try {
            // Both overlays default to off, so only the ones the user enabled are started again.
            if (prefs.getBoolean("floatingEnabled", false)) {
                service.startService(new Intent(service, FloatingSearchService.class).setAction("app.dorbevan.FLOAT_SHOW"));
            }
            if (prefs.getBoolean("navHoldEnabled", false)) {
                service.startService(new Intent(service, NavigationHoldService.class).setAction("app.dorbevan.NAV_HOLD_SHOW"));
            }
        } catch (Exception e) {
            Log.w("DorbeVanCapture", "Could not show the overlays again", e);
        }
    }
}
