package unnamed;

import android.util.Log;

/** The privacy-options row's form callback: a null event means the form was shown and closed. */
public final class ConsentFormListener implements EventListener {
    @Override
    public final void onEvent(Event event) {
        if (event != null) {
            Log.w("DorbeVanConsent", "Privacy options form error " + event.code + ": " + event.message);
        }
    }
}
