// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler element.
package unnamed;

public abstract class ExceptionHandlerElement extends ContextElementSet {
    public ExceptionHandlerElement() {
        super(ContextKeys.EXCEPTION_HANDLER);
    }

    public abstract void handleException(ContextElementSet context, Throwable exception);
}
