// Stand-in for Play services' PlatformVersion: the device API level.
package unnamed;

import android.os.Build;

public abstract class PlatformVersion {
    public static final Integer apiLevel = Build.VERSION.SDK_INT;
}
