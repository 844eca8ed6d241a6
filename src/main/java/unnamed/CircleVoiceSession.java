package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.voice.VoiceInteractionSession;
import android.widget.Toast;

// The assistant session only carries the system's screenshot to the overlay; it shows no UI of
// its own when uiEnabled is false.
public final class CircleVoiceSession extends VoiceInteractionSession {
    public boolean uiEnabled = true;

    public CircleVoiceSession(Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        setUiEnabled(uiEnabled);
    }

    @Override
    public final void onHandleScreenshot(Bitmap screenshot) {
        Context context = getContext();
        // Null when Android does not share screenshots with the assistant.
        if (screenshot == null || !ScreenshotCache.presentCapture(context, screenshot, "assistant")) {
            Toast.makeText(context, LocaleStrings.translate(context, "Screen capture was empty"), Toast.LENGTH_LONG).show();
        }
        finish();
    }
}
