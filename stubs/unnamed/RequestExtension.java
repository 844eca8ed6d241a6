// Stand-in for an ads request's extension payload.
package unnamed;

public final class RequestExtension {
}
