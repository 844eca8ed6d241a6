// Stand-in for the ads SDK's location signal service.
package unnamed;

import android.content.Context;

public final class LocationService {
    public final Context context;
    public final LocationClient client;
    public final Settings settings;
    public final TaskExecutor executor;

    public LocationService(Context context, LocationClient client, Settings settings, TaskExecutor executor) {
        this.context = context;
        this.client = client;
        this.settings = settings;
        this.executor = executor;
    }
}
