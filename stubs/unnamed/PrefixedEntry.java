// Stand-in for a Tink primitive-set entry: the primitive and its key id.
package unnamed;

public final class PrefixedEntry {
    public final CryptoPrimitive primitive;
    public final int keyId;

    public PrefixedEntry(CryptoPrimitive primitive, int keyId) {
        this.primitive = primitive;
        this.keyId = keyId;
    }
}
