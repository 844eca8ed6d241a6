// Stand-in for the builder of ApiConfig (stores, caches, timer, logger).
package unnamed;

public final class ApiConfigBuilder {
    public Object firstStore;
    public Object secondStore;
    public Object thirdStore;
    public Object primaryCache;
    public Object secondaryCache;
    public Object timer;
    public Object logger;
}
