// Stand-in for androidx.webkit's WebViewFeature check; this host has no WebView support-library provider, so no feature is supported.
package unnamed;

public final class FeatureSupport {
    public static final FeatureSupport VARIATIONS_HEADER = new FeatureSupport("GET_VARIATIONS_HEADER");
    public final String name;

    public FeatureSupport(String name) {
        this.name = name;
    }

    public final boolean isSupported() {
        return false;
    }

    public static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
