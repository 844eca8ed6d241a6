// Stand-in for Play services Tasks' TaskExecutors.
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = CallbackExecutors.MAIN;
}
