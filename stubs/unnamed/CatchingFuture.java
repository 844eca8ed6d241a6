// Stand-in for Guava's AbstractCatchingFuture (a future that turns one failure type into a result).
package unnamed;

public final class CatchingFuture extends ChainedFuture {
}
