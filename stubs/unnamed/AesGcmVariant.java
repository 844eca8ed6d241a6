// Stand-in for Tink's AesGcmParameters.Variant (NO_PREFIX: ciphertexts carry no key-id prefix).
package unnamed;

public final class AesGcmVariant {
    public static final AesGcmVariant NO_PREFIX = new AesGcmVariant("NO_PREFIX");
    public final String name;

    public AesGcmVariant(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
