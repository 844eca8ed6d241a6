package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.text.TextRecognizer;

/**
 * Closes a smart-text recognizer once its task is done; the shared downscaled bitmap is recycled
 * by whichever of the recognizers finishes last.
 */
public final class CompletionListener implements OnCompleteListener {
    public final int mode;
    public final TextRecognizer recognizer;
    public final int[] remaining;
    public final Bitmap bitmap;

    public CompletionListener(int mode, TextRecognizer recognizer, int[] remaining, Bitmap bitmap) {
        this.mode = mode;
        this.recognizer = recognizer;
        this.remaining = remaining;
        this.bitmap = bitmap;
    }

    @Override
    public final void onComplete(Task task) {
        recognizer.close();
        if (--remaining[0] == 0 && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
