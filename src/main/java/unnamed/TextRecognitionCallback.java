/*
 * Success listener for one text-recognition task among several that share a results array. It
 * stores the recognized text in its slot, then runs the cancel action if the shared flag is set,
 * or otherwise passes a status to the consumer.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TextRecognitionCallback implements OnSuccessListener {

    public final String[] results;
    public final int index;
    public final AtomicBoolean cancelled;
    public final CancelAction onCancel;
    public final IndexConsumer consumer;

    public TextRecognitionCallback(String[] results, int index, AtomicBoolean cancelled, CancelAction onCancel, IndexConsumer consumer) {
        this.results = results;
        this.index = index;
        this.cancelled = cancelled;
        this.onCancel = onCancel;
        this.consumer = consumer;
    }

    @Override
    public final void onSuccess(Object obj) {
        String text = ((Text) obj).getText();
        String[] results = this.results;
        int index = this.index;
        // The text is stored even when cancelled, so the array always holds the latest result.
        results[index] = text;
        if (this.cancelled.get()) {
            this.onCancel.run();
        } else {
            IndexConsumer consumer = this.consumer;
            String str = results[index];
            // Blank or null text sends 2 instead of this index. Example: index 0 with "  " sends
            // 2, and index 0 with "abc" sends 0.
            consumer.accept((str == null || str.trim().isEmpty()) ? 2 : index);
        }
    }
}
