/*
 * Pairs a value with the Executor it is to be used on.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ObjectExecutorPair {
    public final Object value;
    public final Executor executor;

    public ObjectExecutorPair(Object value, Executor executor) {
        this.value = value;
        this.executor = executor;
    }
}
