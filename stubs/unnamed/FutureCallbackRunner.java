// Stand-in for Guava's Futures.addCallback listener: hands the finished future's result or failure to the callback.
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureCallbackRunner implements Runnable {
    public final int index;
    public final Future future;
    public final Object callback;

    public FutureCallbackRunner(int index, Future future, Object callback) {
        this.index = index;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object result;
        try {
            result = this.future.get();
        } catch (ExecutionException e) {
            // A non-Exception cause is wrapped in an Exception here; Guava passes the Throwable
            // itself to onFailure.
            Throwable cause = e.getCause();
            ((OnFailureListener) this.callback).onFailure(cause instanceof Exception ? (Exception) cause : new Exception(cause));
            return;
        } catch (InterruptedException | RuntimeException e) {
            ((OnFailureListener) this.callback).onFailure(e);
            return;
        }
        ((OnSuccessListener) this.callback).onSuccess(result);
    }
}
