// Stand-in for the ads SDK's client log.
package unnamed;

import android.util.Log;

public abstract class ClientLog {
    public static void warn(String message) {
        Log.w("DorbeVanAds", message);
    }
}
