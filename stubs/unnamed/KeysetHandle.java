// Stand-in for Tink's KeysetHandle (fromKeyset: a keyset with at least one key).
package unnamed;

import java.security.GeneralSecurityException;

public final class KeysetHandle {
    public final KeysetProto keyset;

    public KeysetHandle(KeysetProto keyset) {
        this.keyset = keyset;
    }

    public static KeysetHandle fromKeyset(KeysetProto keyset) throws GeneralSecurityException {
        if (keyset.getKeys().isEmpty()) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new KeysetHandle(keyset);
    }
}
