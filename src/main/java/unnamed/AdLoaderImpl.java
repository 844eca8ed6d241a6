/*
 * Loads ads for one view and decides what size and how many ads to request. startLoading queues a
 * consent task on the executor before the base class starts loading. getAdSize tries the last
 * recorded size first, then the view's own dimensions, then the request's first listed size.
 * getMaxAdCount can force zero through two config flags.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.Executor;

public final class AdLoaderImpl extends AdLoaderBase {
    public final AdSize adSizeSpec;
    public final Context context;
    public final View adView;
    public final AdRequestSource adRequestSource;
    public final SettingsProvider settingsProvider;
    public final ApiConfig eventSink;
    public final NetworkClient networkClient;
    public final Scheduler scheduler;
    public final Executor executor;
    /**
     * Not assigned in this class; when non-null it overrides every other size source in getAdSize.
     */
    public LastSizeState lastSize;

    public AdLoaderImpl(AdLoaderParams params, Context context, AdSize adSize, View adView, AdRequestSource adRequestSource, SettingsProvider settingsProvider, ApiConfig eventSink, NetworkClient networkClient, Scheduler scheduler, Executor executor) {
        super(params);
        this.context = context;
        this.adView = adView;
        this.adRequestSource = adRequestSource;
        this.adSizeSpec = adSize;
        this.settingsProvider = settingsProvider;
        this.eventSink = eventSink;
        this.networkClient = networkClient;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final void startLoading() {
        ConsentTask task = new ConsentTask(this, 0x12);
        // The consent task is submitted before super.startLoading, but whether it finishes first
        // depends on the executor.
        this.executor.execute(task);
        super.startLoading();
    }

    public final AdSize getAdSize() {
        LastSizeState lastSize = this.lastSize;
        if (lastSize != null) {
            // A fluid last size maps to width -3, height 0 with the fluid flag set; otherwise the
            // recorded width and height are reused.
            return lastSize.fluid ? new AdSize(-3, 0, true) : new AdSize(lastSize.width, lastSize.height, false);
        }
        if (this.request.firstPartyCheck) {
            Iterator iterator = this.request.tags.iterator();
            boolean firstParty = false;
            while (iterator.hasNext()) {
                String tag = (String) iterator.next();
                // Null tags are skipped, and any tag containing the substring counts, so
                // "NotFirstParty" also matches.
                if (tag != null && tag.contains("FirstParty")) {
                    firstParty = true;
                    break;
                }
            }
            if (!firstParty) {
                // Without a first-party tag the size comes from the view itself
                View adView = this.adView;
                return new AdSize(adView.getWidth(), adView.getHeight(), false);
            }
        }
        return (AdSize) this.request.sizes.get(0);
    }

    public final int getMaxAdCount() {
        ConfigHolder config = ConfigHolder.instance;
        // Zero comes back only when the first flag is on, the request is enabled and the second
        // flag is off; every other combination falls through to the configured maximum.
        if (((boolean) config.store.get(FlagKeys.firstFlag)) && this.request.enabled) {
            if (!((boolean) config.store.get(FlagKeys.secondFlag))) {
                return 0;
            }
        }

        return ((SizeConfig) this.params.config.sizeConfig).maxAdCount;
    }
}
