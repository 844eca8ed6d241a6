/*
 * Immutable pair of a name and a LogSource, both set once.
 */
package unnamed;

public final class NamedRequest {
    public final String name;
    public final LogSource request;

    public NamedRequest(String name, LogSource request) {
        this.name = name;
        this.request = request;
    }
}
