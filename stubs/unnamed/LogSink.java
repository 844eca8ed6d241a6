// Stand-in for the ads SDK's log sink: writes a level, code, failure and message to the log.
package unnamed;

import android.util.Log;

public class LogSink {
    public void write(int level, int code, Throwable throwable, String message) {
        Log.println(level < 2 ? Log.DEBUG : Log.INFO, "DorbeVanAds", "code " + code + (message != null ? ": " + message : "") + (throwable != null ? " " + throwable : ""));
    }
}
