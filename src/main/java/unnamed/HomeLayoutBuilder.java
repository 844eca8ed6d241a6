package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorbevan.MainActivity;

/**
 * Builds the home screen's pieces with the colours MainActivity.showHome snapshots into it.
 */
public final class HomeLayoutBuilder {
    public MainActivity activity;
    public int titleColor;
    public int bodyColor;
    public int accentColor;
    public int backgroundColor;

    /**
     * No background: callers stack these over other views or give them their own.
     */
    public final LinearLayout createCard() {
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        return card;
    }

    public final void addSpacer(LinearLayout parent, int dp) {
        parent.addView(new View(activity), new LinearLayout.LayoutParams(1, Assertions.dpToPx(activity, dp)));
    }

    /**
     * One of the two equal tiles of a row; the second keeps the same gap as the rows between them.
     */
    public final void addOption(LinearLayout row, String iconGlyph, String title, String subtitle, int iconColor,
                                View.OnClickListener onClick, boolean second) {
        LinearLayout tile = createCard();
        tile.setPadding(Assertions.dpToPx(activity, 15), Assertions.dpToPx(activity, 14), Assertions.dpToPx(activity, 15), Assertions.dpToPx(activity, 15));
        tile.setBackground(Assertions.createRoundedBackground(
                Assertions.isDarkMode(activity) ? 0xFF151B2D : Color.WHITE, 18, activity));
        TextView icon = Assertions.createStyledText(activity, iconGlyph, 24, iconColor);
        icon.setGravity(Gravity.CENTER_VERTICAL);
        tile.addView(icon);
        TextView titleView = Assertions.createStyledText(activity, title, 15, titleColor);
        titleView.setTypeface(null, Typeface.BOLD);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = Assertions.dpToPx(activity, 8);
        tile.addView(titleView, titleParams);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subtitleParams.topMargin = Assertions.dpToPx(activity, 3);
        tile.addView(Assertions.createStyledText(activity, subtitle, 12, bodyColor), subtitleParams);
        tile.setContentDescription(titleView.getText());
        tile.setOnClickListener(onClick);
        MotionUtils.applyPressFeedback(tile);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -1, 1);
        if (second) params.leftMargin = Assertions.dpToPx(activity, 11);
        row.addView(tile, params);
    }
}
