// Stand-in for the OMID SDK's logger.
package unnamed;

import android.util.Log;

public abstract class OmidLog {
    public static void error(String message, Throwable error) {
        Log.e("OMIDLIB", message, error);
    }
}
