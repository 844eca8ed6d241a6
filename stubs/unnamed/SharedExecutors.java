// Stand-in for the ads SDK's shared single-thread executor.
package unnamed;

public abstract class SharedExecutors {
    public static final TaskExecutor DEFAULT = new TaskExecutor();
}
