/*
 * Forwards the results of on-device translation tasks to TranslationActivity and drops any result
 * whose requestId no longer matches the activity's current one.
 */
package unnamed;

import app.dorbevan.TranslationActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

// On-device steps: mode 2 a failed model download, 3 the translated text, 4 a failed translation.
public final class TranslationListener implements OnSuccessListener, OnFailureListener {
    public final TranslationActivity activity;
    public final int requestId;
    public final int mode;

    public TranslationListener(TranslationActivity activity, int requestId, int mode) {
        this.activity = activity;
        this.requestId = requestId;
        this.mode = mode;
    }

    @Override public final void onSuccess(Object result) {
        if (requestId != activity.requestId) return;
        // The success value is cast to String, so this listener fits only tasks that yield text.
        activity.showResult((String) result, "Translated locally. The model is cached for offline use.");
    }

    @Override public final void onFailure(Exception e) {
        if (requestId != activity.requestId) return;
        // Mode 2 gets the download message. Every other mode, 3 and 4 alike, reports a failed
        // translation.
        activity.showUnsupported(mode == 2 ? "Model download failed" : "Translation failed");
    }
}
