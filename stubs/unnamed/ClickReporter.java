// Stand-in for the ads SDK's click reporter: this host has no ads backend, so clicks are logged.
package unnamed;

import android.util.Log;

public final class ClickReporter {
    public final void report(String url, ClickConfig config, ClickState state, Object clickInfo) {
        Log.i("DorbeVanAds", "click " + url);
    }
}
