// Stand-in for protobuf-lite's UninitializedMessageException.
package unnamed;

/**
 * Unlike protobuf's, takes its message text directly.
 */
public final class InvalidMessageException extends RuntimeException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
