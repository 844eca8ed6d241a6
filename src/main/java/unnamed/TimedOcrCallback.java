/*
 * Wraps an OCR callback. It logs the language, the enhanced flag, the failure flag and the time
 * since startMs, then hands the result to the wrapped callback through the main handler.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

public final class TimedOcrCallback implements OcrCallback {
    public final int language;
    public final boolean enhanced;
    public final long startMs;
    public final OcrCallback callback;

    public TimedOcrCallback(int language, boolean enhanced, long startMs, OcrCallback callback) {
        this.language = language;
        this.enhanced = enhanced;
        this.startMs = startMs;
        this.callback = callback;
    }

    // Results arrive on recognizer and worker threads, while the callers update views.
    @Override
    public final void onOcrResult(String text, boolean failed) {
        Log.i("DorbeVanPerf", "OCR language=" + language + " enhanced=" + enhanced + " failed=" + failed
                + " in " + (SystemClock.elapsedRealtime() - startMs) + " ms");
        // The inner callback runs later on the handler's looper, not inside this call.
        OcrHelper.MAIN_HANDLER.post(() -> callback.onOcrResult(text, failed));
    }
}
