// Stand-in for kotlinx.coroutines' last-resort handler: the thread's uncaught-exception handler.
package unnamed;

public abstract class FallbackExceptionHandler {
    public static void handle(ContextElementSet context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
