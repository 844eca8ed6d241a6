// Stand-in for Play services Tasks' Task implementation: holds the outcome and runs each
// listener once, on its executor, when the task completes (or at once if it already has).
// Create tasks as ds3; complete them with setResult / setException.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class TaskImpl extends e10 implements PendingTaskImpl {
    public final List<ExecutorListener> listeners = Collections.synchronizedList(new ArrayList<>());
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final void setResult(Object value) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        notifyIfComplete();
    }

    public final void setException(Exception e) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        notifyIfComplete();
    }

    // Listeners added after completion still run: each one is taken off the list exactly once.
    public final void notifyIfComplete() {
        if (!isComplete()) {
            return;
        }
        ArrayList<ExecutorListener> ready;
        synchronized (listeners) {
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ExecutorListener listener : ready) {
            listener.dispatch(this);
        }
    }

    @Override
    public final TaskImpl addSuccessListener(Executor executor, vr listener) {
        listeners.add(new ExecutorListener(executor, listener, 1));
        notifyIfComplete();
        return this;
    }

    @Override
    public final TaskImpl addFailureListener(Executor executor, FailureListener listener) {
        listeners.add(new ExecutorListener(executor, listener, 2));
        notifyIfComplete();
        return this;
    }

    // Without an executor, listeners run on the main thread, as in Play services.
    @Override
    public final TaskImpl addFailureListener(FailureListener listener) {
        return addFailureListener(CallbackExecutors.MAIN, listener);
    }

    @Override
    public final TaskImpl addCompleteListener(CompleteListener listener) {
        listeners.add(new ExecutorListener(CallbackExecutors.MAIN, listener));
        notifyIfComplete();
        return this;
    }
}
