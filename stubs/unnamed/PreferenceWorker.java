// Stand-in for writes a PreferenceStore on an executor.
package unnamed;

import java.util.concurrent.ExecutorService;

public final class PreferenceWorker {
    public final PreferenceStore store;
    public final ExecutorService executor;
    public final LeveledLogger logger;

    public PreferenceWorker(PreferenceStore store, ExecutorService executor, LeveledLogger logger) {
        this.store = store;
        this.executor = executor;
        this.logger = logger;
    }
}
