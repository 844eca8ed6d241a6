// Stand-in for the ads listener-set action that tells a BundleListener its bundle source was updated.
package unnamed;

import android.os.Bundle;

public abstract class DispatchActions {
    public static final ListenerSet.Action BUNDLE_UPDATED = listener -> ((BundleListener) listener).onBundleReceived(Bundle.EMPTY, "bundle_updated");
}
