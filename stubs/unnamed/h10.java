// Stand-in for Play services Tasks' TaskExecutors under its obfuscated name (a = MAIN_THREAD).
package unnamed;

import java.util.concurrent.Executor;

public final class h10 {
    public static final Executor a = CallbackExecutors.MAIN;
}
