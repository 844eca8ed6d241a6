/*
 * Passes a WrappedValue to Wrapper and adds nothing of its own.
 */
package unnamed;

public final class ScopedWrapper extends Wrapper {
    public ScopedWrapper(WrappedValue wrappedValue) {
        super(wrappedValue);
    }
}
