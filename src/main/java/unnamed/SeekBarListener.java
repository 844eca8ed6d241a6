package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import app.dorbevan.ModernScreens;

/**
 * A settings slider: kind 0 the floating button, kind 1 Navigation Hold. The bar counts steps, so
 * the stored value is min + progress * step.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ModernScreens screens;
    public final int min;
    public final int step;
    public final TextView valueLabel;
    public final String suffix;
    public final String key;
    public final int kind;

    public SeekBarListener(ModernScreens screens, int min, int step, TextView valueLabel, String suffix, String key, int kind) {
        this.screens = screens;
        this.min = min;
        this.step = step;
        this.valueLabel = valueLabel;
        this.suffix = suffix;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int value = min + progress * step;
        valueLabel.setText(value + " " + suffix);
        if (!fromUser) return;
        screens.prefs().edit().putInt(key, value).apply();
        // The running overlay follows at once; while this screen is in front it stays hidden.
        if (kind == 0) {
            screens.updatePreviewLayout();
            screens.refreshFloatingService();
        } else {
            screens.applyNavHoldSettings();
            screens.refreshNavHoldService();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
