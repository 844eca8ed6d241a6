/*
 * Voice interaction service used as the fallback capture path. It publishes itself once ready, and
 * showAssistSession asks it to open a session that includes assist data and a screenshot. It
 * returns false when no instance exists or the request throws.
 */
package app.dorbevan;

import android.os.Bundle;
import android.service.voice.VoiceInteractionService;
import android.util.Log;

public class CircleVoiceService extends VoiceInteractionService {
    public static volatile CircleVoiceService instance;

    public static boolean showAssistSession() {
        VoiceInteractionService service = instance;
        if (service == null) return false;
        try {
            // An empty Bundle passes no arguments; the flags request both assist content and a
            // screenshot.
            service.showSession(new Bundle(),
                    android.service.voice.VoiceInteractionSession.SHOW_WITH_ASSIST
                            | android.service.voice.VoiceInteractionSession.SHOW_WITH_SCREENSHOT);
            return true;
        } catch (Exception exception) {
            Log.w("DorbeVanAssist", "Unable to start assistant session", exception);
            return false;
        }
    }

    @Override public final void onReady() {
        super.onReady();
        instance = this;
    }

    @Override public final void onShutdown() {
        // The same identity check as in onDestroy; clearing is repeated here because either
        // callback may arrive first.
        if (instance == this) instance = null;
        super.onShutdown();
    }

    @Override
    public final void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
