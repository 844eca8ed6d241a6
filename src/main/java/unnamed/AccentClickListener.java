package unnamed;

import android.view.View;

import app.dorbevan.ModernScreens;

/**
 * An accent dot of the Appearance page; the check mark and every accent colour follow the stored
 * name once the page is rebuilt.
 */
public final class AccentClickListener implements View.OnClickListener {
    public final ModernScreens screens;
    public final String name;
    public final int index;

    public AccentClickListener(ModernScreens screens, String name, int index) {
        this.screens = screens;
        this.name = name;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        screens.prefs().edit().putString("accentColor", name).apply();
        screens.buildPage();
    }
}
