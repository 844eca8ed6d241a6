// Stand-in for the ads SDK's GMSG handler registry.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MessageRegistry {
    public final Map handlers = new HashMap();

    public final synchronized void unregister(String name, MessageConsumer handler) {
        if (this.handlers.get(name) == handler) {
            this.handlers.remove(name);
        }
    }
}
