package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// 3: the OCR timeout, unless a result was delivered first.
public final class MainThreadAction implements Runnable {
    public final int index;
    public final AtomicBoolean resultPosted;
    public final TimedOcrCallback callback;
    public final RecognizerCleanup cleanup;

    public MainThreadAction(int index, AtomicBoolean resultPosted, TimedOcrCallback callback, RecognizerCleanup cleanup) {
        this.index = index;
        this.resultPosted = resultPosted;
        this.callback = callback;
        this.cleanup = cleanup;
    }

    @Override
    public final void run() {
        if (resultPosted.compareAndSet(false, true)) {
            callback.onOcrResult("OCR timed out. Select a smaller area.", true);
            cleanup.run();
        }
    }
}
