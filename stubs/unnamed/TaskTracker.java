// Stand-in for the ads SDK's traced task: started, failed and closed, each written to the sink.
package unnamed;

public class TaskTracker {
    public final int level;
    public final LogSink sink;
    public long startNanos;

    public TaskTracker(int level, LogSink sink) {
        this.level = level;
        this.sink = sink;
    }

    public final void start() {
        this.startNanos = System.nanoTime();
    }

    public final void fail(Throwable throwable) {
        this.sink.write(this.level, -1, throwable, "failed");
    }

    public final void close() {
        this.sink.write(this.level, -1, null, "took " + (System.nanoTime() - this.startNanos) / 1000000 + " ms");
    }
}
