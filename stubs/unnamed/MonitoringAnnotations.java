// Stand-in for Tink's MonitoringAnnotations (a keyset annotation key).
package unnamed;

public final class MonitoringAnnotations {
}
