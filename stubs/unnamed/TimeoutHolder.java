// Stand-in for the timeout of an active-view tracker, guarded by its lock.
package unnamed;

public final class TimeoutHolder {
    public final Object lock = new Object();
    public long timeoutMs = ActiveViewTracker.DEFAULT_TIMEOUT_MS;
}
