// Stand-in for a traced session of a LeveledLogger (end = close).
package unnamed;

public final class TraceSession extends TaskTracker {
    public TraceSession(int level, LogSink sink) {
        super(level, sink);
    }

    public final void end() {
        close();
    }
}
