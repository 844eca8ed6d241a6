// Stand-in for the outlined throw helpers shared by several bundled libraries.
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

public abstract class IllegalStateHelper {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failIo(String message) throws IOException {
        throw new IOException(message);
    }

    public static void raise(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    public static void raiseNull(String message) {
        throw new NullPointerException(message);
    }

    public static void raiseUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
