/*
 * Starts ad preloads when an event arrives or something becomes ready, but only if a global flag
 * allows it, the config does not suppress it, and a process-wide count is still below a configured
 * limit. Each load runs with an empty Bundle, and its result goes to a callback that runs on a
 * shared executor.
 */
package unnamed;

import android.os.Bundle;

public final class AdPreloader implements AdEventListener, AdLoadListener {
    public static final Object lock = new Object();
    /**
     * Every instance shares this count through the static lock, so the limit applies across all
     * preloaders together; with a limit of 3, the fourth call returns early without loading.
     */
    public static int loadCount;
    public final PreloadLoader loader;
    public final AdConfig config;

    public AdPreloader(PreloadLoader loader, AdConfig config) {
        this.loader = loader;
        this.config = config;
    }

    @Override
    public final void onEvent(EventDetails hostActivity) {
        preload(false);
    }

    public final void preload(boolean refreshIfStarted) {
        if (!((Boolean) ConfigHolder.INSTANCE.flags.get(FlagKeys.PRELOAD_ENABLED)).booleanValue()) {
            return;
        }
        if (config.isPreloadSuppressed()) {
            return;
        }
        synchronized (lock) {
            if (loadCount >= ((Integer) ConfigHolder.INSTANCE.flags.get(FlagKeys.PRELOAD_LIMIT)).intValue()) {
                return;
            }
            // The count goes up once a load is started, not when it finishes; it is taken with the
            // check so that two callers cannot both pass it.
            loadCount += 1;
        }
        PreloadLoader preloadLoader = this.loader;
        Bundle empty = new Bundle();
        PendingLoad pendingLoad = preloadLoader.source.load(empty);
        PreloadCallback callback = new PreloadCallback(preloadLoader, refreshIfStarted);
        FutureCallbackRunner runner = new FutureCallbackRunner(0, pendingLoad, callback);
        pendingLoad.addListener(runner, AdExecutors.SHARED);
    }

    @Override
    public final void onReady() {
        preload(true);
    }
}
