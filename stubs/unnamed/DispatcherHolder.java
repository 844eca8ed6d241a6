// Stand-in for kotlinx.coroutines' Dispatchers.Default.
package unnamed;

import java.util.concurrent.Executors;

public abstract class DispatcherHolder {
    /**
     * Unbounded, unlike Dispatchers.Default, which caps its threads at the CPU count (at least
     * two).
     */
    public static final DispatcherElement DEFAULT = new DispatcherElement(Executors.newCachedThreadPool());
}
