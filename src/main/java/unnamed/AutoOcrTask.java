/*
 * Runs all four script recognizers on one image in parallel and blocks the calling thread until
 * each has finished or 25 seconds pass. Each task's success goes through TextRecognitionCallback
 * into results and then accept, and each failure goes through OcrTranslationTask and onFailure;
 * either path counts finished down once. The run then reports the best-scoring non-empty text, an
 * error or a timeout to callback, and always closes the recognizers and recycles the bitmaps.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognizer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Auto "Latin + CJK": every script's recognizer reads the image, and the text that best fits its
// own script wins. Runs on OcrHelper's single OCR thread and waits there for the four passes.
public final class AutoOcrTask implements Runnable, IndexConsumer, OnFailureListener {
    public final Bitmap bitmap;
    public final boolean enhanced;
    public final TimedOcrCallback callback;
    public final int index;
    public final String[] results = new String[4];
    /**
     * Starts at 4, one count per script whatever the outcome, so await returns once every task has
     * ended.
     */
    public final CountDownLatch finished = new CountDownLatch(4);

    public AutoOcrTask(Bitmap bitmap, boolean enhanced, TimedOcrCallback callback, int index) {
        this.bitmap = bitmap;
        this.enhanced = enhanced;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void run() {
        TextRecognizer[] recognizers = new TextRecognizer[4];
        // When enhanced, recognition uses the enhanced copy if one is returned, otherwise the
        // original bitmap.
        Bitmap enhancedCopy = enhanced ? OcrHelper.enhanceBitmap(bitmap) : null;
        Bitmap image = enhancedCopy != null ? enhancedCopy : bitmap;
        AtomicBoolean cancelled = new AtomicBoolean(false);
        AtomicInteger unavailable = new AtomicInteger(4);
        // Runs only when no script could read the image at all.
        DeferredAction allFailed = new DeferredAction(4, callback, "OCR could not prepare selected image.");
        try {
            for (int script = 0; script < 4; script++) {
                recognizers[script] = OcrHelper.createRecognizer(script);
                Task task = recognizers[script].process(InputImage.fromBitmap(image, 0));
                task.addOnSuccessListener(DirectExecutors.DIRECT, new TextRecognitionCallback(results, script, cancelled,
                        () -> Log.i("DorbeVanOCR", "Auto OCR result after the timeout dropped"), this));
                task.addOnFailureListener(DirectExecutors.DIRECT, new OcrTranslationTask(script, unavailable, allFailed));
                task.addOnFailureListener(DirectExecutors.DIRECT, this);
            }
            if (!finished.await(25, TimeUnit.SECONDS)) {
                // Marks late results as dropped; the callback gets the timeout message instead of
                // any text.
                cancelled.set(true);
                callback.onOcrResult("Auto OCR timed out. Select a smaller area or one language.", true);
            } else if (unavailable.get() > 0) {
                // Picks the highest scoreForLanguage among non-empty texts; on a tie the lower
                // script index stays, e.g. scores 5 and 5 for scripts 0 and 2 keep 0. No non-empty
                // text gives an empty, non-failed result.
                int best = -1;
                for (int script = 0; script < 4; script++) {
                    if (results[script] != null && !results[script].trim().isEmpty() && (best < 0
                            || OcrHelper.scoreForLanguage(script, results[script]) > OcrHelper.scoreForLanguage(best, results[best]))) {
                        best = script;
                    }
                }
                callback.onOcrResult(best < 0 ? "" : results[best].trim(), false);
            }
        } catch (Exception e) {
            callback.onOcrResult("OCR could not prepare selected image.", true);
        } finally {
            for (TextRecognizer recognizer : recognizers) {
                if (recognizer != null) {
                    recognizer.close();
                }
            }
            if (enhancedCopy != null) {
                enhancedCopy.recycle();
            }
            // The input bitmap is recycled here in every case, so callers must not use it after
            // run.
            bitmap.recycle();
        }
    }

    // A script finished with text (its index) or without (2); the texts are compared at the end.
    @Override
    public final void accept(int script) {
        finished.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        finished.countDown();
    }
}
