package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlers {
    private MainHandlers() {
    }

    /**
     * Asynchronous, so the delayed start-up work is not held behind frame sync barriers.
     */
    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
