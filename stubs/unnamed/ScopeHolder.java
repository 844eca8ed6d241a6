// Stand-in for kotlinx.coroutines' CoroutineScope.
package unnamed;

public interface ScopeHolder {
    ContextElementSet getContext();
}
