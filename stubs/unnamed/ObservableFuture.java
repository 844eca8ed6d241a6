// Stand-in for ListenableFuture as LeveledLogger observes it (every FutureOwner is one).
package unnamed;

public interface ObservableFuture extends SignalFuture {
}
