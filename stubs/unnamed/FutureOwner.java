// Stand-in for Guava's AbstractFuture: completed once with a value, a failure or a cancellation; listeners then run on their executors.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureOwner implements FutureResult, ObservableFuture, PendingLoad, UrlFuture {
    public static final Object NULL = new Object();

    public static final class Failure {
        public final Throwable cause;

        public Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    public static final class Cancelled {
    }

    // null while pending, a CompletionRunnable while waiting on another future, else the outcome
    public volatile Object value;
    public final ArrayList listeners = new ArrayList();

    public boolean set(Object result) {
        return completeWith(result == null ? NULL : result);
    }

    /**
     * A null cause is stored here; Guava's setException rejects null.
     */
    public boolean setException(Throwable cause) {
        return completeWith(new Failure(cause));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        Object current = this.value;
        if ((current == null || current instanceof CompletionRunnable)
                && AtomicHelper.HELPER.compareAndSetValue(this, current, new Cancelled())) {
            // The interrupt flag goes unused: unlike Guava, cancelling neither interrupts the
            // running task nor cancels a future this one waits on.
            complete(this, mayInterruptIfRunning);
            return true;
        }
        return false;
    }

    public final boolean completeWith(Object outcome) {
        if (AtomicHelper.HELPER.compareAndSetValue(this, null, outcome)) {
            complete(this, false);
            return true;
        }
        return false;
    }

    // The outcome of a finished future, in the form value holds.
    public static Object getFutureValue(Future future) {
        if (future instanceof FutureOwner) {
            return ((FutureOwner) future).value;
        }
        try {
            Object result = future.get();
            return result == null ? NULL : result;
        } catch (ExecutionException e) {
            return new Failure(e.getCause());
        } catch (CancellationException e) {
            return new Cancelled();
        } catch (InterruptedException | RuntimeException e) {
            // Guava reads a done future uninterruptibly, so it never records an interrupt as a
            // Failure as this stub does.
            return new Failure(e);
        }
    }

    public static void complete(FutureOwner owner, boolean interrupted) {
        Object[] pending;
        synchronized (owner) {
            owner.notifyAll();
            pending = owner.listeners.toArray();
            owner.listeners.clear();
        }
        // An executor that throws stops the remaining listeners here; Guava logs such failures and
        // goes on.
        for (Object entry : pending) {
            Object[] pair = (Object[]) entry;
            ((Executor) pair[1]).execute((Runnable) pair[0]);
        }
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!isDone()) {
                this.listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public final boolean isDone() {
        Object current = this.value;
        return current != null && !(current instanceof CompletionRunnable);
    }

    @Override
    public final boolean isCancelled() {
        return this.value instanceof Cancelled;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (!isDone()) {
                wait();
            }
        }
        return outcome();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (!isDone()) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return outcome();
    }

    public final Object outcome() throws ExecutionException {
        Object current = this.value;
        if (current instanceof Cancelled) {
            throw new CancellationException();
        }
        if (current instanceof Failure) {
            throw new ExecutionException(((Failure) current).cause);
        }
        return current == NULL ? null : current;
    }
}
