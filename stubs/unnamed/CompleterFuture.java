// Stand-in for androidx CallbackToFutureAdapter.SafeFuture: the adapter's future, backed by a settable delegate.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CompleterFuture implements FutureCallback {
    /**
     * androidx holds the completer through a WeakReference; this stub keeps a strong reference, so
     * the future keeps its completer alive.
     */
    public final FutureCompleter completer;
    public final PendingFuture delegate = new PendingFuture();

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled && this.completer.cancellationFuture != null) {
            this.completer.cancellationFuture.set(null);
        }
        return cancelled;
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
