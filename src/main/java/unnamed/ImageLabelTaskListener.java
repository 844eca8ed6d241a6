package unnamed;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.label.ImageLabel;
import com.google.mlkit.vision.label.ImageLabeler;

import java.util.List;

/**
 * Turns the local image labels into the "Image insights" text and the label search query; the
 * labeler and the cropped bitmap are released on either outcome.
 */
public final class ImageLabelTaskListener implements OnSuccessListener, OnFailureListener {
    public final ImageShareCallback callback;
    public final ImageLabeler client;
    public final Bitmap bitmap;

    public ImageLabelTaskListener(ImageShareCallback callback, ImageLabeler client, Bitmap bitmap) {
        this.callback = callback;
        this.client = client;
        this.bitmap = bitmap;
    }

    @Override
    public final void onSuccess(Object result) {
        StringBuilder message = new StringBuilder(LocaleStrings.translate(callback.service, "Recognized locally"));
        StringBuilder query = new StringBuilder();
        for (ImageLabel label : (List<ImageLabel>) result) {
            message.append("\n").append(label.getText()).append(" ").append(Math.round(label.getConfidence() * 100)).append("%");
            query.append(query.length() == 0 ? "" : " ").append(label.getText());
        }
        // An empty query makes "Search labels" point to Share image instead.
        callback.onScanComplete(query.length() == 0 ? "No confident labels. Use Share image instead." : message.toString(), query.toString());
        release();
    }

    @Override
    public final void onFailure(Exception exception) {
        callback.onScanComplete("Object labeling failed: " + exception.getMessage(), "");
        release();
    }

    public final void release() {
        client.close();
        if (!bitmap.isRecycled()) bitmap.recycle();
    }
}
