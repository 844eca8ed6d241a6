// Stand-in for Tink's primitive constructor for a keyset entry.
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    Object getPrimitive(KeysetEntry entry) throws GeneralSecurityException;
}
