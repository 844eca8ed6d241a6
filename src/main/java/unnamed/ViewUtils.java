package unnamed;

import android.content.Context;
import android.view.View;

/**
 * MainActivity's and SetupActivity's names for the press feedback and motion helpers.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void markClickable(View view) {
        MotionUtils.applyPressFeedback(view);
    }

    public static void decorateClickable(View view) {
        MotionUtils.applyPressFeedback(view);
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
