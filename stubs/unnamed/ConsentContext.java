// Stand-in for the consent SDK's per-app component holder: one background executor and the
// providers of the consent manager.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ConsentContext {
    private static ConsentContext instance;

    public final Context app;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final ConsentProvider provider = new ConsentProvider(this, 0);
    public final CachedProvider managerProvider = new CachedProvider(this.provider);
    public final CachedProvider infoProvider = new CachedProvider(new ConsentProvider(this, 1));

    private ConsentContext(Context app) {
        this.app = app;
    }

    // Rebuilt when the application changes, so no state outlives the app it was made for.
    public static synchronized ConsentContext forContext(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new ConsentContext(app);
        }
        return instance;
    }
}
