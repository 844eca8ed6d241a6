/*
 * Forwards log calls to a sink one level lower than asked, so level 3 is written as 2, always with
 * -1 as the second argument. It also opens trace sessions on the same sink that are started,
 * failed on error and ended around work.
 */
package unnamed;

public final class LeveledLogger {

  public final LogSink delegate;

  public LeveledLogger(LogContext metrics, LogSink delegate) {
    this.delegate = delegate;
  }

  public final TraceSession openSession(int level) {
    return new TraceSession(level, delegate);
  }

  public final void logEmpty(int level) {
    delegate.write(level - 1, -1, null, null);
  }

  public final void logMessage(int level, String message) {
    delegate.write(level - 1, -1, null, message);
  }

  public final void logThrowable(int level, Throwable throwable) {
    delegate.write(level - 1, -1, throwable, null);
  }

  public final void observeFuture(int level, ObservableFuture future) {
    final TraceSession sess = openSession(level);
    sess.start();

    final FutureTraceCallback l = new FutureTraceCallback(this, sess);
    // The direct executor runs the callback on whichever thread completes the future.
    future.addListener(new FutureCallbackRunner(0, future, l), DirectExecutor.INSTANCE);
  }

  public final void runTraced(int level, Runnable command) {
    final TraceSession sess = openSession(level);

    try {
      sess.start();
      command.run();
    } catch (Throwable x) {
      sess.fail(x);
      // The failure is recorded and then rethrown, and finally ends the session on both paths.
      throw x;
    } finally {
      sess.end();
    }
  }
}
