// Stand-in for kotlinx.coroutines' CoroutineDispatcher element (the context's interceptor).
package unnamed;

import java.util.concurrent.Executor;

public final class DispatcherElement extends ContextElementSet {
    public final Executor executor;

    public DispatcherElement(Executor executor) {
        super(ContextKeys.INTERCEPTOR);
        this.executor = executor;
    }
}
