package unnamed;

import java.util.concurrent.Executor;

// Stand-in for Play services Tasks' direct executor: runs the listener on the completing thread.
public final class DirectExecutors {
    public static final Executor DIRECT = Runnable::run;
}
