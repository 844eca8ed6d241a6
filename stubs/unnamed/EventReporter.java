// Stand-in for the ads SDK's event and error reporter: this host has no ads backend, so reports go to the log.
package unnamed;

import android.util.Log;
import android.util.Pair;
import java.util.Map;

public class EventReporter {
    public void report(String event, Pair[] params) {
        Log.d("DorbeVanAds", event + " " + params.length);
    }

    public void report(String where, Throwable error) {
        Log.w("DorbeVanAds", where, error);
    }

    public void report(Map event) {
        Log.d("DorbeVanAds", String.valueOf(event));
    }
}
