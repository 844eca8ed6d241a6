/*
 * Accessibility service that serves as the first-choice screenshot trigger. The connected instance
 * is published in a static field, and startCapture reads it from any caller. A capture hides this
 * app's own floating overlays first, then posts a CaptureRunnable to the main thread after a short
 * delay.
 */
package app.dorbevan;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CaptureRunnable;
import unnamed.WorkerThreadFactory;
import unnamed.DeferredAction;
import unnamed.Preconditions;

public class CircleAccessibilityService extends AccessibilityService {
    /**
     * Set when the service connects and cleared on destroy; callers copy it to a local before use.
     */
    public static volatile CircleAccessibilityService instance;
    public static final ExecutorService captureExecutor =
            Executors.newSingleThreadExecutor(new WorkerThreadFactory(0));
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Guards against overlapping captures: only a false-to-true compareAndSet lets a capture
     * begin.
     */
    public final AtomicBoolean capturing = new AtomicBoolean();

    /**
     * Both the live instance and API level R are required; startCapture checks the same two
     * conditions itself.
     */
    public static boolean isAvailable() { return instance != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R; }

    public static void startCapture() {
        CircleAccessibilityService service = instance;
        // When a capture is already in flight, a second request returns here without hiding
        // overlays or posting another runnable.
        if (service == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !service.capturing.compareAndSet(false, true)) return;

        Log.i("DorbeVanCapture", "Accessibility screenshot begin rotation=" + Preconditions.getRotation(service));
        // Hide our own overlays so they do not end up in the screenshot
        if (service.getSharedPreferences("dorbevan", MODE_PRIVATE).getBoolean("floatingEnabled", false)) {
            try {
                service.startService(new Intent(service, FloatingSearchService.class).setAction("app.dorbevan.FLOAT_HIDE"));
            } catch (Exception ignored) {
            }
        }
        if (service.getSharedPreferences("dorbevan", MODE_PRIVATE).getBoolean("navHoldEnabled", false)) {
            try {
                service.startService(new Intent(service, NavigationHoldService.class).setAction("app.dorbevan.NAV_HOLD_HIDE"));
            } catch (Exception ignored) {
            }
        }
        // The 180 ms delay gives the hide requests sent above time to take effect before the
        // capture runnable runs.
        service.mainHandler.postDelayed(new CaptureRunnable(service, 0), 180L);
    }

    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override public final void onAccessibilityEvent(AccessibilityEvent event) {}
    @Override public final void onInterrupt() {}
    @Override
    public final void onDestroy() {
        // Clears the field only if it still points at this object, so a newer connected instance
        // is not wiped.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    public final void showMessage(String message) {
        // Posting to mainHandler lets this be called from the capture executor's worker thread.
        DeferredAction action = new DeferredAction(0, this, message);
        mainHandler.post(action);
    }
}
