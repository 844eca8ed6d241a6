package unnamed;

import app.dorbevan.ModernScreens;

/**
 * A theme button of the Appearance page (a Runnable, because createButton wraps it). buildPage
 * re-reads every colour, so the page shows the new theme at once.
 */
public final class ThemeClickListener implements Runnable {
    public final ModernScreens screens;
    public final String theme;
    public final int index;

    public ThemeClickListener(ModernScreens screens, String theme, int index) {
        this.screens = screens;
        this.theme = theme;
        this.index = index;
    }

    @Override
    public final void run() {
        screens.prefs().edit().putString("theme", theme).apply();
        screens.buildPage();
    }
}
