// Stand-in for Play services Tasks' direct executor: runs the listener on the completing thread.
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutors {
    public static final Executor DIRECT = Runnable::run;
}
