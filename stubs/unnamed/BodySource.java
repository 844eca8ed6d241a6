// Stand-in for OkHttp's BufferedSource: the body bytes.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public abstract class BodySource implements Closeable {
    public abstract byte[] readByteArray() throws IOException;
}
