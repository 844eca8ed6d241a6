/*
 * Dispatches one click by receiver type. A SetupActivity receiver means a launch-method row: the
 * chosen mode is stored, its shortcut is switched on and its service started, and setup is
 * rebuilt. Any other receiver is treated as the home builder, and the index picks the screen to
 * open.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dorbevan.CaptureActivity;
import app.dorbevan.FloatingSearchService;
import app.dorbevan.ModernScreens;
import app.dorbevan.NavigationHoldService;
import app.dorbevan.SetupActivity;
import app.dorbevan.TranslationActivity;

/**
 * The home tiles (receiver HomeLayoutBuilder, indices 0-3) and setup's launch-method rows
 * (receiver SetupActivity with the mode, index 1). Both use index 1, so the receiver decides.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Object receiver;
    public final Object value;
    public final int index;

    public OptionClickListener(Object receiver, int index) {
        this(receiver, null, index);
    }

    public OptionClickListener(Object receiver, Object value, int index) {
        this.receiver = receiver;
        this.value = value;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The type test must come before the index switch, since a setup row and the translator
        // tile both carry index 1.
        if (receiver instanceof SetupActivity) {
            chooseLaunchMethod((SetupActivity) receiver, (String) value);
            return;
        }
        // Every receiver that is not a SetupActivity is cast here, so a listener built for any
        // other receiver would fail with a ClassCastException.
        Context activity = ((HomeLayoutBuilder) receiver).activity;
        switch (index) {
            case 0:
                // CaptureActivity picks the capture method, or sends the user to setup.
                activity.startActivity(new Intent(activity, CaptureActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, TranslationActivity.class));
                return;
            case 2:
                ModernScreens.openPage(((HomeLayoutBuilder) receiver).activity, "settings");
                return;
            // Index 3 and any other unlisted index land here.
            default:
                ModernScreens.openPage(((HomeLayoutBuilder) receiver).activity, "help");
        }
    }

    /**
     * The chosen shortcut is switched on; its service starts hidden, and shows when setup stops.
     */
    public final void chooseLaunchMethod(SetupActivity setup, String mode) {
        // The mode is saved before any service is started, so it stays recorded even if starting
        // the service throws.
        AppUtils.getPrefs(setup).edit().putString("setup_launch_method_v1", mode).apply();
        // Any failure to start a service is swallowed, so setup is still rebuilt below. A mode
        // other than the two named ones is only stored.
        try {
            if ("navigation".equals(mode)) {
                AppUtils.getPrefs(setup).edit().putBoolean("navHoldEnabled", true).apply();
                setup.startForegroundService(new Intent(setup, NavigationHoldService.class)
                        .setAction("app.dorbevan.NAV_HOLD_HIDE"));
            } else if ("floating".equals(mode)) {
                AppUtils.getPrefs(setup).edit().putBoolean("floatingEnabled", true).apply();
                setup.startService(new Intent(setup, FloatingSearchService.class)
                        .setAction("app.dorbevan.FLOAT_HIDE"));
            }
        } catch (Exception ignored) {
        }
        setup.buildLayout();
    }
}
