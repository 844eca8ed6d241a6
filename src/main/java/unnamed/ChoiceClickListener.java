/*
 * Saves the tapped choice to preferences, restyles every cell of its grid so only the tapped one
 * is highlighted, then asks screens to refresh the preview and the running overlay service.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import app.dorbevan.ModernScreens;

import java.util.List;

/**
 * One cell of a choice grid: kind 0 the floating shapes, 1 the floating styles, 2 the Navigation
 * Hold styles. cells holds the whole grid in index order, restyled here the way buildPage does.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final ModernScreens screens;
    public final int index;
    public final List<? extends View> cells;
    public final int kind;

    public ChoiceClickListener(ModernScreens screens, int index, List<? extends View> cells, int kind) {
        this.screens = screens;
        this.index = index;
        this.cells = cells;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // These are the dark card colour and white, the same values getCardColor returns, so
        // unselected cells match the cards.
        int plain = Assertions.isDarkMode(screens) ? -15394003 : -1;
        int surface = Assertions.getAccentSurfaceColor(screens);
        switch (kind) {
            case 0 -> {
                // Shape cells get a plain rounded tint with radius 14 and no glow stroke, unlike
                // the two style grids.
                screens.prefs().edit().putInt("floatingButtonShape", index).apply();
                for (int i = 0; i < cells.size(); i++) {
                    cells.get(i).setBackground(Assertions.createRoundedBackground(i == index ? surface : plain, 14, screens));
                }
                screens.updatePreviewLayout();
                screens.refreshFloatingService();
            }
            case 1 -> {
                // The catalog flag stays set, or the next read would reset the style to 0.
                screens.prefs().edit().putInt("floatingButtonVisualStyle", index)
                        .putBoolean("floatingStyleCatalogV2", true).apply();
                restyle(surface, plain, 17);
                FloatingButtonStyle.applyStyle(screens, index);
                // Shown on every tap, even when the same style is picked again.
                Toast.makeText(screens, LocaleStrings.translate(screens, "Button style saved. Your launcher may not support changing its icon."), Toast.LENGTH_SHORT).show();
                screens.updatePreviewLayout();
                screens.refreshFloatingService();
            }
            // Kind 2 and any other value land here; index must be inside
            // NavButtonPainter.STYLE_NAMES for the caption.
            default -> {
                screens.prefs().edit().putInt("navHoldStyle", index).apply();
                restyle(surface, plain, 16);
                screens.applyNavHoldSettings();
                // previewCaption may be null, so the caption is updated only when present.
                if (screens.previewCaption != null) {
                    screens.previewCaption.setText(LocaleStrings.translate(screens, "Style " + NavButtonPainter.STYLE_NAMES[index] + " selected · Hold the preview to test"));
                    screens.previewCaption.setTextColor(screens.mutedTextColor);
                }
                screens.refreshNavHoldService();
            }
        }
    }

    /**
     * Cell i gets the accent surface with the glow stroke when it is the tapped index, the plain
     * colour otherwise; radius is the corner radius in dp for both.
     */
    public final void restyle(int surface, int plain, int radius) {
        for (int i = 0; i < cells.size(); i++) {
            cells.get(i).setBackground(i == index
                    ? Assertions.createSelectedBackground(surface, radius, screens)
                    : Assertions.createRoundedBackground(plain, radius, screens));
        }
    }
}
