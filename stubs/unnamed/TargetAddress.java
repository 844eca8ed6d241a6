// Stand-in for OkHttp's Address of a connection's route.
package unnamed;

public final class TargetAddress {
}
