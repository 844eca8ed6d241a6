package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorbevan.ModernScreens;

/**
 * An option of the Motion control. The control is restyled in place, as buildPage styles it, so the
 * page does not jump while the user picks.
 */
public final class MotionClickListener implements View.OnClickListener {
    public final ModernScreens screens;
    public final String motion;
    public final LinearLayout segmented;
    public final TextView option;

    public MotionClickListener(ModernScreens screens, String motion, LinearLayout segmented, TextView option) {
        this.screens = screens;
        this.motion = motion;
        this.segmented = segmented;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        screens.prefs().edit().putString("motionProfile", motion).apply();
        for (int i = 0; i < segmented.getChildCount(); i++) {
            TextView child = (TextView) segmented.getChildAt(i);
            boolean selected = child == option;
            child.setSelected(selected);
            String description = String.valueOf(child.getContentDescription()).replace(" (selected)", "");
            child.setContentDescription(description + (selected ? " (selected)" : ""));
            if (selected) {
                child.setBackground(Assertions.createRoundedBackground(Assertions.isDarkMode(screens) ? -15394003 : -1, 11, screens));
                child.setTextColor(Assertions.getAccentColor(screens));
            } else {
                child.setBackground(null);
                child.setTextColor(Assertions.getBodyColor(screens));
            }
        }
    }
}
