/*
 * Merges every received Bundle into one shared Bundle and then notifies the registered listeners,
 * with merge and dispatch both done under the object lock.
 */
package unnamed;

import android.os.Bundle;

import java.util.Set;

public final class BundleCollector extends ListenerSet implements BundleListener {
    public final Bundle bundle = new Bundle();

    public BundleCollector(Set listeners) {
        super(listeners);
    }

    @Override
    public final synchronized void onBundleReceived(Bundle payload, String eventName) {
        bundle.putAll(payload);
        dispatch(DispatchActions.BUNDLE_UPDATED);
    }
}
