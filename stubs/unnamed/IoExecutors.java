// Stand-in for the ads SDK's I/O executor holder.
package unnamed;

import java.util.concurrent.Executor;

public final class IoExecutors {
    public final Executor executor;

    public IoExecutors(Executor executor) {
        this.executor = executor;
    }
}
