// Stand-in for androidx's ResolvableFuture / Guava's SettableFuture: completed by its owner.
package unnamed;

public final class PendingFuture extends FutureOwner {
}
