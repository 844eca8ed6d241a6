/*
 * Wrapper exception that passes the given throwable up to ThrowableWrapper unchanged.
 */
package unnamed;

public final class WrappedException extends ThrowableWrapper {
    public WrappedException(final Throwable throwable) {
        super(throwable);
    }
}
