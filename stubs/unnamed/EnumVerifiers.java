// Stand-in for protobuf-lite's Internal.EnumVerifier for the generated enums: the code only hands the instances on.
package unnamed;

public final class EnumVerifiers {
    public static final EnumVerifiers MODE = new EnumVerifiers();
    public static final EnumVerifiers MODE_VERIFIER = MODE;
}
