/*
 * Applies a settings switch by index. It stores the new value under the switch's own preference
 * key, then updates what depends on it: the floating-button preview and service, a rebuilt page,
 * or an overlay service started or stopped through switchService. Starting a service needs the
 * overlay permission. Without it the user is sent to the system permission screen, and the value
 * already written stays stored.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import app.dorbevan.FloatingSearchService;
import app.dorbevan.ModernScreens;
import app.dorbevan.NavigationHoldService;

import java.util.function.Consumer;

/**
 * Receives a settings switch's new state. SwitchListener does not store it, so every branch writes
 * its own key.
 */
public final class ToggleConsumer implements Consumer<Boolean> {
    public final ModernScreens screens;
    public final int index;

    public ToggleConsumer(ModernScreens screens, int index) {
        this.screens = screens;
        this.index = index;
    }

    @Override
    public final void accept(Boolean checked) {
        boolean on = checked.booleanValue();
        // Index 0 writes floatingButtonAutoDock, 1 navHoldEnabled, 2 floatingEnabled, and any
        // other value softGlow.
        switch (index) {
            case 0 -> {
                screens.prefs().edit().putBoolean("floatingButtonAutoDock", on).apply();
                screens.updatePreviewLayout();
                screens.refreshFloatingService();
            }
            case 1 -> {
                screens.prefs().edit().putBoolean("navHoldEnabled", on).apply();
                switchService(NavigationHoldService.class, "app.dorbevan.NAV_HOLD_SHOW", on,
                        "Allow Display over other apps, then return.", null, null);
            }
            case 2 -> {
                screens.prefs().edit().putBoolean("floatingEnabled", on).apply();
                switchService(FloatingSearchService.class, "app.dorbevan.FLOAT_SHOW", on,
                        "Allow display over other apps, then return to DorbeVan.",
                        "Floating search enabled", "Unable to enable floating search");
            }
            default -> {
                screens.prefs().edit().putBoolean("softGlow", on).apply();
                screens.buildPage();
            }
        }
    }

    /**
     * The service hides itself while this screen is in front and shows its overlay when the
     * screen stops, so starting it here only makes it ready.
     */
    public final void switchService(Class<?> service, String showAction, boolean on,
                                    String permissionText, String enabledText, String failText) {
        // Turning a switch off needs no permission check, so the service is stopped at once.
        if (!on) {
            screens.stopService(new Intent(screens, service));
            return;
        }
        if (!Settings.canDrawOverlays(screens)) {
            toast(permissionText);
            screens.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + screens.getPackageName())));
            return;
        }
        // A start that throws is logged, and a toast appears only when failText is given.
        // Navigation hold passes null for both messages, so its success and failure show nothing.
        try {
            screens.startForegroundService(new Intent(screens, service).setAction(showAction));
            if (enabledText != null) toast(enabledText);
        } catch (Exception e) {
            Log.w("DorbeVanSettings", "Cannot start " + service.getSimpleName(), e);
            if (failText != null) toast(failText);
        }
    }

    public final void toast(String text) {
        // Every message, including the permission text, goes through LocaleStrings.translate
        // before it is shown.
        Toast.makeText(screens, LocaleStrings.translate(screens, text), Toast.LENGTH_SHORT).show();
    }
}
