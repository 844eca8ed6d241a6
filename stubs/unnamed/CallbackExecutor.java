// Stand-in for Play services Tasks' main-thread executor: posts each listener to the looper's queue.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CallbackExecutor implements Executor {
    public final Handler handler;

    public CallbackExecutor(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
