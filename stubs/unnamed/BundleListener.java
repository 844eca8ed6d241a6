// Stand-in for an ads SDK receiver of bundles.
package unnamed;

import android.os.Bundle;

public interface BundleListener {
    void onBundleReceived(Bundle payload, String eventName);
}
