// Stand-in for an unchecked wrapper of a throwable.
package unnamed;

public class ThrowableWrapper extends RuntimeException {
    public ThrowableWrapper(Throwable cause) {
        super(cause);
    }
}
