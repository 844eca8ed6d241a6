// Stand-in for the ads SDK's full-screen ad object.
package unnamed;

public final class FullScreenAd {
}
