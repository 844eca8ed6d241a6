/*
 * Converts keys and key parameters to and from serialized forms: keys to and from ListUtil and
 * parameters to and from SharedState.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeySerializationConverter {

    public ListUtil serializeKey(CryptoKey key);

    /**
     * Parsing can reject its input with GeneralSecurityException. Key serialization declares no
     * checked exception.
     */
    public CryptoKey parseKey(ListUtil serialization) throws GeneralSecurityException;

    public SharedState serializeParameters(KeyParameters parameters) throws GeneralSecurityException;

    public KeyParameters parseParameters(SharedState serialization) throws GeneralSecurityException;
}
