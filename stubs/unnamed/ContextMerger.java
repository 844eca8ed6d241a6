// Stand-in for kotlinx.coroutines' newCoroutineContext: the scope's context plus the added one.
package unnamed;

public abstract class ContextMerger {
    public static ContextElementSet merge(ContextElementSet scopeContext, ContextElementSet added, boolean isNewCoroutine) {
        return scopeContext.plusElement(added);
    }
}
