// Stand-in for the throw helpers of protobuf-lite's lists.
package unnamed;

public abstract class ListErrors {
    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void invalidCapacity() {
        throw new IllegalArgumentException();
    }
}
