// Stand-in for Tink's Key as the serialization converter takes it.
package unnamed;

public abstract class CryptoKey {
}
