package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Stand-in for Play services Tasks' main-thread executor (zzu): posts to the looper's queue.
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
