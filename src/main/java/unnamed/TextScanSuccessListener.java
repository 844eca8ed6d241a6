/*
 * Receives the text from a first recognition pass and decides whether to finish there or start
 * another pass. A cancelled scan ends through onDone. Without saveImage, the first text goes
 * straight to the result callback. Otherwise an enhanced bitmap is placed in bitmapHolder[0] and
 * recognized again, and pendingCount counts that extra task until CompletionHandler handles its
 * completion.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// After the first recognition pass, optionally runs a second pass on an enhanced copy of the bitmap.
public final class TextScanSuccessListener implements OnSuccessListener {
    public final AtomicBoolean cancelled;
    public final DoneCallback onDone;
    public final boolean saveImage;
    public final ResultConsumer resultCallback;
    public final Bitmap[] bitmapHolder;
    public final Bitmap bitmap;
    public final TextRecognizer recognizer;
    public final AtomicInteger pendingCount;

    public TextScanSuccessListener(AtomicBoolean cancelled, DoneCallback onDone, boolean saveImage, ResultConsumer resultCallback, Bitmap[] bitmapHolder, Bitmap bitmap, TextRecognizer recognizer, AtomicInteger pendingCount) {
        this.cancelled = cancelled;
        this.onDone = onDone;
        this.saveImage = saveImage;
        this.resultCallback = resultCallback;
        this.bitmapHolder = bitmapHolder;
        this.bitmap = bitmap;
        this.recognizer = recognizer;
        this.pendingCount = pendingCount;
    }

    @Override
    public final void onSuccess(Object text) {
        TextRecognizer viewRecognizer = this.recognizer;
        AtomicInteger viewPendingCount = this.pendingCount;
        Text recognizedText = (Text) text;
        // A cancelled scan never calls the result callback.
        if (cancelled.get()) {
            onDone.run();
            return;
        }
        String content = recognizedText.getText();
        if (!saveImage) {
            resultCallback.accept(content, false);
            return;
        }
        Bitmap enhanced = OcrHelper.enhanceBitmap(bitmap);
        // The holder is written even when enhancement returns null, so it always shows the latest
        // attempt.
        bitmapHolder[0] = enhanced;
        if (enhanced == null) {
            resultCallback.accept(content, false);
            return;
        }
        try {
            Task enhancedTask = viewRecognizer.process(InputImage.fromBitmap(enhanced, 0));
            // The count rises only after process has returned a task. If process throws, the count
            // stays the same and the first text is delivered instead.
            viewPendingCount.incrementAndGet();
            // Direct executors run the forwarders on the thread that completes the task. The two
            // ResultForwarder constructors take the first text and the callback in opposite order,
            // one for success and one for failure.
            enhancedTask.addOnSuccessListener(DirectExecutors.DIRECT, new ResultForwarder(content, resultCallback));
            enhancedTask.addOnFailureListener(DirectExecutors.DIRECT, new ResultForwarder(resultCallback, content));
            enhancedTask.addOnCompleteListener(new CompletionHandler(viewPendingCount, onDone, 0));
        } catch (Exception e) {
            // When the second pass cannot start, the first text is delivered with false, as when
            // no pass is attempted.
            resultCallback.accept(content, false);
        }
    }
}
