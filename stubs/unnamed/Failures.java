// Stand-in for the outlined throw helpers of Guava's Preconditions/Throwables and Tink.
package unnamed;

import java.security.GeneralSecurityException;

public abstract class Failures {
    public static void propagate(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }

    public static void raise(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    public static void raiseArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void raiseIndex(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void raiseState() {
        throw new IllegalStateException();
    }
}
