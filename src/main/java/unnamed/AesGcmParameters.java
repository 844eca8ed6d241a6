/*
 * Describes one AES-GCM key setup by its key size in bytes and its output-prefix variant, with the
 * IV and tag sizes fixed at 12 and 16 bytes. Equality, hashing and the text form all use these
 * values.
 */
package unnamed;

import java.util.Objects;

public final class AesGcmParameters extends AeadKeyParameters {
    public final int keySizeBytes;
    public final AesGcmVariant variant;

    public AesGcmParameters(int keySizeBytes, AesGcmVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Every variant except NO_PREFIX needs a key id.
        return this.variant != AesGcmVariant.NO_PREFIX;
    }

    @Override
    public final boolean equals(Object obj) {
        // The instanceof test is also false for null, so equals(null) returns false rather than
        // throwing.
        if (!(obj instanceof AesGcmParameters)) {
            return false;
        }
        AesGcmParameters aesGcmParameters = (AesGcmParameters)obj;
        return aesGcmParameters.keySizeBytes == this.keySizeBytes && aesGcmParameters.variant == this.variant;
    }

    @Override
    public final int hashCode() {
        // The fixed 12 and 16 are hashed along with the fields so that the hash matches the sizes
        // shown by toString. They are the same for every instance, so they never tell two
        // instances apart.
        return Objects.hash(new Object[]{AesGcmParameters.class, this.keySizeBytes, 12, 16, this.variant});
    }

    @Override
    public final String toString() {
        String string = String.valueOf((Object)this.variant);
        int keySize = this.keySizeBytes;
        // The builder's starting capacity is worked out from the string lengths of each part that
        // gets appended.
        int capacity = SizeMath.sum(string.length() + 30 + String.valueOf(12).length() + 10 + String.valueOf(16).length(), 15, String.valueOf(keySize).length(), 10);
        return new StringBuilder(capacity).append("AesGcm Parameters (variant: ").append(string).append(", 12-byte IV, 16-byte tag, and ").append(keySize).append("-byte key)").toString();
    }
}
