package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The home native-ad slot as NativeAdRenderer2 sees it; SearchHintPanel is its only kind. */
public class NativeAdHost {
    public final Activity activity;
    public final FrameLayout container;
    public boolean destroyed;
    public LoadedNativeAd currentAd;

    public NativeAdHost(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public final int dp(float value) {
        return AppUtils.dpToPx(this.activity, value);
    }

    public final TextView createLabel(String text, int sp, int color, boolean bold) {
        TextView label = new TextView(this.activity);
        label.setText(text);
        label.setTextSize(sp);
        label.setTextColor(color);
        if (bold) {
            label.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return label;
    }
}
