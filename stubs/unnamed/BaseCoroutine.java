// Stand-in for kotlinx.coroutines' AbstractCoroutine: runs its block and hands an uncaught failure to handleThrowable.
package unnamed;

public abstract class BaseCoroutine {
    public final ContextElementSet context;
    public final boolean active;

    public BaseCoroutine(ContextElementSet parentContext, boolean active) {
        this.context = parentContext;
        this.active = active;
    }

    public boolean handleThrowable(Throwable throwable) {
        return false;
    }

    /**
     * Unlike kotlinx, this stub ignores the mode and receiver and runs the block at once on the
     * calling thread.
     */
    public final void start(StartMode mode, Object receiver, LaunchBlock block) {
        try {
            block.invoke();
        } catch (Throwable t) {
            if (!handleThrowable(t)) {
                FallbackExceptionHandler.handle(this.context, t);
            }
        }
    }
}
