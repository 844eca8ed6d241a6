package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import app.dorbevan.R;

/**
 * The launcher icon follows the floating button style: one activity-alias per style, only the
 * chosen one enabled.
 */
public final class FloatingButtonStyle {
    public static final int[] iconResIds = {R.mipmap.ic_style_0, R.mipmap.ic_style_1, R.mipmap.ic_style_2,
            R.mipmap.ic_style_3, R.mipmap.ic_style_4, R.mipmap.ic_style_5, R.mipmap.ic_style_6,
            R.mipmap.ic_style_7, R.mipmap.ic_style_8, R.mipmap.ic_style_9};

    /**
     * The chosen alias is enabled before the others are disabled, so the app never has no launcher
     * entry. DONT_KILL_APP keeps the settings screen open while the launcher updates.
     */
    public static void applyStyle(Context context, int style) {
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(alias(context, style),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        for (int i = 0; i < iconResIds.length; i++) {
            if (i != style) {
                packageManager.setComponentEnabledSetting(alias(context, i),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            }
        }
    }

    public static ComponentName alias(Context context, int style) {
        return new ComponentName(context, "app.dorbevan.LauncherStyle" + style);
    }
}
