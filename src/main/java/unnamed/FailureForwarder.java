package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// The one sink of a recognition, for text and failures alike: the first result wins and stops
// the timeout.
public final class FailureForwarder implements ResultConsumer, StatusCallback {
    public final AtomicBoolean resultPosted;
    public final MainThreadAction timeout;
    public final TimedOcrCallback callback;
    public final RecognizerCleanup cleanup;
    public final int index;

    public FailureForwarder(AtomicBoolean resultPosted, MainThreadAction timeout, TimedOcrCallback callback,
                            RecognizerCleanup cleanup, int index) {
        this.resultPosted = resultPosted;
        this.timeout = timeout;
        this.callback = callback;
        this.cleanup = cleanup;
        this.index = index;
    }

    @Override
    public final void accept(String text, boolean failed) {
        if (resultPosted.compareAndSet(false, true)) {
            OcrHelper.MAIN_HANDLER.removeCallbacks(timeout);
            callback.onOcrResult(text, failed);
        }
        cleanup.run();
    }
}
