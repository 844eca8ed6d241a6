// Stand-in for the coroutine context keys of the exception handler and the dispatcher (interceptor).
package unnamed;

public abstract class ContextKeys {
    public static final Object EXCEPTION_HANDLER = new Object();
    public static final Object INTERCEPTOR = new Object();
}
