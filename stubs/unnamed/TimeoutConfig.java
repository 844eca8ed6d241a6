// Stand-in for the timeout of a FutureTimeoutTask.
package unnamed;

public final class TimeoutConfig {
    public final long timeoutMillis;

    public TimeoutConfig(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }
}
