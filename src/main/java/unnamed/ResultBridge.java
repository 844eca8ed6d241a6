/*
 * Holds a source that must not be null. The dispatcher argument is not stored.
 */
package unnamed;

import java.util.Objects;

public final class ResultBridge {
    public final Source source;

    public ResultBridge(final Source source, final Dispatcher dispatcher) {
        // Throws a NullPointerException at construction instead of later use.
        Objects.requireNonNull(source);
        this.source = source;
    }
}
