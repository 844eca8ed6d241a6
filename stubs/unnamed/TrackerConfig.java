// Stand-in for the active-view tracker config (whether a custom timeout may apply).
package unnamed;

public final class TrackerConfig {
    public boolean customTimeoutEnabled;
}
