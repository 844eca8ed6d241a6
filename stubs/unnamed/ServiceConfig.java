// Stand-in for the ads SDK's service config and its Options.
package unnamed;

public final class ServiceConfig {
    public final Options options;

    public ServiceConfig(Options options) {
        this.options = options;
    }

    public final Options getOptions() {
        return this.options;
    }
}
