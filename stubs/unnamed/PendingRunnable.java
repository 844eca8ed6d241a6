// Stand-in for a task queued for the codec's thread.
package unnamed;

public interface PendingRunnable {
    void run();
}
