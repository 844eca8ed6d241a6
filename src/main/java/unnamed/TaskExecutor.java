/*
 * Executor backed by one pooled worker thread. Tasks are queued on an unbounded queue and run in
 * order. A task submitted from the thread held in threadRef runs inline instead of waiting behind
 * itself.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor implements Executor {
    public final ThreadPoolExecutor pool;
    public final AtomicInteger pendingCount;
    public WeakReference<Thread> threadRef;

    public TaskExecutor() {
        this.pendingCount = new AtomicInteger(1);
        this.threadRef = new WeakReference((Object)null);
        TaskThreadFactory factory = new TaskThreadFactory(this);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
        // One core thread and one maximum thread with an unbounded queue, so tasks never run in
        // parallel. The 30-second keep-alive lets the thread end when the pool is idle.
        pool = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, queue, factory);
        // Lets even the core thread time out, so an idle pool holds no thread; the next task
        // starts a new one.
        pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public final void execute(Runnable runnable) {
        // Running inline on the worker thread avoids queuing a task behind the one that is
        // currently submitting it.
        if (Thread.currentThread() == threadRef.get()) {
            runnable.run();
        } else {
            pool.execute(runnable);
        }
    }
}
