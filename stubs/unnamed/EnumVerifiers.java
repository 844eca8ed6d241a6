// Stand-in for protobuf-lite's Internal.EnumVerifier for the generated enums (any number but UNRECOGNIZED's -1).
package unnamed;

public final class EnumVerifiers {
    public static final EnumVerifiers MODE = new EnumVerifiers();
    public static final EnumVerifiers MODE_VERIFIER = MODE;

    public final boolean isInRange(int number) {
        return number != -1;
    }
}
