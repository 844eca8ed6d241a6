/*
 * Holds one shared single-thread executor for background work and a recursive directory delete.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutor {
    /**
     * One daemon worker with a bounded queue; work beyond the queue is rejected, and callers drop it.
     */
    public static final Executor executor = createExecutor();

    private BackgroundExecutor() {
    }

    private static Executor createExecutor() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(32), runnable -> {
                    Thread thread = new Thread(runnable, "DorbeVanBackground");
                    thread.setDaemon(true);
                    return thread;
                });
        // The lone thread exits after 10 s idle and is made again on the next task; as a daemon it
        // never keeps the process from exiting.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static void deleteDirectory(File dir) {
        // listFiles gives null for a non-directory or a read error; then only dir itself is
        // deleted.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        // Children go first because deleting a non-empty directory fails.
        dir.delete();
    }
}
