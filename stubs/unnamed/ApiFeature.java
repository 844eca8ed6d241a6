// Stand-in for Play services' Feature: an API feature name and its version.
package unnamed;

public final class ApiFeature {
    public final long version;
    public final String name;

    public ApiFeature(long version, String name) {
        this.version = version;
        this.name = name;
    }
}
