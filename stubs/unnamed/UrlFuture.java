// Stand-in for ListenableFuture of a resolved click URL (every FutureOwner is one).
package unnamed;

public interface UrlFuture extends FutureCallback {
}
