// Stand-in for Guava's throw helpers for concurrent modification and bad arguments.
package unnamed;

import java.util.ConcurrentModificationException;

public abstract class Errors {
    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
