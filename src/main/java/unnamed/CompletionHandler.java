package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicInteger;

// 0 and 1: a recognition pass ended, so the cleanup may run. The (CompletionCallback) form is the
// coroutine completion handler that AppUtils.deferredToFuture registers.
public final class CompletionHandler implements OnCompleteListener {
    public final AtomicInteger pendingCount;
    public final DoneCallback onDone;
    public final CompletionCallback callback;
    public final int index;

    public CompletionHandler(AtomicInteger pendingCount, DoneCallback onDone, int index) {
        this.pendingCount = pendingCount;
        this.onDone = onDone;
        this.callback = null;
        this.index = index;
    }

    public CompletionHandler(CompletionCallback callback) {
        this.pendingCount = null;
        this.onDone = null;
        this.callback = callback;
        this.index = 2;
    }

    @Override
    public final void onComplete(Task task) {
        pendingCount.decrementAndGet();
        onDone.run();
    }

    public final void invoke(Throwable cause) {
        callback.invoke(cause);
    }
}
