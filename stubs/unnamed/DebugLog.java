// Stand-in for mp4parser's debug log of box iteration stops.
package unnamed;

import android.util.Log;

public abstract class DebugLog {
    public static void log() {
        Log.d("DorbeVanMedia", "box iteration stopped");
    }
}
