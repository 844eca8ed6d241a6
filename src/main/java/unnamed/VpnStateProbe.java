/*
 * Tracks when a view was last seen while active. On hiding, it writes the visible span (vs) and a
 * pending delay (vf) into the params map, and the delay is consumed so it is reported only once.
 * Timestamp updates and reads share the object lock. fetchSignal runs a probe task on the supplied
 * executor on API 30 and up and returns its future.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class VpnStateProbe implements ViewTracker, SignalCollector {
    public final Context context;
    public final ExecutorService executor;

    public static final String[] VPN_PERMISSION_KEYS = {
        "android:establish_vpn_service",
        "android:establish_vpn_manager"
    };

    public long firstSeenMillis = 0;
    public long lastSeenMillis = 0;
    /**
     * -1 means no delay is pending; it is reset to -1 each time it is reported.
     */
    public long pendingDelayMillis = -1;
    /**
     * While false, updateLastSeen changes nothing and vs is reported as -1.
     */
    public boolean active = false;

    public VpnStateProbe(Context context, ExecutorService executor, String[] keys) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public final void trackView(HashMap params, Context context, View adView) {
        updateLastSeen();
    }

    @Override
    public final void onViewShown(HashMap params) {
        updateLastSeen();
    }

    @Override
    public final void onViewHidden(HashMap params) {
        updateLastSeen();
        long visibleDuration;
        synchronized (this) {
            if (active) {
                // The span is last seen minus first seen in wall-clock milliseconds; e.g. first
                // 1000 and last 4500 give 3500.
                visibleDuration = lastSeenMillis - firstSeenMillis;
            } else {
                visibleDuration = -1;
            }
        }
        params.put("vs", visibleDuration);
        long readyDelay;
        synchronized (this) {
            readyDelay = pendingDelayMillis;
            pendingDelayMillis = -1;
        }
        params.put("vf", readyDelay);
    }

    public final void updateLastSeen() {
        synchronized (this) {
            if (active) {
                lastSeenMillis = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final SignalFuture fetchSignal() {
        // Below API 30 an already completed result is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return CompletedFuture.EMPTY;
        }
        ProbeTask task = new ProbeTask(this, 2);
        // The Runnable is wrapped as a Callable with a null result, so the future completes with
        // null once the task has run.
        CallableFutureTask future = new CallableFutureTask(Executors.callable(task, null));
        executor.execute(future);
        return future;
    }
}
