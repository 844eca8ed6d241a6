package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executor;

/**
 * The app's theme and view helpers, merged with a few library checks and the profile installer
 * entry point.
 */
public final class Assertions {
    /**
     * The accent names and colours of the Appearance page, in the same order.
     */
    private static final String[] ACCENT_NAMES = {"Violet", "Blue", "Cyan", "Green", "Amber", "Pink"};
    private static final int[] ACCENT_COLORS = {0xFF9952ED, 0xFF2877F0, 0xFF0AB9E6, 0xFF26C987, 0xFFEDA83A, 0xFFE55091};

    /**
     * Profile installation reports nothing back to the app.
     */
    public static final ProfileInstaller.DiagnosticsCallback defaultCallback = new ProfileInstaller.DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    private Assertions() {
    }

    public static void checkArgument(boolean ok) {
        if (!ok) throw new IllegalArgumentException();
    }

    public static void checkState(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }

    /**
     * The public entry point is the non-forced write, which is all the caller asks for.
     */
    public static void writeProfile(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback callback, boolean force) {
        ProfileInstaller.writeProfile(context, executor, callback);
    }

    public static int dpToPx(Context context, float dp) {
        return AppUtils.dpToPx(context, dp);
    }

    /**
     * "Dark" always, "System" when the device is in night mode, "Light" never.
     */
    public static boolean isDarkMode(Context context) {
        String theme = AppUtils.getPrefs(context).getString("theme", "System");
        if ("Dark".equals(theme)) return true;
        if (!"System".equals(theme)) return false;
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int getBackgroundColor(Context context) {
        return isDarkMode(context) ? 0xFF0B1120 : 0xFFF4F7FC;
    }

    public static int getTextColor(Context context) {
        return isDarkMode(context) ? 0xFFF2F5FF : 0xFF111827;
    }

    public static int getBodyColor(Context context) {
        return isDarkMode(context) ? 0xFFA9B3C9 : 0xFF5B6478;
    }

    /**
     * Unknown names fall back to Violet.
     */
    public static int getAccentColor(Context context) {
        String name = AppUtils.getPrefs(context).getString("accentColor", "Violet");
        for (int i = 0; i < ACCENT_NAMES.length; i++) {
            if (ACCENT_NAMES[i].equals(name)) return ACCENT_COLORS[i];
        }
        return ACCENT_COLORS[0];
    }

    public static int getCardColor(Context context) {
        return isDarkMode(context) ? 0xFF151B2D : Color.WHITE;
    }

    /**
     * A light tint of the accent over the card colour, for badges, selected cells and the
     * checked switch track.
     */
    public static int getAccentSurfaceColor(Context context) {
        return blend(getCardColor(context), getAccentColor(context), isDarkMode(context) ? 0.24f : 0.13f);
    }

    public static int getTrackColor(Context context) {
        return isDarkMode(context) ? 0xFF26344B : 0xFFE4EAF3;
    }

    private static int blend(int base, int over, float amount) {
        return Color.rgb(
                Math.round(Color.red(base) + (Color.red(over) - Color.red(base)) * amount),
                Math.round(Color.green(base) + (Color.green(over) - Color.green(base)) * amount),
                Math.round(Color.blue(base) + (Color.blue(over) - Color.blue(base)) * amount));
    }

    public static TextView createStyledText(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(LocaleStrings.translate(context, text));
        view.setTextSize(sp);
        view.setTextColor(color);
        return view;
    }

    public static Drawable createRoundedBackground(int color, int radiusDp, Context context) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dpToPx(context, radiusDp));
        return drawable;
    }

    /**
     * With Soft glow on (Appearance), the fill is outlined with a soft accent stroke so the
     * selected item stands out; off, only the fill is left.
     */
    public static Drawable createSelectedBackground(int color, int radiusDp, Context context) {
        GradientDrawable drawable = (GradientDrawable) createRoundedBackground(color, radiusDp, context);
        if (AppUtils.getPrefs(context).getBoolean("softGlow", true)) drawable.setStroke(dpToPx(context, 1.5f), (getAccentColor(context) & 0x00FFFFFF) | 0x66000000);
        return drawable;
    }

    /**
     * The hero card: the accent tint fading into the card colour.
     */
    public static Drawable createIconBackground(Context context, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{getAccentSurfaceColor(context), getCardColor(context)});
        drawable.setCornerRadius(dpToPx(context, radiusDp));
        return drawable;
    }

    /**
     * Primary buttons are filled with the accent; the others sit on the accent tint.
     */
    public static TextView createButtonView(Context context, String label, boolean primary) {
        TextView button = createStyledText(context, label, 15, primary ? Color.WHITE : getAccentColor(context));
        button.setGravity(Gravity.CENTER);
        button.setTypeface(null, Typeface.BOLD);
        button.setPadding(dpToPx(context, 16), dpToPx(context, 10), dpToPx(context, 16), dpToPx(context, 10));
        button.setBackground(createRoundedBackground(primary ? getAccentColor(context) : getAccentSurfaceColor(context), 16, context));
        return button;
    }
}
