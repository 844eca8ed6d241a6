/*
 * Creates the session object for each assistant invocation, with its UI flag switched off before
 * it is handed to the system.
 */
package app.dorbevan;

import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.service.voice.VoiceInteractionSessionService;

import unnamed.CircleVoiceSession;

public class CircleVoiceSessionService extends VoiceInteractionSessionService {
    @Override public final VoiceInteractionSession onNewSession(Bundle args) {
        CircleVoiceSession session = new CircleVoiceSession(this);
        session.uiEnabled = false;
        return session;
    }
}
