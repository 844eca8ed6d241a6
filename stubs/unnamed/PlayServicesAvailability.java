// Stand-in for Play services' GoogleApiAvailability: 0 when a recent enough Google Play services package is installed, 1 when missing, 2 when too old.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class PlayServicesAvailability {
    public int isAvailable(Context context, int minVersion) {
        try {
            long version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
            return version >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
