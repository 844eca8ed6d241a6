/*
 * Delivers a Gemini translation or a failed language identification to TranslationActivity. This
 * happens only while requestId still equals the activity's current requestId; once a newer request
 * exists, the older callbacks return at once.
 */
package unnamed;

import app.dorbevan.TranslationActivity;

import com.google.android.gms.tasks.OnFailureListener;

// Mode 0 receives the Gemini answer, mode 1 a failed language identification. Callbacks of an
// older Translate press are dropped.
public final class TranslationCallback implements ResultListener2, OnFailureListener {
    public final TranslationActivity activity;
    public final int requestId;
    public final int mode;

    public TranslationCallback(TranslationActivity activity, int requestId, int mode) {
        this.activity = activity;
        this.requestId = requestId;
        this.mode = mode;
    }

    /**
     * On error, the result string is shown through showUnsupported as the message. Otherwise it is
     * shown as the translated text.
     */
    @Override public final void onComplete(String result, boolean error) {
        if (requestId != activity.requestId) return;
        if (error) {
            activity.showUnsupported(result);
        } else {
            activity.showResult(result, "Gemini online · text sent to Google.");
        }
    }

    @Override public final void onFailure(Exception e) {
        if (requestId != activity.requestId) return;
        activity.showUnsupported("Language detection failed");
    }
}
