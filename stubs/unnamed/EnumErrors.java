// Stand-in for protobuf-lite's error for the number of an UNRECOGNIZED enum value.
package unnamed;

public abstract class EnumErrors {
    public static void unrecognizedValue() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
