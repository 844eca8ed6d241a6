// Stand-in for the completion handler of kotlinx-coroutines-guava's Deferred.asListenableFuture: passes the outcome to the completer.
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletionCallback {
    public final int index;
    public final FutureCompleter completer;
    public final DeferredJob deferred;

    public CompletionCallback(int index, FutureCompleter completer, DeferredJob deferred) {
        this.index = index;
        this.completer = completer;
        this.deferred = deferred;
    }

    public final void invoke(Throwable cause) {
        if (cause == null) {
            this.completer.set(this.deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            this.completer.setCancelled();
        } else {
            this.completer.setException(cause);
        }
    }
}
