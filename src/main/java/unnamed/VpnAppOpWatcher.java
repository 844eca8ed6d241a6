/*
 * Creates a watcher record for the app ops that establish VPN services. On Android R and later, it
 * also registers an AppOpsCallback for those ops on the given executor. The timing fields start at
 * zero, except lastChangeTime, which starts at -1, and active starts false.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

public final class VpnAppOpWatcher {
   public static final String[] restrictedOps = new String[]{"android:establish_vpn_service", "android:establish_vpn_manager"};
   public long firstSeenTime;
   public long activeDuration;
   public long lastChangeTime;
   public boolean active;

   public static VpnAppOpWatcher create(Context context, Executor executor) {
      String[] ops = restrictedOps;
      VpnAppOpWatcher watcher = new VpnAppOpWatcher();
      watcher.firstSeenTime = 0L;
      watcher.activeDuration = 0L;
      watcher.lastChangeTime = -1L;
      watcher.active = false;
      // Below Android R, the watcher is returned without registering anything with AppOpsManager.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         AppOpsCallback callback = new AppOpsCallback(watcher, 0);

         try {
            ((AppOpsManager)context.getSystemService("appops")).startWatchingActive(ops, executor, callback);
         } catch (NoSuchMethodError | IllegalArgumentException e) {
            // watching these ops is not supported on this device
         }
      }

      return watcher;
   }
}
