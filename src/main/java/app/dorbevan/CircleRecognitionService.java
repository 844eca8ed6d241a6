package app.dorbevan;

import android.content.Intent;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;

/**
 * The platform only accepts a voice-interaction service that names a recognition service. DorbeVan
 * is used as the assistant for its screenshot, not for speech, so every request is refused.
 */
public class CircleRecognitionService extends RecognitionService {
    @Override
    public final void onStartListening(Intent intent, Callback listener) {
        try {
            listener.error(SpeechRecognizer.ERROR_CLIENT);
        } catch (Exception ignored) {
        }
    }

    @Override public final void onCancel(Callback listener) {}
    @Override public final void onStopListening(Callback listener) {}
}
