// Stand-in for ListenableFuture as NetworkInfoCollector returns it (every FutureOwner is one).
package unnamed;

public interface FutureResult extends SignalFuture {
}
