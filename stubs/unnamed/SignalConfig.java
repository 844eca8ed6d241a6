// Stand-in for the client-info signal's configuration (version name, size category, endpoint).
package unnamed;

public final class SignalConfig {
    public static final class Endpoint {
        public final String url;

        public Endpoint(String url) {
            this.url = url;
        }

        public final String getUrl() {
            return this.url;
        }
    }

    public final String versionName;
    public final int sizeCategory;
    public final Endpoint endpoint;

    public SignalConfig(String versionName, int sizeCategory, Endpoint endpoint) {
        this.versionName = versionName;
        this.sizeCategory = sizeCategory;
        this.endpoint = endpoint;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final int getSizeCategory() {
        return this.sizeCategory;
    }

    public final Endpoint getEndpoint() {
        return this.endpoint;
    }
}
