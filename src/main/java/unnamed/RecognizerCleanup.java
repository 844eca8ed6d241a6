/*
 * Releases OCR resources only after both the result has been posted and no recognition pass is
 * pending. Each pass's completion can run this check; whichever call first finds both conditions
 * true does the release.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.vision.text.TextRecognizer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// recognizeText owns the bitmap: once the result is out and no pass is running, the recognizer
// is closed and the bitmaps recycled, exactly once.
public final class RecognizerCleanup implements DoneCallback {
    public final AtomicBoolean resultPosted;
    public final AtomicInteger pendingCount;
    public final AtomicBoolean released;
    public final TextRecognizer recognizer;
    public final Bitmap bitmap;
    public final Bitmap[] enhanced;
    public final int index;

    public RecognizerCleanup(AtomicBoolean resultPosted, AtomicInteger pendingCount, AtomicBoolean released,
                             TextRecognizer recognizer, Bitmap bitmap, Bitmap[] enhanced, int index) {
        this.resultPosted = resultPosted;
        this.pendingCount = pendingCount;
        this.released = released;
        this.recognizer = recognizer;
        this.bitmap = bitmap;
        this.enhanced = enhanced;
        this.index = index;
    }

    @Override
    public final void run() {
        // The compareAndSet comes last, so the flag is only claimed once the other two conditions
        // hold; a second caller that also sees them true gets false here and returns.
        if (!resultPosted.get() || pendingCount.get() > 0 || !released.compareAndSet(false, true)) {
            return;
        }
        recognizer.close();
        // The enhanced bitmap sits in a one-slot array, read now, so it may still be null if no
        // enhanced pass made one.
        if (enhanced[0] != null) {
            enhanced[0].recycle();
        }
        bitmap.recycle();
    }
}
