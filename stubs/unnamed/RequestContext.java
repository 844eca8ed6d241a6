// Stand-in for the ads SDK's request context.
package unnamed;

public final class RequestContext {
}
