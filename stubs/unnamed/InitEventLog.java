// Stand-in for the ads SDK's initialization event log: events waiting for the reporter.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class InitEventLog {
    public final EventReporter reporter;
    public final ArrayList pendingEvents = new ArrayList();
    public boolean initFinishedLogged;

    public InitEventLog(EventReporter reporter) {
        this.reporter = reporter;
    }

    public final HashMap newEvent() {
        HashMap event = new HashMap();
        event.put("ts", String.valueOf(System.currentTimeMillis()));
        return event;
    }

    public final synchronized void logEvent(String adapter, String action) {
        HashMap event = newEvent();
        event.put("adapter", adapter);
        event.put("action", action);
        if (this.initFinishedLogged) {
            this.reporter.report((Map) event);
        } else {
            this.pendingEvents.add(event);
        }
    }
}
