// Stand-in for the ads SDK's listening executor: a thread pool.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class AdExecutor implements Executor {
    public final ExecutorService pool;

    public AdExecutor(ExecutorService pool) {
        this.pool = pool;
    }

    @Override
    public final void execute(Runnable command) {
        this.pool.execute(command);
    }
}
