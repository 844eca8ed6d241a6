// Stand-in for the builder of the ads SDK's location service (a LocationService on the shared executor).
package unnamed;

import android.content.Context;

public final class ServiceBuilder {
    public final int flags;

    public ServiceBuilder(int flags) {
        this.flags = flags;
    }

    public final Object build(Context context, Settings settings, LocationClient client) {
        return new LocationService(context, client, settings, SharedExecutors.DEFAULT);
    }
}
