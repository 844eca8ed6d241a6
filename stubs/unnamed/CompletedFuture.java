// Stand-in for Guava's ImmediateFuture; EMPTY has a null result.
package unnamed;

public final class CompletedFuture extends FutureOwner {
    public static final CompletedFuture EMPTY = new CompletedFuture();

    static {
        EMPTY.set(null);
    }
}
