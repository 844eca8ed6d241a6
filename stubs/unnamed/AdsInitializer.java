// Stand-in for the ads SDK's MobileAds initializer state: adapter statuses, the event log and the init future.
package unnamed;

import java.util.HashMap;

public final class AdsInitializer {
    // Receives the adapter status changes of the initialization.
    public interface StatusListener {
        void zzf();

        void onAdapterEvent(String adapter, String event);
    }

    public final InitEventLog eventLog;
    public final StatusListener statusListener;
    public final PendingFuture initFuture = new PendingFuture();
    public final HashMap statuses = new HashMap();
    public final long startTimeMs;
    public boolean completed;
    public boolean initFinished;

    public AdsInitializer(InitEventLog eventLog, StatusListener statusListener, long startTimeMs) {
        this.eventLog = eventLog;
        this.statusListener = statusListener;
        this.startTimeMs = startTimeMs;
    }

    public final synchronized void recordStatus(String adapter, int latencyMs, String description, boolean ready) {
        this.statuses.put(adapter, (ready ? "READY " : "NOT_READY ") + latencyMs + "ms " + description);
    }
}
