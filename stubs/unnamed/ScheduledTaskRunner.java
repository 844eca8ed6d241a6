// Stand-in for the ads SDK's scheduled task runner.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledTaskRunner {
    public final ScheduledExecutorService service;

    public ScheduledTaskRunner(ScheduledExecutorService service) {
        this.service = service;
    }
}
