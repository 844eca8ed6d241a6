// Stand-in for a Tink primitive (Aead, Mac, ...).
package unnamed;

public interface CryptoPrimitive {
}
