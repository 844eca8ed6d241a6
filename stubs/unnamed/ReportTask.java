// Stand-in for the ads SDK's background event report (index 0 = report the event).
package unnamed;

import android.util.Pair;

public final class ReportTask implements Runnable {
    public final int index;
    public final EventReporter reporter;
    public final String event;
    public final Pair[] params;

    public ReportTask(int index, EventReporter reporter, String event, Pair[] params) {
        this.index = index;
        this.reporter = reporter;
        this.event = event;
        this.params = params;
    }

    @Override
    public final void run() {
        this.reporter.report(this.event, this.params);
    }
}
