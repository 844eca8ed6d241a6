// Stand-in for Tink's KeysetHandle (a = KeysetHandle.fromKeyset: a keyset with at least one key).
package unnamed;

import java.security.GeneralSecurityException;

public final class gy2 {
    public final KeysetProto keyset;

    public gy2(KeysetProto keyset) {
        this.keyset = keyset;
    }

    public static gy2 a(KeysetProto keyset) throws GeneralSecurityException {
        if (keyset.getKeys().isEmpty()) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new gy2(keyset);
    }
}
