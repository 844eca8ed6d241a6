// Stand-in for an ads signal collector (a SignalSource).
package unnamed;

public interface SignalCollector extends SignalSource {
}
