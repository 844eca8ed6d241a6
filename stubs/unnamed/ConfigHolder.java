// Stand-in for the ads SDK config registry: the flag store (flags, also named store) and the API config.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public static final ConfigHolder instance = INSTANCE;

    // Flag values set by the SDK's config; a flag not set reads as its default.
    public static final class FlagStore {
        public final ConcurrentHashMap values = new ConcurrentHashMap();

        public final Object get(FlagKey key) {
            Object value = this.values.get(key.name);
            return value != null ? value : key.defaultValue;
        }
    }

    public final FlagStore flags = new FlagStore();
    public final FlagStore store = this.flags;
    public volatile Object config;
}
