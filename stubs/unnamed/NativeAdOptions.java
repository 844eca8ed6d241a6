// Stand-in for the ads SDK's native-ad options.
package unnamed;

public final class NativeAdOptions {
}
