// Stand-in for the unchecked exception CodeLookup throws when its code table is inconsistent.
package unnamed;

public final class ValidationException extends RuntimeException {
    public ValidationException(String message) {
        super(message);
    }
}
