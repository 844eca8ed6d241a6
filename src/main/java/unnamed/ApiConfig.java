/*
 * Holds one fixed set of settings copied out of an ApiConfigBuilder: three stores, two caches, a
 * timer and a logger. Each builder field is cast to its declared type, so a builder holding a
 * value of another type makes the constructor throw ClassCastException.
 */
package unnamed;

public final class ApiConfig {
    /**
     * Shared instance built from a fresh, unconfigured builder.
     */
    public static final ApiConfig EMPTY = new ApiConfig(new ApiConfigBuilder());
    public final FirstStore firstStore;
    public final SecondStore secondStore;
    public final ThirdStore thirdStore;
    public final ConfigCache primaryCache;
    public final ConfigCache secondaryCache;
    public final ConfigTimer timer;
    public final ConfigLogger logger;
    public ApiConfig(ApiConfigBuilder builder) {
        this.firstStore = (FirstStore) builder.firstStore;
        this.secondStore = (SecondStore) builder.secondStore;
        this.thirdStore = (ThirdStore) builder.thirdStore;
        // Both caches are new ConfigCache objects made from the builder's caches, so this config
        // never holds the builder's cache objects themselves.
        this.primaryCache = new ConfigCache((ConfigCache) builder.primaryCache);
        this.secondaryCache = new ConfigCache((ConfigCache) builder.secondaryCache);
        this.timer = (ConfigTimer) builder.timer;
        this.logger = (ConfigLogger) builder.logger;
    }
}
