/*
 * Runnable that does one of two jobs for an AdsInitializer, chosen by kind. Kind 0 marks
 * initialization as finished and flushes the event log. Any other kind acts as the timeout path
 * and fails the initializer if it has not completed yet. Each branch locks the object it changes:
 * the event log for kind 0 and the initializer for the timeout.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LoaderTask implements Runnable {

    public final int kind;

    public final AdsInitializer loader;

    public LoaderTask(AdsInitializer loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Holding the event log's lock makes the check and set of initFinishedLogged one
                // step, so the finish event is added and reported at most once.
                InitEventLog eventLog = this.loader.eventLog;
                synchronized (eventLog) {
                    if (((Boolean) ConfigHolder.instance.flags.get(Flags.LOG_INIT_EVENTS)).booleanValue() && !eventLog.initFinishedLogged) {
                        HashMap event = eventLog.newEvent();
                        event.put("action", "init_finished");
                        // Every event still held in pendingEvents is reported, including the
                        // init_finished one added here. The list is not cleared here.
                        ArrayList pending = eventLog.pendingEvents;
                        pending.add(event);
                        Iterator it = pending.iterator();
                        while (it.hasNext()) {
                            Map map = (Map) it.next();
                            eventLog.reporter.report(map);
                        }
                        eventLog.initFinishedLogged = true;
                    }
                }
                // These run after the lock is released and whether or not logging happened.
                // initFinished is set only after the listener call returns.
                this.loader.statusListener.zzf();
                this.loader.initFinished = true;
                return;
            default:
                synchronized (this.loader) {
                    AdsInitializer initializer = this.loader;
                    // A completed initializer is left alone. Otherwise the elapsed time since
                    // startTimeMs is recorded with a timeout status. For example, a start at 1000
                    // ms of elapsed realtime and a run at 31000 ms record 30000.
                    if (!initializer.completed) {
                        initializer.recordStatus("com.google.android.gms.ads.MobileAds", (int) (SystemClock.elapsedRealtime() - initializer.startTimeMs), "Timeout.", false);
                        initializer.eventLog.logEvent("com.google.android.gms.ads.MobileAds", "timeout");
                        initializer.statusListener.onAdapterEvent("com.google.android.gms.ads.MobileAds", "timeout");
                        // Failing the future lets anything waiting on the initializer see the
                        // timeout as an exception.
                        initializer.initFuture.setException(new Exception());
                    }
                }
                return;
        }
    }
}
