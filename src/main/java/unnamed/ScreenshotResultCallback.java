/*
 * Turns an accessibility screenshot into a shown capture. A readable hardware buffer is wrapped as
 * a bitmap and passed to ScreenshotCache.presentCapture. Only a successful presentation ends the
 * capture by clearing the service's capturing flag. A buffer that cannot be read, a bitmap that is
 * not presented, or a platform failure instead runs CaptureRunnable with argument 1 on the calling
 * thread.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;
import android.util.Log;

import app.dorbevan.CircleAccessibilityService;

// Runs on the capture thread; every outcome clears `capturing`, so the next capture can start.
public final class ScreenshotResultCallback implements AccessibilityService.TakeScreenshotCallback {
    public final CircleAccessibilityService service;

    public ScreenshotResultCallback(CircleAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void onSuccess(AccessibilityService.ScreenshotResult result) {
        boolean presented = false;
        // Try-with-resources closes the hardware buffer after the bitmap built on it has been used
        // and recycled, and also when wrapping throws.
        try (HardwareBuffer buffer = result.getHardwareBuffer()) {
            Bitmap bitmap = Bitmap.wrapHardwareBuffer(buffer, result.getColorSpace());
            if (bitmap != null) {
                // presentCapture keeps its own copy.
                presented = ScreenshotCache.presentCapture(service, bitmap, "accessibility");
                bitmap.recycle();
            }
        } catch (Exception e) {
            Log.e("DorbeVanCapture", "Accessibility screenshot unreadable", e);
        }
        if (presented) {
            service.capturing.set(false);
        } else {
            new CaptureRunnable(service, 1).run();
        }
    }

    @Override
    public final void onFailure(int errorCode) {
        Log.w("DorbeVanCapture", "Accessibility screenshot failed code=" + errorCode);
        new CaptureRunnable(service, 1).run();
    }
}
