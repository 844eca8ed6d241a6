package unnamed;

import java.util.concurrent.Executor;

// Stand-in for Play services Tasks' TaskExecutors.
public final class TaskExecutors {
    public static final Executor MAIN_THREAD = CallbackExecutors.MAIN;
}
