// Stand-in for the ads SDK's request cache.
package unnamed;

public final class RequestCache {
}
