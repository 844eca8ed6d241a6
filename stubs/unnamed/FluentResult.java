// Stand-in for Guava's FluentFuture.from: the same future, seen as a chainable one.
package unnamed;

public abstract class FluentResult {
    public static FutureCallback from(FutureCallback future) {
        return future;
    }
}
