// Stand-in for the source of an ads request.
package unnamed;

public final class AdRequestSource {
}
