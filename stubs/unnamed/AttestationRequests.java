// Stand-in for the OMID attestation service; this host has none, so a request is only logged.
package unnamed;

import android.content.Context;
import android.util.Log;

public abstract class AttestationRequests {
    public static void start(Context context, String mechanism, AttestationResultHandler handler) {
        Log.i("DorbeVanAds", "no attestation service for mechanism " + mechanism);
    }
}
