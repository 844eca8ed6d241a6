/*
 * Base for an HTTP response body whose subclasses supply the length, content type and byte source.
 * readString buffers the whole source, checks it against the declared length and decodes it with
 * the content type's charset. close releases the source.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class HttpBody implements Closeable {
    @Override
    public final void close() {
        // Asks source() for the source again, so subclasses must return the same source each time
        // for this to close the one that was read.
        HttpUtils.closeQuietly(source());
    }

    public final String readString() throws IOException {
        long contentLength = contentLength();
        // A byte array cannot hold more than Integer.MAX_VALUE bytes, so larger declared lengths
        // are rejected before anything is read.
        if (contentLength > 2147483647L) {
            throw new IOException("Cannot buffer entire body for content length: " + contentLength);
        }
        BodySource source = source();
        byte[] bytes;
        try {
            bytes = source.readByteArray();
        } finally {
            HttpUtils.closeQuietly(source);
        }
        // A length of -1 means unknown, so the check is skipped. A known length that differs from
        // the bytes read is reported through failIo.
        if (contentLength != -1 && contentLength != bytes.length) {
            IllegalStateHelper.failIo("Content-Length and stream length disagree");
            return null;
        }
        // Decodes as UTF-8 unless the content type names a charset.
        Charset charset = HttpUtils.UTF_8;
        BodyContentType contentType = contentType();
        if (contentType != null) {
            String str = contentType.charset;
            if (str != null) {
                charset = Charset.forName(str);
            }
        }
        String charsetName = charset.name();
        return new String(bytes, charsetName);
    }

    public abstract long contentLength();

    public abstract BodyContentType contentType();

    public abstract BodySource source();
}
