// Stand-in for the random token bytes sent with the client-info signal.
package unnamed;

import java.security.SecureRandom;

public abstract class TokenSource {
    public static byte[] nextBytes() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
