// Stand-in for the ads SDK's request queue (a RequestFactory).
package unnamed;

public final class RequestQueue extends RequestFactory {
}
