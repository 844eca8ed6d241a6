// Stand-in for ListenableFuture as the ads signal sources return it (every FutureOwner is one).
package unnamed;

public interface SignalFuture extends FutureCallback {
}
