// Stand-in for the consent SDK's form-load failure callback of the privacy-options retry.
package unnamed;

import android.util.Log;

public final class ErrorCallback implements EventListener {
    public final ConsentInfo info;

    public ErrorCallback(ConsentInfo info) {
        this.info = info;
    }

    @Override
    public final void onEvent(Event event) {
        synchronized (this.info.lock) {
            this.info.retryRequestIsInProgress = false;
        }
        Log.w("DorbeVanConsent", "Privacy options form not loaded: " + event.message);
    }
}
