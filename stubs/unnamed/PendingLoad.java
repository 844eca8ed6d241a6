// Stand-in for ListenableFuture of an ads preload (every FutureOwner is one).
package unnamed;

public interface PendingLoad extends FutureCallback {
}
