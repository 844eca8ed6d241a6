/*
 * Coroutine whose uncaught throwables go to AppUtils2.handleCoroutineException together with its
 * context.
 */
package unnamed;

public class LoggingExceptionHandler extends BaseCoroutine {
    public LoggingExceptionHandler(ContextElementSet parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    public final boolean handleThrowable(Throwable throwable) {
        AppUtils2.handleCoroutineException(context, throwable);
        // Returning true reports the throwable as handled.
        return true;
    }
}
