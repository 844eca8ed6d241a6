// Stand-in for kotlinx.coroutines' EmptyCoroutineContext.
package unnamed;

public abstract class EmptyContext {
    public static final ContextElementSet INSTANCE = new ContextElementSet(null);
}
