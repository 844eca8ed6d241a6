// Stand-in for an ads signal source: starts the signal and returns its future.
package unnamed;

public interface SignalSource {
    SignalFuture fetchSignal();
}
