// Stand-in for the VPN app-op watcher's callback: tracks when a VPN op turns active and for how long.
package unnamed;

import android.app.AppOpsManager;
import android.os.SystemClock;

public final class AppOpsCallback implements AppOpsManager.OnOpActiveChangedListener {
    public final VpnAppOpWatcher watcher;
    public final int index;

    public AppOpsCallback(VpnAppOpWatcher watcher, int index) {
        this.watcher = watcher;
        this.index = index;
    }

    @Override
    public final void onOpActiveChanged(String op, int uid, String packageName, boolean active) {
        VpnAppOpWatcher w = this.watcher;
        long now = SystemClock.elapsedRealtime();
        synchronized (w) {
            if (active) {
                if (w.firstSeenTime == 0L) {
                    w.firstSeenTime = now;
                }
                w.lastChangeTime = now;
            } else if (w.lastChangeTime != -1L) {
                w.activeDuration += now - w.lastChangeTime;
                w.lastChangeTime = -1L;
            }
            w.active = active;
        }
    }
}
