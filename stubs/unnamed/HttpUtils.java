// Stand-in for OkHttp's Util: UTF-8 and quiet closing.
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class HttpUtils {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    /**
     * Swallows runtime exceptions too; OkHttp rethrows them.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
