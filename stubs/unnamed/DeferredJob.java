// Stand-in for kotlinx.coroutines' Deferred: a result or failure delivered once to its completion handlers.
package unnamed;

import java.util.ArrayList;

public class DeferredJob {
    public boolean completed;
    public Object result;
    public Throwable failure;
    public final ArrayList handlers = new ArrayList();

    public final void complete(Object result, Throwable failure) {
        Object[] pending;
        synchronized (this) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.result = result;
            this.failure = failure;
            pending = this.handlers.toArray();
            this.handlers.clear();
        }
        for (Object handler : pending) {
            ((CompletionHandler) handler).invoke(failure);
        }
    }

    /**
     * kotlinx throws when the deferred has not completed and rethrows its failure; this stub just
     * returns the stored result.
     */
    public final Object getCompleted() {
        return this.result;
    }

    public final void invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, CompletionHandler handler) {
        synchronized (this) {
            if (!this.completed) {
                this.handlers.add(handler);
                return;
            }
        }
        if (invokeImmediately) {
            handler.invoke(this.failure);
        }
    }
}
