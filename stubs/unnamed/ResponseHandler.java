// Stand-in for the ads SDK's response handler.
package unnamed;

public final class ResponseHandler {
}
