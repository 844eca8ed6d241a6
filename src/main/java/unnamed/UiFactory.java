package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * SetupActivity's names for the theme and view helpers of Assertions.
 */
public final class UiFactory {
    private UiFactory() {
    }

    public static int dp(Context context, int dp) {
        return Assertions.dp(context, dp);
    }

    public static TextView textView(Context context, String text, int sp, int color) {
        return Assertions.createStyledText(context, text, sp, color);
    }

    public static TextView buttonView(Context context, String label, boolean filled) {
        return Assertions.createButtonView(context, label, filled);
    }

    public static Drawable roundedBackground(int color, int radiusDp, Context context) {
        return Assertions.createRoundedBackground(color, radiusDp, context);
    }

    public static Drawable heroBackground(Context context, int radiusDp) {
        return Assertions.createIconBackground(context, radiusDp);
    }

    public static boolean isDarkMode(Context context) {
        return Assertions.isDarkMode(context);
    }

    public static int surfaceColor(Context context) {
        return Assertions.getAccentSurfaceColor(context);
    }

    public static int inactiveColor(Context context) {
        return Assertions.getTrackColor(context);
    }

    public static int backgroundColor(Context context) {
        return Assertions.getBackgroundColor(context);
    }

    public static int titleColor(Context context) {
        return Assertions.getTitleColor(context);
    }

    public static int bodyColor(Context context) {
        return Assertions.getBodyColor(context);
    }

    public static int accentColor(Context context) {
        return Assertions.getAccentColor(context);
    }
}
