// Stand-in for the ads SDK's executors: DEFAULT for its own work, SHARED for background reports and loads.
package unnamed;

import java.util.concurrent.Executors;

public abstract class AdExecutors {
    public static final AdExecutor DEFAULT = new AdExecutor(Executors.newCachedThreadPool());
    public static final AdExecutor SHARED = new AdExecutor(Executors.newSingleThreadExecutor());
}
