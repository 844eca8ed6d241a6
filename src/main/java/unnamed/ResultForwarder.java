package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.text.Text;

// The enhanced second pass: its text replaces the first only when it reads better; if it fails,
// the first text stands.
public final class ResultForwarder implements OnSuccessListener, OnFailureListener {
    public final String original;
    public final ResultConsumer consumer;

    public ResultForwarder(String original, ResultConsumer consumer) {
        this.original = original;
        this.consumer = consumer;
    }

    public ResultForwarder(ResultConsumer consumer, String original) {
        this(original, consumer);
    }

    @Override
    public final void onSuccess(Object result) {
        String text = ((Text) result).getText();
        consumer.accept(OcrHelper.scoreText(text) > OcrHelper.scoreText(original) ? text : original, false);
    }

    @Override
    public final void onFailure(Exception exception) {
        consumer.accept(original, false);
    }
}
