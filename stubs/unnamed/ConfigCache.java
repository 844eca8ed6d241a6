// Stand-in for a config cache of ApiConfig, copied from the builder's.
package unnamed;

import java.util.HashMap;

public final class ConfigCache extends HashMap {
    public ConfigCache(ConfigCache source) {
        if (source != null) {
            putAll(source);
        }
    }
}
