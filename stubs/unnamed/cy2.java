// Stand-in for Tink's keyset reader over a stream (b = the text charset, a() = read, b() = the bytes read).
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class cy2 {
    public static final Charset b = StandardCharsets.UTF_8;
    public final InputStream stream;
    public byte[] data;

    public cy2(InputStream stream) {
        this.stream = stream;
    }

    public final cy2 a() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = this.stream.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        this.data = out.toByteArray();
        return this;
    }

    public final byte[] b() {
        return this.data;
    }
}
