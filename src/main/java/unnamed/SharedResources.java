/*
 * Holds one process-wide Limiter, made with the argument 3, shared through a static field.
 */
package unnamed;

public abstract class SharedResources {
    public static final Limiter SHARED_LIMITER = new Limiter(3);
}
