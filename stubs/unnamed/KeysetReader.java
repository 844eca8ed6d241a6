// Stand-in for Tink's keyset reader over a stream: read() takes in the stream, toByteArray() gives its bytes.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class KeysetReader {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public final InputStream stream;
    public byte[] data;

    public KeysetReader(InputStream stream) {
        this.stream = stream;
    }

    /**
     * Only buffers the bytes and returns this; Tink's read() parses them into a Keyset.
     */
    public final KeysetReader read() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = this.stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        this.data = out.toByteArray();
        return this;
    }

    public final byte[] toByteArray() {
        return this.data;
    }
}
