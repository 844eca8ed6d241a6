// Stand-in for opens a resolved click URL (the ads SDK's click handler); this host has no browser step for ads, so the outcome is logged.
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ClickTask implements OnSuccessListener, OnFailureListener {
    public final AdWebView view;
    public final AdConfig config;
    public final ClickReporter reporter;
    public final ClickTracker tracker;
    public final int index;

    public ClickTask(AdWebView view, AdConfig config, ClickReporter reporter, ClickTracker tracker, int index) {
        this.view = view;
        this.config = config;
        this.reporter = reporter;
        this.tracker = tracker;
        this.index = index;
    }

    @Override
    public final void onSuccess(Object url) {
        this.reporter.report((String) url, null, null, null);
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("DorbeVanAds", "click URL not resolved", e);
    }
}
