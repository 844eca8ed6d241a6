/*
 * Reports network details into a map when a tracked view is hidden, and hands out a signal future
 * run on the given executor. The network fields are read under this object's lock; trackView and
 * onViewShown do nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkInfoCollector implements ViewTracker, SignalCollector {

    public final Context context;
    public final ExecutorService executor;
    /**
     * Both fields start null, and until something sets them a hidden view reports null
     * capabilities and transport -1.
     */
    public NetworkCapabilities capabilities = null;
    public Network network = null;

    public NetworkInfoCollector(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override // unnamed.ViewTracker
    public final void trackView(HashMap map, Context context, View view) {
    }

    @Override // unnamed.ViewTracker
    public final void onViewShown(HashMap map) {
    }

    @Override // unnamed.ViewTracker
    public final void onViewHidden(HashMap map) {
        NetworkCapabilities current;
        synchronized (this) {
            current = this.capabilities;
        }
        map.put("", current);
        long transport = -1;
        // Reads the capabilities under a second lock, so they may differ from the object stored
        // just above if another thread changed them in between.
        synchronized (this) {
            NetworkCapabilities networkCapabilities = this.capabilities;
            if (networkCapabilities != null) {
                // Ranks transports by NetworkCapabilities constants: VPN (4) gives 2, Wi-Fi (1)
                // gives 1, cellular (0) gives 0. Anything else, or no capabilities, leaves -1.
                if (networkCapabilities.hasTransport(4)) {
                    transport = 2;
                } else if (this.capabilities.hasTransport(1)) {
                    transport = 1;
                } else if (this.capabilities.hasTransport(0)) {
                    transport = 0;
                }
            }
        }
        map.put("", Long.valueOf(transport));
    }

    @Override // unnamed.SignalCollector
    public final FutureResult fetchSignal() {
        // Wraps a CollectorRunnable in a future that yields null and starts it on the executor, so
        // the caller gets the future back at once.
        CollectorRunnable task = new CollectorRunnable(this, 1);
        CallableFutureTask future = new CallableFutureTask(Executors.callable(task, null));
        this.executor.execute(future);
        return future;
    }
}
