// Stand-in for the location client an ads LocationService reads from.
package unnamed;

public final class LocationClient {
}
