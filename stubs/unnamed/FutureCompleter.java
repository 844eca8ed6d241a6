// Stand-in for androidx CallbackToFutureAdapter.Completer: completes the adapter's future.
package unnamed;

public final class FutureCompleter {
    public Object tag;
    public CompleterFuture future;
    public PendingFuture cancellationFuture;

    public final boolean set(Object value) {
        // A null future throws here; androidx returns false instead.
        return this.future.delegate.set(value);
    }

    public final boolean setException(Throwable cause) {
        return this.future.delegate.setException(cause);
    }

    public final boolean setCancelled() {
        return this.future.delegate.cancel(true);
    }
}
