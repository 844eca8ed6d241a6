// Stand-in for an ads SDK config (preloading may be suppressed).
package unnamed;

public final class AdConfig {
    public boolean preloadSuppressed;

    public final boolean isPreloadSuppressed() {
        return this.preloadSuppressed;
    }
}
