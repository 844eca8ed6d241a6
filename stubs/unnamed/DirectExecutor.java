// Stand-in for Guava's MoreExecutors.directExecutor(): runs the task on the calling thread.
package unnamed;

import java.util.concurrent.Executor;

public class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
