package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The motion delay and window-insets helpers of MainActivity and SetupActivity.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * 0 turns the deferred animation off when motion is disabled.
     */
    public static long getRetryDelay(Context context, long baseMs) {
        return MotionUtils.isMotionEnabled(context) ? baseMs : 0L;
    }

    /**
     * The new content was added after the window's insets were dispatched, so they are asked for
     * again and reach the padding listener of the scroll view.
     */
    public static void applyInsets(View root) {
        root.requestApplyInsets();
    }
}
