// Stand-in for Play services Tasks' queued listeners (success, failure and complete in one
// class): a listener with the executor it runs on, run once when the task completes.
// Index 0 = complete, 1 = success, 2 = failure.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorListener implements Runnable {
    public final Executor executor;
    public final Object listener;
    public final int index;
    private e10 task;

    public ExecutorListener(Executor executor, Object listener) {
        this(executor, listener, 0);
    }

    public ExecutorListener(Executor executor, Object listener, int index) {
        this.executor = executor;
        this.listener = listener;
        this.index = index;
    }

    final void dispatch(e10 completed) {
        task = completed;
        executor.execute(this);
    }

    @Override
    public final void run() {
        switch (index) {
            case 1:
                if (task.isSuccessful()) {
                    ((vr) listener).f(task.getResult());
                }
                return;
            case 2:
                if (!task.isSuccessful()) {
                    ((FailureListener) listener).onFailure(task.getException());
                }
                return;
            default:
                ((CompleteListener) listener).onComplete(task);
        }
    }
}
