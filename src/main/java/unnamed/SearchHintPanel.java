package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

public final class SearchHintPanel extends NativeAdHost {
    // Weak keys, so an activity that never reached onDestroy does not keep its panel alive.
    public static final Map<Activity, SearchHintPanel> panels = new WeakHashMap<>();

    public SearchHintPanel(Activity activity, FrameLayout container) {
        super(activity, container);
    }

    /** Removes this activity's hint panels: a late ad is then dropped by NativeAdRenderer2. */
    public static void clearAll(Activity activity) {
        SearchHintPanel panel = panels.remove(activity);
        if (panel == null) {
            return;
        }
        panel.destroyed = true;
        if (panel.currentAd != null) {
            panel.currentAd.destroy();
            panel.currentAd = null;
        }
        panel.container.removeAllViews();
    }

    /** DeferredAction 3: the ad is requested only after the consent step, through ConditionalCallback. */
    public final void load() {
        ConsentManager consent = (ConsentManager) ConsentContext.forContext(this.activity).provider.provide();
        consent.requestConsent(this.activity, new ConditionalCallback(this, consent));
    }

    public final void show() {
        new NativeAdLoader(this.activity).load(new NativeAdRenderer2(this));
    }
}
