// Stand-in for Guava's TrustedListenableFutureTask: runs a Callable once and completes with its outcome.
package unnamed;

import java.util.concurrent.Callable;

public final class CallableFutureTask extends FutureOwner implements Runnable {
    public final Callable callable;

    public CallableFutureTask(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void run() {
        if (isDone()) {
            return;
        }
        try {
            set(this.callable.call());
        } catch (Throwable t) {
            setException(t);
        }
    }
}
