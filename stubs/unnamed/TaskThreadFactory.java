// Stand-in for TaskExecutor's thread factory: it records the pool thread so tasks from that thread run inline.
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;

public final class TaskThreadFactory implements ThreadFactory {
    public final TaskExecutor executor;

    public TaskThreadFactory(TaskExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "DorbeVanTasks-" + this.executor.pendingCount.getAndIncrement());
        this.executor.threadRef = new WeakReference(thread);
        return thread;
    }
}
