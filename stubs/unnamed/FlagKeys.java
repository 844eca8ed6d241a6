// Stand-in for the ads SDK config flags the bundled files read (all off by default here).
package unnamed;

public abstract class FlagKeys {
    public static final FlagKey PRELOAD_ENABLED = new FlagKey("preload_enabled", false);
    public static final FlagKey PRELOAD_LIMIT = new FlagKey("preload_limit", 0);
    public static final FlagKey RECORD_LAST_TOUCH = new FlagKey("record_last_touch", false);
    public static final FlagKey RECORD_RESPONSE_SIZE = new FlagKey("record_response_size", false);
    public static final FlagKey bundleTimingsFlag = new FlagKey("bundle_timings", false);
    public static final FlagKey firstFlag = new FlagKey("cb_checks_before_request", false);
    public static final FlagKey secondFlag = new FlagKey("cb_checks_with_request", false);
    public static final FlagKey reportEventsFlag = new FlagKey("report_events", false);
    public static final FlagKey LOG_INIT_EVENTS = new FlagKey("log_init_events", false);
    public static final FlagKey VIEW_TIMEOUT_OVERRIDE_ENABLED = new FlagKey("view_timeout_override_enabled", false);
    public static final FlagKey VIEW_TIMEOUT_OVERRIDE_MS = new FlagKey("view_timeout_override_ms", 0L);
}
