/*
 * Thin static wrappers over platform calls: reading SDK extension versions, reading process exit
 * records and taking an accessibility screenshot with caller-given executor and callback.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import app.dorbevan.CircleAccessibilityService;

import java.util.List;
import java.util.concurrent.Executor;

public abstract class SdkCompat {
    public static int getSdkExtension34Version() {
        return SdkExtensions.getExtensionVersion(34);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static List getProcessExitReasons(ActivityManager activityManager, String packageName) {
        // A pid of 0 matches every process of the package, and a maximum of 1 returns only the
        // most recent record.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }

    public static void takeScreenshot(CircleAccessibilityService service, Executor executor, ScreenshotResultCallback callback) {
        // The first argument is the display id, here 0. The result goes to callback on executor.
        service.takeScreenshot(0, executor, callback);
    }
}
